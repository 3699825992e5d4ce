/*
 * Stand-in for the AppSync runtime's cache operation (the runtime is not served).
 */
package com.apollographql.apollo.cache.normalized;

public abstract class ApolloStoreOperation<T> {
    public abstract T execute();

    /** Runs the operation at once; the callback, when given, gets its result. */
    public void enqueue(Callback<T> callback) {
        // Runs on the caller's thread, and an exception reaches the caller. Apollo runs the
        // operation on its dispatcher and reports a failure to the callback's onFailure.
        T result = execute();
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public interface Callback<T> {
        void onSuccess(T result);
    }
}
