/*
 * Stand-in for the base of the Cognito user pool service's errors (its client library can't be had
 * here); the AWSMobileClient stand-in reports its refusals with the subclasses.
 */
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class AmazonCognitoIdentityProviderException extends AmazonServiceException {
    public AmazonCognitoIdentityProviderException(String message) {
        super(message);
        // In this stub the constructor fixes service name, error type, status 400 and error code;
        // in the AWS SDK these are left for the response handler to fill from the service's error
        // reply.
        setServiceName("AmazonCognitoIdentityProvider");
        setErrorType(ErrorType.Client);
        setStatusCode(400);
        setErrorCode(getClass().getSimpleName());
    }
}
