package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Setters use setValue, so they must be called on the main thread.
 */
class ToggleViewModel : ViewModel() {

    private val enabled = MutableLiveData<Boolean>()
    private val active = MutableLiveData<Boolean>()
    /**
     * Only enabled and timestamp are exposed as LiveData; active is write-only here.
     */
    private val timestamp = MutableLiveData<Long>()
    private val ready = MutableLiveData<Boolean>()

    fun setEnabled(value: Boolean) {enabled.setValue(value)}
    fun setActive(value: Boolean) {active.setValue(value)}
    fun setTimestamp(value: Long) {timestamp.setValue(value)}
    fun setReady(value: Boolean) {ready.setValue(value)}
    /**
     * Returns false when ready has never been set.
     */
    fun isReady() = ready.value ?: false

    fun getEnabled(): LiveData<Boolean> = enabled
    fun getTimestamp(): LiveData<Long> = timestamp
}
