/*
 * Stand-in for AWS Mobile Client's sign-in step (the Cognito sign-in service's client library).
 */
package com.amazonaws.mobile.client.results;

public enum SignInState {
    SMS_MFA,
    PASSWORD_VERIFIER,
    CUSTOM_CHALLENGE,
    DEVICE_SRP_AUTH,
    DEVICE_PASSWORD_VERIFIER,
    ADMIN_NO_SRP_AUTH,
    NEW_PASSWORD_REQUIRED,
    /** Signed in: no further step is needed. */
    DONE,
    UNKNOWN
}
