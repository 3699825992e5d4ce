/*
 * Stand-in for AWS Mobile Client's sign-in state listener (the Cognito sign-in service's client
 * library).
 */
package com.amazonaws.mobile.client;

/** Told each change of the user's sign-in state, on the client's thread. */
public interface UserStateListener {
    void onUserStateChanged(UserStateDetails details);
}
