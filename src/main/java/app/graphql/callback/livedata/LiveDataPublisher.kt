/*
 * Each publish overload forwards to the postResult overload with the same parameters. The
 * argument's static type picks the overload, so an ApolloException posts an error and anything
 * else posts a success.
 */
package app.graphql.callback.livedata

import androidx.lifecycle.MutableLiveData
import app.network.callback.result.postResult
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.repository.SyncResult

/** The postResult calls under the name that LiveDataCallback uses. */
object LiveDataPublisher {
    fun publish(e: ApolloException, liveData: MutableLiveData<in SyncResult>) = postResult(e, liveData)

    fun publish(response: Any?, liveData: MutableLiveData<in SyncResult>) = postResult(response, liveData)
}
