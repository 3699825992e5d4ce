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

    /**
     * Whether a session is running; BreastfeedActivity reads it as isSessionActive.
     */
    fun getActive(): LiveData<Boolean> = active

    /**
     * TimeHeaderFragment's publication of the moment the user picked.
     */
    fun updateTimestamp(value: Long) {
        setTimestamp(value)
    }
}

/*
 * The names the screens read with property syntax, which Kotlin offers only for Java getters.
 */

/**
 * Set by TimeHeaderFragment once the user has picked a time; false until then.
 */
var ToggleViewModel.ready: Boolean
    get() = isReady()
    set(value) = setReady(value)

/** The picked time, as DiapersActivity observes it. */
val ToggleViewModel.timestampLiveData: LiveData<Long> get() = getTimestamp()

/** The picked time, as LogWaterActivity observes it. */
val ToggleViewModel.dateTime: LiveData<Long> get() = getTimestamp()

/** The picked time, as LogBreastfeedActivity observes it. */
val ToggleViewModel.selectedDateTime: LiveData<Long> get() = getTimestamp()

val ToggleViewModel.isSessionActive: LiveData<Boolean> get() = getActive()

/** Whether the time header may be edited, as TimeHeaderFragment and BreastfeedActivity observe it. */
val ToggleViewModel.enabled: LiveData<Boolean> get() = getEnabled()

/** The picked time, as TimeHeaderFragment and BreastfeedActivity observe it. */
val ToggleViewModel.timestamp: LiveData<Long> get() = getTimestamp()

/** Whether a session is running, as LogBreastfeedActivity's SessionTimeObserver reads it. */
val ToggleViewModel.active: LiveData<Boolean> get() = getActive()
