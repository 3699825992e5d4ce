/*
 * Runs one connection attempt. If a saved MAC exists and the service's pump duration is below
 * 65535, it opens an LE GATT connection to that device, unless a connection is already in
 * progress. Whether or not it connected, it then stops the service's timers and restarts the pump
 * timer.
 */
package com.zaldetec.babyapp.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorService

internal class ConnectRunnable(private val service: BluetoothService) : Runnable {


  override fun run() {
    val macReference: String = AppPreferences.instance["mac", null]
    if (macReference.isNotEmpty() &&
      BluetoothService.getPumpDuration(service) < 65535
    ) {
      logErrorService(
        service,
        "########## Remote device " + macReference +
                " Duration inside " + BluetoothService.getPumpDuration(service)
      )
      val device = BluetoothService.getAdapter(service)
        ?.getRemoteDevice(macReference)
      if (device != null) {
        logErrorService(service,"########## Connect with mac " + BluetoothService.isConnecting(service))
        if (!BluetoothService.isConnecting(service)) {
          // The flag is set before connectGatt so that a later run during this attempt skips a
          // second connection.
          BluetoothService.setConnecting(service, true)
          val gatt = device.connectGatt(
            service.applicationContext,
            false,
            BluetoothService.getGattCallback(service),
            BluetoothDevice.TRANSPORT_LE
          )
          gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
          BluetoothService.setGatt(gatt)
        }
      }
    }
    BluetoothService.stopTimers(service)
    BluetoothService.getPumpTimer(service).start()
  }

}
