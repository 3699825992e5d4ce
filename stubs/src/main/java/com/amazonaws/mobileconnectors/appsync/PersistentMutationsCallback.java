/*
 * Stand-in for the AppSync runtime's persistent-mutation callback (the runtime is not served).
 * This stand-in sends each mutation at once and keeps none for later.
 */
package com.amazonaws.mobileconnectors.appsync;

public interface PersistentMutationsCallback {
    void onResponse(PersistentMutationsResponse response);

    void onFailure(PersistentMutationsError error);
}
