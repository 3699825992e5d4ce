package com.zaldetec.babyapp.repository

import androidx.lifecycle.MutableLiveData

/**
 * Posts each [SyncResult] it receives to [liveData].
 */
class PostValueFunction(private val liveData: MutableLiveData<Any>) : (SyncResult) -> Unit {
    /**
     * postValue allows this to run off the main thread; quick successive posts may merge.
     */
    override fun invoke(result: SyncResult) {
        liveData.postValue(result)
    }
}
