/*
 * Stand-in for the Cognito identity provider client's own error (its client library can't be had
 * here): a failure inside the client, not a refusal of the service.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

import com.amazonaws.AmazonClientException;

public class CognitoInternalErrorException extends AmazonClientException {
    public CognitoInternalErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public CognitoInternalErrorException(String message) {
        super(message);
    }
}
