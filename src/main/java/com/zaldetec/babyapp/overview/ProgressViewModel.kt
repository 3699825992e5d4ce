/*
 * Holds a Boolean LiveData and a String LiveData for a progress display. Only hideLoading writes a
 * value, setting the Boolean to false.
 */
package com.zaldetec.babyapp.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProgressViewModel : ViewModel() {

    private val message = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<String>()


    fun getLoading(): MutableLiveData<Boolean> {
        return message
    }

    val getMessage: MutableLiveData<String>
        get() = loading

    /**
     * setValue must be called on the main thread.
     */
    fun hideLoading() {
       message.value = false
    }
}
