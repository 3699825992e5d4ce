/*
 * Declares a pump type's command bytes and how it turns a response into a pair of integers.
 */
package com.zaldetec.babyapp.bluetooth.pump

interface PumpProtocol {
  fun getReadTimeCommand(): ByteArray
  fun getPowerSourceCommand(): ByteArray
  fun getReadBatteryCommand(): ByteArray
  fun getReadSettingsCommand(): ByteArray
  fun parseResponse(data: ByteArray): Pair<Int, Int>
}
