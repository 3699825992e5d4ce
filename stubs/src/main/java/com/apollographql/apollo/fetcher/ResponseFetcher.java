/*
 * Stand-in for the AppSync runtime's response fetcher type (the runtime is not served): where a
 * call takes its answer from, the cache, the network or both.
 */
package com.apollographql.apollo.fetcher;

/**
 * In this stub flags replace Apollo's provideInterceptor method, so a fetcher written for Apollo
 * does not implement this interface.
 */
public interface ResponseFetcher {
    /** Whether the call answers from the cache first (when the cache holds an answer). */
    boolean readsCacheFirst();

    /** Whether the call goes to the network (after a cache answer, or when the cache holds none). */
    boolean readsNetwork(boolean answeredFromCache);

    /** Whether a failed network call falls back to the cache. */
    boolean fallsBackToCache();
}
