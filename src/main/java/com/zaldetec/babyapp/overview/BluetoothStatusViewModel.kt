/*
 * Hands screens the shared BluetoothState.settingApplied LiveData; the function and the property
 * return the same object.
 */
package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zaldetec.babyapp.bluetooth.BluetoothState

class BluetoothStatusViewModel : ViewModel() {

    fun getConnectionStatus(): LiveData<Boolean> = BluetoothState.settingApplied

    /** [getConnectionStatus] read as a property. */
    val connectionStatus: LiveData<Boolean>
        /**
         * Renamed on the JVM so that this getter does not clash with getConnectionStatus().
         */
        @JvmName("connectionStatusLiveData") get() = getConnectionStatus()
}
