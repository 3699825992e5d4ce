/*
 * Reconnects the service to its saved pump from a posted task, and does nothing while a pump is
 * already tracked.
 */
package com.zaldetec.babyapp.bluetooth

import com.zaldetec.babyapp.util.logDebugService

/**
 * Posted by the service (postUpdate) when a pump it knows, one whose address is saved under "mac",
 * should be reached again: after the first start (ScanRunnable), when a 15 second scan found
 * nothing, and when a version 2 pump did not answer within the pump timer. Unless the pump is
 * already tracked, it connects to the saved address (ConnectRunnable), which also restarts the
 * pump timer; when that runs out without a connection the service scans again.
 */
internal class UpdateRunnable(private val service: BluetoothService) : Runnable {
    override fun run() {
        // This check comes first so that a repost while connected does not start a second
        // connection to the same address.
        if (BluetoothService.isTracking(service)) {
            logDebugService(service, " ### update: pump already tracked")
            return
        }
        logDebugService(service, " ### update: reconnecting to the saved pump")
        // Runs inline on the posting thread and is not posted again.
        ConnectRunnable(service).run()
    }
}
