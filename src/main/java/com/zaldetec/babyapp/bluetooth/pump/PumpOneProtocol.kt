/*
 * Parses responses from the first pump type, which alternate between a two-byte response at step 2
 * and a one-byte battery response at step 1. expectedStep and errorCount live in the singleton and
 * persist across calls. A matched response resets errorCount and returns the next step as the
 * pair's second element.
 */
package com.zaldetec.babyapp.bluetooth.pump

import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.bluetooth.BluetoothUtils.bytesToHexString
import com.zaldetec.babyapp.bluetooth.BluetoothUtils.hexStringToByteArray
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorTag

object PumpOneProtocol : PumpProtocol {

  private val logTag = PumpTwoProtocol::class.java.name

  private val readTimeCommand = hexStringToByteArray("FFFFFF04")
  private val powerSourceCommand = hexStringToByteArray("FFFFFF0C")
  private val readBatteryCommand = hexStringToByteArray("FFFFFF0D")
  private val readSettingsCommand = hexStringToByteArray("FFFFFF0E")

  private var expectedStep = 2
  private var errorCount = 0
  private var maxErrors = 4

  /**
   * Runs once, on first access to the object, and records pump_version 1.
   */
  init {
    AppPreferences.instance.edit {
      putInt("pump_version", 1)
    }
  }

  override fun getReadTimeCommand(): ByteArray = readTimeCommand
  override fun getPowerSourceCommand(): ByteArray = powerSourceCommand
  override fun getReadBatteryCommand(): ByteArray = readBatteryCommand
  override fun getReadSettingsCommand(): ByteArray = readSettingsCommand

  override fun parseResponse(data: ByteArray): Pair<Int, Int> {
    var stringBuilderR = bytesToHexString(data)

    if (stringBuilderR.length == 2) {
      if (expectedStep == 1) {
        expectedStep = 2
        errorCount = 0
        var stringBuilder = "Reading setting $stringBuilderR"
        logErrorTag("TAG",stringBuilder )
        // The byte's hex is appended to "FD04" and parsed as hex: byte 0x5A gives "FD045A", so
        // 16581722.
        var rawBattery = "FD04$stringBuilderR"
        val intBat = rawBattery.toInt(16)
        BluetoothState.setBatteryLevel(intBat)
        return Pair(0, 2)
      } else {
        logErrorTag(logTag, "XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag,"######## Expected 2 but $expectedStep ")
        // While errorCount < 4, a mismatch forces the step and returns as if matched, with first
        // element 0. The fifth consecutive mismatch returns (0, 88888), and so do later ones until
        // a matched response resets the count.
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 2
          return Pair(0, 2)
        } else {
          logErrorTag(logTag,">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else if (stringBuilderR.length == 4) {
      if (expectedStep == 2) {
        expectedStep = 1
        errorCount = 0
        var stringBuilder = "reading pump time $stringBuilderR"
        logErrorTag(logTag, stringBuilder)
        return Pair(-2, 1)
      } else {
        logErrorTag(logTag,"XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag, "######## Expected 2 but $expectedStep ")
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 1
          return Pair(0, 1)
        } else {
          logErrorTag(logTag, ">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else if (stringBuilderR == "070000") {
      logErrorTag(logTag," ### Connected to  pump two changing pump object to one ")
      return Pair(0, 2222)
    } else {
      return Pair(1, 1)
    }
  }
}
