/*
 * Stand-in for a Cognito user pool service error (its client library can't be had here).
 */
package com.amazonaws.services.cognitoidentityprovider.model;

/** The user is not allowed to do this, e.g. the password is wrong. */
public class NotAuthorizedException extends AmazonCognitoIdentityProviderException {
    public NotAuthorizedException(String message) {
        super(message);
    }
}
