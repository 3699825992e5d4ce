/*
 * Holds a session screen's state as LiveData: visibility, elapsed time, a paused flag and a count.
 * Screens write these through the setters and read them through the exposed properties.
 */
package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SessionViewModel: ViewModel() {

    private val visibleData = MutableLiveData<Boolean>()
    private val elapsed = MutableLiveData<Long>()
    private val enabledFlag = MutableLiveData<Boolean>()
    private val pausedFlag = MutableLiveData<Boolean>()
    private val count = MutableLiveData<Int>()
    /**
     * Unlike countData and elapsedData, this property exposes the MutableLiveData itself, so a
     * reader can also write to it.
     */
    val visibleState get() = visibleData
    val countData: LiveData<Int> get() = count
    val elapsedData: LiveData<Long> get() = elapsed

    fun setCount(value: Int) { count.setValue(value)}
    fun setPausedFlag(value: Boolean) {pausedFlag.setValue((value))}
    fun setVisibleData(value: Boolean) {visibleData.setValue(value)}
    fun setElapsed(value: Long) {elapsed.setValue(value)}

}
