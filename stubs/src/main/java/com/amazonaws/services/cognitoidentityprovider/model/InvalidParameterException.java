/*
 * Stand-in for a Cognito user pool service error (its client library can't be had here).
 */
package com.amazonaws.services.cognitoidentityprovider.model;

/** A parameter is missing or not valid for the user's state. */
public class InvalidParameterException extends AmazonCognitoIdentityProviderException {
    public InvalidParameterException(String message) {
        super(message);
    }
}
