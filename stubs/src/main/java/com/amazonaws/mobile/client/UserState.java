/*
 * Stand-in for AWS Mobile Client's sign-in state (the Cognito sign-in service's client library).
 */
package com.amazonaws.mobile.client;

public enum UserState {
    /** No user signed in; AWS calls go with the guest identity. */
    GUEST,
    SIGNED_IN,
    SIGNED_OUT,
    /** The user is still known but the federated (identity pool) tokens must be had again. */
    SIGNED_OUT_FEDERATED_TOKENS_INVALID,
    /** The user is still known but must sign in again to the user pool. */
    SIGNED_OUT_USER_POOLS_TOKENS_INVALID,
    UNKNOWN
}
