/*
 * Stand-in for the AppSync runtime's cache (the runtime is not served): keeps the Data of each
 * operation, under the operation's name and variables, for the calls that read the cache.
 */
package com.apollographql.apollo.cache.normalized;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.internal.json.InputFieldMapWriter;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApolloStore {
    private final Map<String, Operation.Data> records = new ConcurrentHashMap<>();

    /**
     * Keys the whole Data of an operation by its name plus its variables as JSON. Apollo
     * normalizes records per object, so queries that share an object see each other's writes there
     * but not in this stub.
     */
    public static String cacheKey(Operation<?, ?, ?> operation) {
        try {
            return operation.name().name() + new Gson().toJson(
                    InputFieldMapWriter.marshal(operation.variables().marshaller()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public <D extends Operation.Data> ApolloStoreOperation<Set<String>> write(
            final Operation<D, ?, ?> operation, final D data) {
        return new ApolloStoreOperation<Set<String>>() {
            @Override
            public Set<String> execute() {
                String key = cacheKey(operation);
                records.put(key, data);
                return Collections.singleton(key);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <D extends Operation.Data> ApolloStoreOperation<D> read(final Operation<D, ?, ?> operation) {
        return new ApolloStoreOperation<D>() {
            @Override
            public D execute() {
                return (D) records.get(cacheKey(operation));
            }
        };
    }

    public void clearAll() {
        records.clear();
    }
}
