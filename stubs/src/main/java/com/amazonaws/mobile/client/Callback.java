/*
 * Stand-in for the callback interface of AWS Mobile Client (the Cognito sign-in service's client
 * library), which talks to a service that can't be had here.
 */
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
