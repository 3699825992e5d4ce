/*
 * Stand-in for the AppSync runtime's call (the runtime is not served): one query or mutation of an
 * AWSAppSyncClient, answered through its callback on the main thread.
 */
package com.apollographql.apollo;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public final class GraphQLCall<T> {
    private final AWSAppSyncClient client;
    private final Operation<?, T, ?> operation;
    private ResponseFetcher responseFetcher;
    private volatile boolean canceled;

    public GraphQLCall(AWSAppSyncClient client, Operation<?, T, ?> operation, ResponseFetcher responseFetcher) {
        this.client = client;
        this.operation = operation;
        this.responseFetcher = responseFetcher;
    }

    public GraphQLCall<T> responseFetcher(ResponseFetcher responseFetcher) {
        // This stub changes this call and returns it. Apollo's call instead returns a new call
        // that carries the fetcher, rejects a null fetcher and throws once the call has run.
        this.responseFetcher = responseFetcher;
        return this;
    }

    /** Each network fetch goes to the server: no HTTP cache is kept, whatever the policy. */
    public GraphQLCall<T> httpCachePolicy(HttpCachePolicy.Policy policy) {
        return this;
    }

    public void enqueue(Callback<? super T> callback) {
        client.enqueue(this, operation, responseFetcher, callback);
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public abstract static class Callback<T> {
        public abstract void onResponse(Response<T> response);

        public abstract void onFailure(ApolloException e);
    }
}
