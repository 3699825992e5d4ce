/*
 * Stand-in for AWS Mobile Client's password-reset step (the Cognito sign-in service's client
 * library).
 */
package com.amazonaws.mobile.client.results;

public enum ForgotPasswordState {
    /** A code was sent; confirmForgotPassword with that code and the new password comes next. */
    CONFIRMATION_CODE,
    /** The new password is set. */
    DONE,
    UNKNOWN
}
