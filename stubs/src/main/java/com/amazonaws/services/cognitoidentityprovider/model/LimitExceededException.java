/*
 * Stand-in for a Cognito user pool service error (its client library can't be had here).
 */
package com.amazonaws.services.cognitoidentityprovider.model;

/** Too many attempts: the request is refused until a new code is sent or some time has passed. */
public class LimitExceededException extends AmazonCognitoIdentityProviderException {
    public LimitExceededException(String message) {
        super(message);
    }
}
