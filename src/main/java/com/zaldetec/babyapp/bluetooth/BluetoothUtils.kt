/*
 * Holds the GATT UUIDs for the pump service and converts between byte arrays and uppercase hex
 * strings for the pump protocols.
 */
package com.zaldetec.babyapp.bluetooth

import java.util.UUID

object BluetoothUtils {

    val serviceUuid: UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee537a6267d3")
    val readCharacteristicUuid: UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53126667d3")
    val writeCharacteristicUuid: UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53186567d3")
    val notifyUuid: UUID = UUID.fromString("9fdc9c81-fffe-63af-e511-72882c0d1c73")

    /**
     * Expects an even-length string of uppercase hex digits, two per byte: "FFFFFF04" gives the
     * four bytes 0xFF, 0xFF, 0xFF, 0x04. An odd length makes paramString[i + 1] throw.
     */
    fun hexStringToByteArray(paramString: String): ByteArray {
        val arrayOfByte = ByteArray(paramString.length / 2)
        var i = 0
        var j = 0
        while (i < paramString.length) {
            val b1 = "0123456789ABCDEF".indexOf(paramString[i])
            val b2 = "0123456789ABCDEF".indexOf(paramString[i + 1])
            arrayOfByte[j] = (b1 shl 4 or b2).toByte()
            i += 2
            j++
        }
        return arrayOfByte
    }

    fun bytesToHexString(paramArgValue: ByteArray?): String {
        var stringBuffer2 = StringBuffer()
        if (paramArgValue != null) {
            for (b in paramArgValue) {
                // Masking with 0xF0 before the shift keeps negative bytes correct, so byte -1
                // yields "F" then "F". A null array gives an empty string.
                stringBuffer2.append("0123456789ABCDEF"[b.toInt() and 0xF0 ushr 4])
                stringBuffer2.append("0123456789ABCDEF"[b.toInt() and 0xF])
            }
        }
        var stringBuilder = stringBuffer2.toString()
        return stringBuilder
    }


}
