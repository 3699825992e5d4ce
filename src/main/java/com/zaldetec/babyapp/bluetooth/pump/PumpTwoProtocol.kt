/*
 * Parses responses from the second pump type as a four-step cycle. Step 2 expects a two-byte
 * response, step 1 a longer one carrying battery, step 3 a power-source byte 22 or 33, and step 4
 * a byte starting with 0 carrying duration, after which the cycle returns to step 2. Each match
 * updates BluetoothState and returns the next step as the pair's second element. State is kept in
 * the singleton across calls.
 */
package com.zaldetec.babyapp.bluetooth.pump

import android.util.Log
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.bluetooth.BluetoothUtils.bytesToHexString
import com.zaldetec.babyapp.bluetooth.BluetoothUtils.hexStringToByteArray
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorTag
import com.zaldetec.babyapp.util.logVerboseTag

object PumpTwoProtocol : PumpProtocol {
  private val logTag = PumpTwoProtocol::class.java.name

  private val readTimeCommand = hexStringToByteArray("FFFFFD04")
  private val powerSourceCommand = hexStringToByteArray("FFFFFF0C")
  private val readBatteryCommand = hexStringToByteArray("FFFFFF0D")
  private val readSettingsCommand = hexStringToByteArray("FFFFFF0E")

  private var maxErrors = 5
  private var errorCount = 0
  private var expectedStep = 2

  /**
   * Runs on first access to the object and records pump_version 2.
   */
  init {
    AppPreferences.instance.edit {
      putInt("pump_version", 2)
    }
  }

  override fun getReadTimeCommand(): ByteArray = readTimeCommand
  override fun getPowerSourceCommand(): ByteArray = powerSourceCommand
  override fun getReadBatteryCommand(): ByteArray = readBatteryCommand
  override fun getReadSettingsCommand(): ByteArray = readSettingsCommand

  override fun parseResponse(data: ByteArray): Pair<Int, Int> {
    var stringBuilderR = bytesToHexString(data)
    // Checked before the length tests, because its 18 hex characters would otherwise enter the
    // longer-than-4 branch.
    if(stringBuilderR == "444541442042454546") {
      Log.e("PumpTwo", "Connected to pump one change pump object to PumpOne")
      return Pair(0, 1111)
    }

    if (stringBuilderR.length == 4) {
      if (expectedStep == 2) {
        expectedStep = 1
        // Only this branch resets errorCount, so mismatches at the other steps keep accumulating
        // across matched responses.
        errorCount = 0

        logVerboseTag(logTag, "------- PROCESSING CMD_READ_PUMP_TIME --------")
        return Pair(-2, 1)
      } else {
        logErrorTag(logTag, "XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag, "######## Expected 2 but $expectedStep ")
        // While errorCount < 5, a mismatch forces the step forward and returns as if matched. Once
        // 5 have been counted without a reset, every mismatch returns (0, 88888).
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 1
          return Pair(-2, 1)
        } else {
          logErrorTag(logTag, ">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else if (stringBuilderR.length > 4) {
      if (expectedStep == 1) {
        expectedStep = 3
        stringBuilderR = bytesToHexString(data)
        // The last two bytes are dropped and the rest is parsed as hex: 5A 00 01 gives "5A0001",
        // then "5A", so battery 90. A remainder above Int.MAX_VALUE throws NumberFormatException.
        stringBuilderR = stringBuilderR.substring(0, stringBuilderR.length - 4)
        val intBat = stringBuilderR.toInt(16)
        BluetoothState.setBatteryLevel(intBat)
        logVerboseTag(logTag, "------- PROCESSING CMD_READ_SETTINGS --------" + intBat)
        return Pair(0, 3)
      } else {
        logErrorTag(logTag, "XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag, "######## Expected 1 but $expectedStep ")
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 3
          return Pair(0, 3)
        } else {
          logErrorTag(logTag, ">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else if (stringBuilderR == "22" || bytesToHexString(data) == "33") {
        Log.i("PumpTwo", "pumpDataReturned: pumpDataReturned CMD_POWER_SOURCE")
      if (expectedStep == 3) {
            expectedStep = 4
            stringBuilderR = bytesToHexString(data)
            BluetoothState.setConnected(stringBuilderR == "33")

            when (stringBuilderR) {
              "22" -> {
                logVerboseTag(logTag, "------- PROCESSING CMD_POWER_SOURCE --------BATTERY")

              }

              "33" -> {
                logVerboseTag(logTag, "------- PROCESSING CMD_POWER_SOURCE --------POWER")


              }
            }

            return Pair(0, 4)
      } else {
        logErrorTag(logTag, "XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag, "######## Expected 3 but $expectedStep ")
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 4
          return Pair(0, 4)
        } else {
          logErrorTag(logTag, ">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else if (stringBuilderR.startsWith("0") && bytesToHexString(data).length == 2) {
      if (expectedStep == 4) {
        expectedStep = 2
        logErrorTag(logTag, "pumpDataReturned: pumpDataReturned CMD_READ_BATTERY_LEVEL")
            stringBuilderR = bytesToHexString(data)
            BluetoothState.setDuration(stringBuilderR.toIntOrNull())
            return Pair(0, 2)
      } else {
        logErrorTag(logTag, "XXXXXXXXX SOMETHING WENT WRONG xxxxxxxxxx")
        logErrorTag(logTag, "######## Expected 4 but $expectedStep ")
        if (errorCount < maxErrors) {
          errorCount++
          expectedStep = 2
          return Pair(0, 2)
        } else {
          logErrorTag(logTag, ">>>>>>>>>> CLOSING CONNECTION <<<<<<<<<<<<<")
          return Pair(0, 88888)
        }
      }
    } else {
      // Unrecognised responses, such as "44" or empty data, return (0, 0) without changing the
      // step.
      return Pair(0, 0)
    }
  }
}
