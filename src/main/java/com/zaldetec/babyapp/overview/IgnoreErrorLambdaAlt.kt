/*
 * A second failure handler that likewise discards every exception.
 */
package com.zaldetec.babyapp.overview

import com.apollographql.apollo.exception.ApolloException

internal object IgnoreErrorLambdaAlt : (ApolloException) -> Unit
{
    override fun invoke(exception: ApolloException)
    {

    }
}
