/*
 * Stand-in for the AppSync runtime's response fetchers (the runtime is not served).
 */
package com.amazonaws.mobileconnectors.appsync.fetcher;

import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * This stub makes these an enum of flags, while AppSync declares them as static fetcher constants
 * of a class, so switching over them or calling values() works only here.
 */
public enum AppSyncResponseFetchers implements ResponseFetcher {
    /** The cache only; an empty answer when it holds none. */
    CACHE_ONLY(true, false, false, false),
    /** The network only. */
    NETWORK_ONLY(false, true, true, false),
    /** The cache when it holds an answer, else the network. */
    CACHE_FIRST(true, true, false, false),
    /** The network, and the cache when the network fails. */
    NETWORK_FIRST(false, true, true, true),
    /** The cache when it holds an answer, then the network as well. */
    CACHE_AND_NETWORK(true, true, true, false);

    private final boolean cacheFirst;
    private final boolean networkWithoutCache;
    private final boolean networkAfterCache;
    private final boolean cacheFallback;

    AppSyncResponseFetchers(boolean cacheFirst, boolean networkWithoutCache, boolean networkAfterCache,
            boolean cacheFallback) {
        this.cacheFirst = cacheFirst;
        this.networkWithoutCache = networkWithoutCache;
        this.networkAfterCache = networkAfterCache;
        this.cacheFallback = cacheFallback;
    }

    @Override
    public boolean readsCacheFirst() {
        return cacheFirst;
    }

    @Override
    public boolean readsNetwork(boolean answeredFromCache) {
        return answeredFromCache ? networkAfterCache : networkWithoutCache;
    }

    @Override
    public boolean fallsBackToCache() {
        return cacheFallback;
    }
}
