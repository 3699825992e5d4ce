/*
 * postValue may be called from any thread and hands the value to the main thread for observers; if
 * several posts arrive before that happens, only the last one is delivered.
 */
package app.network.callback.result

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.repository.OnAppSyncError
import com.zaldetec.babyapp.repository.OnAppSyncSuccess
import com.zaldetec.babyapp.repository.SyncResult

/**
 * Posts the outcome of an AppSync call into the LiveData that a screen observes: a failure as
 * OnAppSyncError, an answer as OnAppSyncSuccess.
 */
fun postResult(e: ApolloException, liveData: MutableLiveData<in SyncResult>) =
    liveData.postValue(OnAppSyncError(e))

fun postResult(response: Any?, liveData: MutableLiveData<in SyncResult>) =
    liveData.postValue(OnAppSyncSuccess(response))
