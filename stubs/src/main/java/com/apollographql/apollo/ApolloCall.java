/*
 * Stand-in for the AppSync runtime's call type (the runtime is not served); its callback is the
 * GraphQLCall callback.
 */
package com.apollographql.apollo;

public interface ApolloCall<T> {
    abstract class Callback<T> extends GraphQLCall.Callback<T> {
    }
}
