/*
 * Stand-in for a Cognito user pool service error (its client library can't be had here).
 */
package com.amazonaws.services.cognitoidentityprovider.model;

/** The confirmation code is not the one that was sent. */
public class CodeMismatchException extends AmazonCognitoIdentityProviderException {
    public CodeMismatchException(String message) {
        super(message);
    }
}
