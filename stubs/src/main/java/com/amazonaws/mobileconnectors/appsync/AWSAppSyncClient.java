/*
 * Stand-in for the AppSync runtime's client (the runtime is not served): sends each operation as
 * JSON ({"query", "variables"}) over the app's OkHttpClient to the AppSync ApiUrl of the app's
 * awsconfiguration.json, reads the answer into the operation's Data through its own field mapper,
 * keeps query answers in its store for the calls that read the cache, and calls back on the main
 * thread. The caller's Cognito identity id goes along in the X-Identity-Id header.
 */
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.internal.json.InputFieldMapWriter;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AWSAppSyncClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String apiUrl;
    private final OkHttpClient okHttpClient;
    private final AWSCredentialsProvider credentialsProvider;
    private final ApolloStore store = new ApolloStore();
    private final AtomicInteger mutationsInFlight = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AppSync");
        thread.setDaemon(true);
        return thread;
    });
    private final Gson gson = new Gson();

    AWSAppSyncClient(Builder builder) {
        this.apiUrl = builder.awsConfiguration.optJsonObject("AppSync").optString("ApiUrl");
        this.okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : new OkHttpClient();
        this.credentialsProvider = builder.credentialsProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> query(Query<D, T, V> query) {
        return new GraphQLCall<>(this, query, AppSyncResponseFetchers.CACHE_FIRST);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(
            Mutation<D, T, V> mutation) {
        return new GraphQLCall<>(this, mutation, AppSyncResponseFetchers.NETWORK_ONLY);
    }

    /**
     * True only while no mutation call is running, because mutations are never queued here; the
     * real client also counts mutations it has stored to send later.
     */
    public boolean isMutationQueueEmpty() {
        return mutationsInFlight.get() == 0;
    }

    public void clearCaches() {
        store.clearAll();
    }

    public ApolloStore getStore() {
        return store;
    }

    /** Runs a call of this client: from the cache and/or the network, as its fetcher says. */
    public <D extends Operation.Data, T> void enqueue(GraphQLCall<T> call, Operation<D, T, ?> operation,
            ResponseFetcher fetcher, GraphQLCall.Callback<? super T> callback) {
        boolean mutation = operation instanceof Mutation;
        if (mutation) {
            mutationsInFlight.incrementAndGet();
        }
        executor.execute(() -> {
            try {
                D cached = fetcher.readsCacheFirst() ? store.read(operation).execute() : null;
                if (cached != null || fetcher == AppSyncResponseFetchers.CACHE_ONLY) {
                    deliver(call, callback, response(operation, cached, Collections.<Error>emptyList(), true), null);
                }
                if (!fetcher.readsNetwork(cached != null)) {
                    return;
                }
                try {
                    deliver(call, callback, network(operation, mutation), null);
                } catch (ApolloException e) {
                    D fallback = fetcher.fallsBackToCache() ? store.read(operation).execute() : null;
                    if (fallback != null) {
                        deliver(call, callback, response(operation, fallback, Collections.<Error>emptyList(), true), null);
                    } else {
                        deliver(call, callback, null, e);
                    }
                }
            } finally {
                if (mutation) {
                    mutationsInFlight.decrementAndGet();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(GraphQLCall<T> call, GraphQLCall.Callback<? super T> callback, Response<T> response,
            ApolloException failure) {
        // Callbacks run on the main thread here, while the real client calls them on its own
        // background threads.
        mainHandler.post(() -> {
            if (call.isCanceled() || callback == null) {
                return;
            }
            if (failure != null) {
                callback.onFailure(failure);
            } else {
                // A callback typed for a supertype of T takes the answer as it is.
                ((GraphQLCall.Callback<T>) callback).onResponse(response);
            }
        });
    }

    private static <D extends Operation.Data, T> Response<T> response(Operation<D, T, ?> operation, D data,
            List<Error> errors, boolean fromCache) {
        return Response.<T>builder(operation).data(data == null ? null : operation.wrapData(data))
                .errors(errors).fromCache(fromCache).build();
    }

    @SuppressWarnings("unchecked")
    private <D extends Operation.Data, T> Response<T> network(Operation<D, T, ?> operation, boolean mutation)
            throws ApolloException {
        Map<String, Object> answer;
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("query", operation.queryDocument());
            body.put("variables", InputFieldMapWriter.marshal(operation.variables().marshaller()));
            Request.Builder request = new Request.Builder().url(apiUrl)
                    .post(RequestBody.create(gson.toJson(body), JSON));
            // This request is not signed: the real client signs each call with AWS Signature
            // Version 4 using the credentials provider, while this stub only sends the Cognito
            // identity id in a header.
            String identity = credentialsProvider instanceof CognitoCredentialsProvider
                    ? ((CognitoCredentialsProvider) credentialsProvider).getIdentityId() : null;
            if (identity != null) {
                request.header("X-Identity-Id", identity);
            }
            try (okhttp3.Response http = okHttpClient.newCall(request.build()).execute()) {
                if (!http.isSuccessful()) {
                    throw new ApolloException("HTTP " + http.code() + " " + http.message());
                }
                answer = gson.fromJson(http.body().string(), new TypeToken<Map<String, Object>>() {}.getType());
            }
        } catch (IOException | RuntimeException e) {
            throw new ApolloException("Failed to execute " + operation.name().name(), e);
        }
        Map<String, Object> data = (Map<String, Object>) answer.get("data");
        D parsed;
        try {
            parsed = data == null ? null
                    : operation.responseFieldMapper().map(new RealResponseReader<>(operation.variables(), data));
        } catch (RuntimeException e) {
            throw new ApolloException("Failed to parse the answer to " + operation.name().name(), e);
        }
        // Mutation answers are never written to the store here, unlike the real client, which
        // normalizes every operation's answer into its cache.
        if (parsed != null && !mutation) {
            store.write(operation, parsed).execute();
        }
        return response(operation, parsed, errors((List<Map<String, Object>>) answer.get("errors")), false);
    }

    @SuppressWarnings("unchecked")
    private static List<Error> errors(List<Map<String, Object>> list) {
        List<Error> errors = new ArrayList<>();
        if (list != null) {
            for (Map<String, Object> error : list) {
                List<Error.Location> locations = new ArrayList<>();
                List<Map<String, Object>> at = (List<Map<String, Object>>) error.get("locations");
                if (at != null) {
                    for (Map<String, Object> location : at) {
                        locations.add(new Error.Location(((Number) location.get("line")).longValue(),
                                ((Number) location.get("column")).longValue()));
                    }
                }
                errors.add(new Error((String) error.get("message"), locations, error));
            }
        }
        return errors;
    }

    public static class Builder {
        AWSConfiguration awsConfiguration;
        AWSCredentialsProvider credentialsProvider;
        OkHttpClient okHttpClient;

        /**
         * The context is ignored here, while the real builder uses it for the client's on-device
         * cache and mutation queue.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
            this.credentialsProvider = credentialsProvider;
            return this;
        }

        /** This client keeps no database, so no prefix is needed. */
        public Builder useClientDatabasePrefix(boolean useClientDatabasePrefix) {
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /** Mutations are sent at once and none is kept for later, so this callback is never called. */
        public Builder persistentMutationsCallback(PersistentMutationsCallback callback) {
            return this;
        }

        public AWSAppSyncClient build() {
            return new AWSAppSyncClient(this);
        }
    }
}
