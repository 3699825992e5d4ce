/*
 * Runs one scan step, but only when an adapter exists. With a saved MAC and a pump duration below
 * 65535, it asks the service for an update unless tracking is already on. Otherwise it starts an
 * LE scan with the service's scan callback and stops the service's timers.
 */
package com.zaldetec.babyapp.bluetooth

import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logDebugService
import com.zaldetec.babyapp.util.logErrorService

internal class ScanRunnable(private val service: BluetoothService) : Runnable {
  override fun run() {
    logDebugService(
      service,
      " ### start scan method, Adapter ${BluetoothService.getAdapter(service)}"
    )

    if (BluetoothService.getAdapter(service) != null) {
      val macReference: String = AppPreferences.instance["mac", null]
      if (macReference.isNotEmpty() &&
        BluetoothService.getPumpDuration(service) < 65535
      ) {
        logErrorService(
          service,
          "########## Remote device " + macReference +
                  "" + " Duration inside" + BluetoothService.getPumpDuration(service)
        )
        if (!BluetoothService.isTracking(service)) {
          BluetoothService.postUpdate(service)
        }
      } else {
        logDebugService(
          service,
          " ### start scan method, registering mScanDevices callback"
        )
        // bluetoothLeScanner is null while Bluetooth is off; in that case no scan starts, but the
        // timers are still stopped.
        BluetoothService.getAdapter(service)!!.bluetoothLeScanner?.startScan(
          BluetoothService.getScanCallback(service)
        )
        BluetoothService.stopTimers(service)

      }
    }
  }

}
