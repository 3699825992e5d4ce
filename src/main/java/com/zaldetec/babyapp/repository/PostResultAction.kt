/*
 * Forwards each SyncResult it receives to the LiveData held by the given DeleteResultFunction.
 */
package com.zaldetec.babyapp.repository

internal class PostResultAction(private val state: DeleteResultFunction) : Function1<SyncResult, Unit> {
    override fun invoke(result: SyncResult) {
        state.liveData.postValue(result)
    }
}
