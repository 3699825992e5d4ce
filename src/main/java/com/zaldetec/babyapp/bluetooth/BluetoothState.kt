/*
 * Holds app-wide Bluetooth status as LiveData that the pump protocols and the Bluetooth service
 * write and observers read. Setters use postValue, so they may run on GATT callback threads.
 * Observers get the value later on the main thread, and of several quick posts only the last is
 * delivered.
 */
package com.zaldetec.babyapp.bluetooth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object BluetoothState {

  /**
   * JvmName renames the property getters so they do not clash on the JVM with the explicit getX()
   * methods below.
   */
  @get:JvmName("sessionSecondsData") val sessionSeconds = MutableLiveData<Int>()
  @get:JvmName("batteryLevelData") val batteryLevel = MutableLiveData<Int>()
  @get:JvmName("connectedData") val connected = MutableLiveData<Boolean>()
  @get:JvmName("durationData") val duration = MutableLiveData<Int?>()
  @get:JvmName("settingAppliedData") val settingApplied = MutableLiveData<Boolean>()
  @get:JvmName("scanningData") val scanning = MutableLiveData<Boolean>()
  @get:JvmName("messageData") val message = MutableLiveData<String>()

  fun setBatteryLevel(value : Int) {
    batteryLevel.postValue(value)
  }

  fun setSessionSeconds(value : Int) {
    sessionSeconds.postValue(value)
  }

  fun setConnected(value : Boolean) {
    connected.postValue(value)
  }

  fun getConnected() : LiveData<Boolean> {
    return connected
  }

  fun getDuration() : LiveData<Int?> {
    return duration
  }

  fun getBatteryLevel() : LiveData<Int> {
    return batteryLevel
  }

  fun getSessionSeconds() : LiveData<Int> {
    return sessionSeconds
  }

  fun getMessage() : LiveData<String> {
    return message
  }

  fun setDuration(value : Int?) {
    duration.postValue(value)
  }

  /**
   * .value shows only values already applied on the main thread, so this check does not see a post
   * that is still pending.
   */
  fun setSettingApplied(value : Boolean) {
    if (settingApplied.value != value) { // Verificar si el valor es diferente
      settingApplied.postValue(value)
    }
  }

  fun getSettingApplied() : LiveData<Boolean> {
    return settingApplied
  }

  fun setScanning(value : Boolean) {
    scanning.postValue(value)
  }

  fun getScanning(): LiveData<Boolean> {
    return scanning
  }
}
