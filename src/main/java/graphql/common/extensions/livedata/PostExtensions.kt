/*
 * Each extension passes its receiver and the target LiveData straight to postResult, so errors and
 * responses end up in the same result holder.
 */
package graphql.common.extensions.livedata

import androidx.lifecycle.MutableLiveData
import app.network.callback.result.postResult
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.repository.SyncResult

/** The postResult calls in extension form. */
fun ApolloException.postError(liveData: MutableLiveData<in SyncResult>) = postResult(this, liveData)

/**
 * The in SyncResult bound accepts a LiveData of SyncResult or of any supertype of it.
 */
fun <T> Response<T>.postResponse(liveData: MutableLiveData<in SyncResult>) = postResult(this, liveData)
