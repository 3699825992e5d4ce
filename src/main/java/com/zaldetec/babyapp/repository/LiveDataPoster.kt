/*
 * Wraps a MutableLiveData as a (SyncResult) -> Unit function that posts each result with
 * postValue.
 */
package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData

class LiveDataPoster(
    private val liveData: MutableLiveData<SyncResult>
) : (SyncResult) -> Unit {

    override fun invoke(result: SyncResult) {
        liveData.postValue(result)
    }
}
