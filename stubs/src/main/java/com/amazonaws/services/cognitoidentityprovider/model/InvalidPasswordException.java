/*
 * Stand-in for a Cognito user pool service error (its client library can't be had here).
 */
package com.amazonaws.services.cognitoidentityprovider.model;

/** The new password does not conform with the pool's password policy. */
public class InvalidPasswordException extends AmazonCognitoIdentityProviderException {
    public InvalidPasswordException(String message) {
        super(message);
    }
}
