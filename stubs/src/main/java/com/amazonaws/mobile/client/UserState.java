/*
 * Stand-in for AWS Mobile Client's sign-in state (the Cognito sign-in service's client library).
 */
package com.amazonaws.mobile.client;

public enum UserState {
    SIGNED_IN,
    SIGNED_OUT
}
