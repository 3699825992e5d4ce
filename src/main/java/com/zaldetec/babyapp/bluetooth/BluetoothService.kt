/*
 * Runs as a foreground service that finds a pump by scanning for the advertised name "LSP" plus a
 * serial number, opens a GATT connection to it and keeps polling it until the link drops or the
 * service is stopped. Polling is a chain: pumpHasConnected writes the first command, each
 * successful write triggers a read, and processPumpData parses the reply and writes the next
 * command. The companion's gatt, the isTracking and isConnecting flags and two CountDownTimers are
 * shared between the GATT callbacks, the scan callback and the ScanRunnable, ConnectRunnable and
 * UpdateRunnable posted on the main looper. Every state change is mirrored in the notification and
 * in a local connection broadcast.
 */
package com.zaldetec.babyapp.bluetooth

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.pump.PumpOneProtocol
import com.zaldetec.babyapp.bluetooth.pump.PumpProtocol
import com.zaldetec.babyapp.bluetooth.pump.PumpTwoProtocol
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logDebugService
import com.zaldetec.babyapp.util.logErrorService
import com.zaldetec.babyapp.util.logErrorTag
import com.zaldetec.babyapp.util.logInfoService
import com.zaldetec.babyapp.util.twoDigitString

class BluetoothService : Service() {


    /**
     * Reacts only to adapter state broadcasts; once Bluetooth starts turning off it cancels both
     * timers and calls stopTracking(false), so no new scan is started while the radio goes down.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent?.action) {
                // The -1 default applies when the extra is missing, and it matches no branch
                // below.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                logErrorService(this@BluetoothService, "$state ######## Bluetooth button is turned off  ######## ${isTracking}")
                when (state) {
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        cancelTimers()

                        stopTracking(false)
                    }
                }
            }
        }

    }

    /**
     * Set on each start command; scan results match only a device named "LSP" followed by this
     * value, so while it is null no device is ever connected.
     */
    private var serialNumber: String? = null

    /**
     * True once the pump is fully connected or has reported a valid running time; stopTracking
     * does its teardown only while this is true, so several callers set it to true first to force
     * that teardown.
     */
    private var isTracking = false
    /**
     * Stops repeated scan results from opening a second GATT connection; onConnectionStateChange
     * clears it on any state change.
     */
    private var isConnecting: Boolean = false

    /**
     * Filled in onServicesDiscovered; writeCommand uses the command characteristic and requestRead
     * uses the read one.
     */
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    private var commandCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Assigned in pumpHasConnected before the first command is written, and possibly switched
     * again by processPumpData when a reply gives 1111 or 2222.
     */
    private lateinit var bluetoothCommands: PumpProtocol

    /**
     * A 15-second scan window; the 1 ms tick interval does nothing because onTick is empty. When
     * it ends with the adapter on, it drops any GATT link and stops the scan, then posts an update
     * if no pump is being tracked.
     */
    private var scanTimer = object :
            CountDownTimer(15000L, 1L){
        override fun onFinish() {
            if (adapter?.state == BluetoothAdapter.STATE_ON && adapter?.isEnabled == true) {
                gatt?.disconnect()
                gatt?.close()
                adapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            if (!isTracking) {
                stopTracking()

                postUpdate()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * A 20-second window that startNormalScan and pumpHasConnected cancel; when it ends it tears
     * down like scanTimer and then either posts an update or starts a new scan.
     */
    private var pumpTimer = object :
            CountDownTimer(20000L , 1L){
        override fun onFinish() {
            if (adapter?.state == BluetoothAdapter.STATE_ON && adapter?.isEnabled == true) {
                gatt?.disconnect()
                gatt?.close()
                adapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            if (!isTracking) {
                stopTracking()

                val mac = AppPreferences.instance.getString("mac", null)
                val pumpVersion = AppPreferences.instance.getInt("pump_version", 0)
                // With a saved "mac" and pump_version 2, the service clears isConnecting and posts
                // an update instead of scanning. Example: pump_version 1 with any saved address
                // goes to startNormalScan.
                if (mac!!.isNotEmpty() && pumpVersion == 2) {
                    isConnecting = false
                    postUpdate()
                } else {
                    startNormalScan()
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Running time in seconds from the last valid reply (1 to 59999); saved as "pump_duration"
     * when the link is torn down.
     */
    private var pumpDuration = 0

    /**
     * Branches on the intent action: the stop action tears everything down and ends the service,
     * and any other intent starts a search. START_NOT_STICKY means the system does not recreate
     * the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if ("com.zaldetec.babyapp.action.stopforeground" == intent?.action) {
            Log.e("TAG", "########### STOP SERVICE ##############")

            // Forces stopTracking below to run its teardown even when no pump is tracked.
            isTracking = true

            Log.e("TAG", "########### STOP SERVICE ##############")
            cancelTimers()
            stopTracking(false)
            gatt?.let { refreshDeviceCache(it) }
            stopForeground(true)
            stopSelf()

        } else {
            // An extra in the start intent wins; otherwise the serial saved in preferences is
            // used.
            serialNumber =
                    intent?.getStringExtra("pump_sl_no") ?: AppPreferences.instance.getString("pump_sl_no", null)

            // ScanRunnable runs later on the main looper with this service, after the serial
            // number above is set.
            Handler(Looper.getMainLooper()).post( ScanRunnable(this) )
            showNotification(getString(R.string.notf_scanning))
        }
        return Service.START_NOT_STICKY
    }

    /**
     * Shows the notification first, so on API 26 and later startForeground is called as soon as
     * the service is created. The receiver registered here is unregistered in onDestroy.
     */
    override fun onCreate() {
        super.onCreate()

        showNotification(getString(R.string.notf_scanning))

        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(stateReceiver, filter)
        logInfoService(this, "### bluetooth service onCreate $serialNumber")
    }

    /**
     * stopTracking(false) ends tracking without starting a new scan, because the service is going
     * away.
     */
    override fun onDestroy() {
        gatt?.disconnect()
        gatt?.close()
        stopTracking(false)
        super.onDestroy()
        unregisterReceiver(stateReceiver)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun requestPumpTime() {
        logDebugService(this, "Reading: PumpTime")
        writeCommand(bluetoothCommands.getReadTimeCommand())
    }

    private fun requestSettings() {
        logDebugService(this, "Reading: Settings")
        writeCommand(bluetoothCommands.getReadSettingsCommand())
    }

    /**
     * Persists the last running time so it can still be read after the link is gone.
     */
    private fun saveDurationToPrefs() {
        AppPreferences.instance.edit { putInt("pump_duration", pumpDuration) }
    }

    /**
     * Tells the open screens (BaseActivity's BleConnectionReceiver) that the pump link came up or
     * went down, as a local broadcast "filter_zaldetec_ble_connection" with the boolean extra
     * "zaldetec_ble_connection".
     */
    private fun broadcastConnection(connected: Boolean) {
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                Intent("filter_zaldetec_ble_connection").putExtra("zaldetec_ble_connection", connected))
    }

    /**
     * Lets timer callbacks and the companion hand control to an UpdateRunnable on the main looper.
     */
    private fun postUpdate() {
        Handler(Looper.getMainLooper()).post(UpdateRunnable(this))
    }

    /**
     * On a result whose name matches, it stops scanning and, unless a connection is already being
     * opened, connects directly (autoConnect false) over LE and keeps the handle in the
     * companion's gatt.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (result != null && result.device != null) {
                val parseName = result.device.name
                logInfoService(this@BluetoothService, " ### parseName = $parseName slNo: $serialNumber")

                // Example: with serial "123", only a device named exactly "LSP123" matches;
                // devices with no name never match.
                if (serialNumber != null && parseName == "LSP$serialNumber") {
                    adapter?.bluetoothLeScanner?.stopScan(this)
                    if (!isConnecting) {
                        isConnecting = true
                        gatt = result.device.connectGatt(
                                applicationContext,
                                false,
                                gattCallback,
                                BluetoothDevice.TRANSPORT_LE
                        )
                        gatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                    }
                }
            }
        }
    }

    /**
     * Scans without filters and restarts the 15-second window; cancelling both timers first leaves
     * scanTimer as the only one running.
     */
    private fun startNormalScan() {
        logDebugService(this, "Normal scan started")
        adapter.bluetoothLeScanner?.startScan(scanCallback)

        cancelTimers()
        scanTimer.start()
    }

    /**
     * Drops the GATT handle and both command-chain characteristics and clears isTracking, so
     * pumpHasConnected can run again on the next connection.
     */
    private fun resetBTVariables(startSearch: Boolean) {
        logDebugService(this, "resetBTVariables")
        gatt?.close()
        gatt?.disconnect()
        commandCharacteristic = null
        readCharacteristic = null
        gatt = null

        isTracking = false

        logDebugService(this, "Can start search $startSearch")

        if (startSearch) {
            startNormalScan()
        }
    }

    /**
     * Handles GATT failures and the 88888 reply: it saves the duration, resets the notification,
     * marks settings as not applied and hands off to stopTracking, which restarts scanning when
     * startSearch is true.
     */
    private fun forceDisconnect(startSearch: Boolean) {
        saveDurationToPrefs()

        Log.e("TAG", ">>>>>>>>>>>>>>>>>>>> forceDisconnect >>>>>>>>>>>>>>>>>>>")

        showNotification(getString(R.string.notf_scanning))
        logDebugService(this, "Pump disconnected")
        BluetoothState.setSettingApplied(false)
        gatt?.disconnect()
        isConnecting = false
        stopTracking(startSearch)
        broadcastConnection(false)
    }

    // BluetoothGatt.refresh() is hidden, so it is called by reflection
    private fun refreshDeviceCache(gatt: BluetoothGatt): Boolean {
        // Returns the result of the hidden call; if looking it up or invoking it throws, the
        // exception is logged and false is returned.
        try {
            val localMethod = gatt.javaClass.getMethod("refresh")
            // The spread of an empty array passes no arguments to refresh().
            val bool = (localMethod.invoke(gatt, *arrayOfNulls(0)) as Boolean)
            return bool
        } catch (localException: Exception) {
            Log.e("refreshDeviceCache ", "An exception occured while refreshing device")
        }

        return false
    }

    /**
     * Builds a custom notification that opens BleConnectionActivity when tapped and shows a timer
     * when sec is not 0.
     */
    private fun showNotification(text: String, sec: Int = 0) {
        val notificationIntent = Intent(applicationContext, BleConnectionActivity::class.java)
        val extras = Bundle()
        extras.putBoolean("show_troubleshoot", false)
        notificationIntent.putExtras(extras)
        notificationIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // A random action makes each intent differ under Intent equality, so FLAG_CANCEL_CURRENT
        // always gives a fresh PendingIntent.
        notificationIntent.action = "" + Math.random()
        // This second bundle is merged into the same intent, so both show_troubleshoot and
        // from_notification are delivered.
        var notifextras = Bundle()
        notifextras.putBoolean("from_notification", true)
        notificationIntent.putExtras(notifextras)
        val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
        )
        val builder: NotificationCompat.Builder
        val rmviews = RemoteViews(
                packageName,
                R.layout.custom_notification
        )
        rmviews.setImageViewResource(R.id.image, R.mipmap.ic_launcher)
        rmviews.setTextViewText(R.id.title, "Brightnest")
        rmviews.setTextViewText(R.id.text, text)
        logErrorTag("LAN", "DATA " + text)
        // Example: sec 125 gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, each passed
        // through twoDigitString.
        if (sec != 0)
            rmviews.setTextViewText(
                    R.id.timer, (sec / 60).twoDigitString() + "m " + (sec % 60).twoDigitString() + "s"
            )
        else
            rmviews.setTextViewText(R.id.timer, "")
        // Both notifications are ongoing, but only this branch attaches the tap intent.
        if (notificationOngoing) {
            builder = NotificationCompat
                    .Builder(this, "Bluetooth Channel")
                    .setSmallIcon(R.drawable.notification_small)

                    .setContent(rmviews)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)

        } else {
            builder = NotificationCompat
                    .Builder(this, "Bluetooth Channel")
                    .setSmallIcon(R.drawable.notification_small)
                    .setContent(rmviews)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
        }
        // On API 26 and later the service becomes foreground with id 1; below that the
        // notification is only posted with id 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, builder.build())
        } else {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(100, builder.build())
        }
    }

    private fun cancelTimers() {
        scanTimer.cancel()
        pumpTimer.cancel()
    }

    /**
     * The isTracking guard makes this run once per connection. It picks the protocol and writes
     * the first read-time command, which starts the write/read chain, and it ends both timers
     * because the search is over.
     */
    fun pumpHasConnected() {
        if (!isTracking) {
            logDebugService(this, "### pumpHasConnected")
            isTracking = true
            broadcastConnection(true)
            showNotification(getString(R.string.notf_scanning))
            // A missing "pump_version" defaults to 2; values other than 1 or 2 leave the current
            // protocol unchanged.
            val pumpVersion = AppPreferences.instance.getInt("pump_version", 2)
            when (pumpVersion) {
                1 -> bluetoothCommands = PumpOneProtocol
                2 -> bluetoothCommands = PumpTwoProtocol
            }

            requestPumpTime()
            scanTimer.cancel()
            pumpTimer.cancel()
        }
    }

    /**
     * The next step comes from onCharacteristicWrite; if the write is not started or throws, no
     * callback arrives and the chain gets no next command.
     */
    private fun writeCommand(data: ByteArray) {
        try {
            commandCharacteristic?.value = data
            gatt?.writeCharacteristic(commandCharacteristic)
        } catch (e: Exception) {
            Log.d("BleWrite", e.toString())
        }
    }

    /**
     * Does nothing except log unless isTracking is true. Otherwise it turns off notifications,
     * stops the scan when the adapter is on and resets the connection state. The default
     * startSearch of true starts a new scan.
     */
    fun stopTracking(startSearch: Boolean = true) {
        logErrorTag("TAG", "stopTrackingPumpingTime $isTracking")
        if (isTracking) {
            Log.w("BluetoothService", "Stop tracking")
            isTracking = false

            // Turns off notifications only when both the connection and the notify characteristic
            // exist.
            gatt?.let {
                notifyCharacteristic?.let { characteristic ->
                    it.setCharacteristicNotification(characteristic, false)
                }
            }

            if (adapter?.state == BluetoothAdapter.STATE_ON && adapter?.isEnabled == true) {
                adapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            resetBTVariables(startSearch)
        }
    }

    /**
     * Fetched on first use and reused for the life of the service.
     */
    private val adapter: BluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Connection flow: connected, then service discovery, then pumpHasConnected; after that each
     * successful write leads to a read and each read leads to processPumpData.
     */
    private val gattCallback = object : BluetoothGattCallback() {

        override fun onCharacteristicRead(
                gatt: BluetoothGatt,
                characteristic: BluetoothGattCharacteristic,
                status: Int
        ) {
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> {
                    val data = characteristic.value

                    // A successful read with no value is treated as a lost pump: settings are
                    // marked not applied and a new scan starts.
                    if (data == null) {
                        BluetoothState.setSettingApplied(false)
                        resetBTVariables(true)
                    } else {
                        logInfoService(this@BluetoothService, " ### onCharacteristicReadData: $data")
                        logInfoService(this@BluetoothService, " ### onCharacteristicRead: " + BluetoothUtils.bytesToHexString(data))

                        processPumpData(this@BluetoothService, data)
                    }
                }

                // 257 is the failure status named in the comment below; it disconnects and
                // searches again. Other statuses are ignored, so no next command is sent.
                257 -> {
                    //GATT_FAILURE
                    logErrorService(this@BluetoothService, "onCharacteristicRead  GATT_FAILURE")
                    forceDisconnect(true)
                }
                else -> {

                }
            }
        }

        override fun onCharacteristicWrite(
                gatt: BluetoothGatt,
                characteristic:
                BluetoothGattCharacteristic,
                status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            logInfoService(this@BluetoothService, "characteristic.value" + characteristic.value)
            when (status) {
                // After a successful write the reply is fetched from the read characteristic and
                // arrives in onCharacteristicRead.
                BluetoothGatt.GATT_SUCCESS -> requestRead(this@BluetoothService)

                257 -> {
                    //GATT_FAILURE
                    forceDisconnect(true)
                }
                else -> {

                }
            }

        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Cleared on every state change so a later scan match can connect again.
            isConnecting = false
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    //Searching for services.

                    logDebugService(this@BluetoothService, " ### bluetooth STATE_CONNECTED ${gatt.device.address}")
                    // The saved address is what pumpTimer checks before deciding whether to scan
                    // again.
                    AppPreferences.instance.edit { putString("mac", gatt.device.address) }
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {

                    logDebugService(this@BluetoothService, " ### bluetooth STATE_DISCONNECTED")

                    cancelTimers()
                    saveDurationToPrefs()
                    refreshDeviceCache(gatt)

                    // Forces the teardown in stopTracking, which then starts a new scan through
                    // its default argument.
                    isTracking = true
                    stopTracking()
                    BluetoothState.setSettingApplied(false)
                    showNotification(getString(R.string.notf_scanning))
                    broadcastConnection(false)
                }

                else -> {
                    logDebugService(this@BluetoothService, " ### bluetooth STATE_OTHER")
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            logInfoService(this@BluetoothService, " ### onServicesDiscovered ")
            // Looks the characteristics up through the companion's stored connection rather than
            // the callback parameter.
            BluetoothService.gatt?.getService(BluetoothUtils.serviceUuid)?.let { uuid ->
                uuid.getCharacteristic(BluetoothUtils.readCharacteristicUuid)?.let {
                    readCharacteristic = it
                }

                uuid.getCharacteristic(BluetoothUtils.writeCharacteristicUuid)?.let {
                    commandCharacteristic = it
                }

                uuid.getCharacteristic(BluetoothUtils.notifyUuid)?.let {
                    notifyCharacteristic = it
                }
            }

            // The notify characteristic is optional; only the read and command characteristics are
            // needed to start polling.
            if (readCharacteristic != null && commandCharacteristic != null) {
                logDebugService(this@BluetoothService, " ### pump fully connected!")
                pumpHasConnected()
            }

        }
    }

    /**
     * The gatt held here is shared by every instance and can also be replaced from outside through
     * setGatt.
     */
    companion object {
        private var gatt: BluetoothGatt? = null

        /**
         * Decides in showNotification whether tapping the notification opens
         * BleConnectionActivity.
         */
        var notificationOngoing = false

        /*
         * The service's state for ScanRunnable, ConnectRunnable and UpdateRunnable, which run on
         * the main looper outside the class.
         */

        internal fun getAdapter(service: BluetoothService): BluetoothAdapter? = service.adapter

        internal fun getPumpDuration(service: BluetoothService): Int = service.pumpDuration

        internal fun isTracking(service: BluetoothService): Boolean = service.isTracking

        internal fun isConnecting(service: BluetoothService): Boolean = service.isConnecting

        internal fun setConnecting(service: BluetoothService, connecting: Boolean) {
            service.isConnecting = connecting
        }

        internal fun postUpdate(service: BluetoothService) = service.postUpdate()

        internal fun getScanCallback(service: BluetoothService): ScanCallback = service.scanCallback

        internal fun getGattCallback(service: BluetoothService): BluetoothGattCallback = service.gattCallback

        internal fun stopTimers(service: BluetoothService) = service.cancelTimers()

        internal fun getPumpTimer(service: BluetoothService): CountDownTimer = service.pumpTimer

        /** The connection opened to the saved pump address (ConnectRunnable). */
        internal fun setGatt(gatt: BluetoothGatt?) {
            this.gatt = gatt
        }

        /**
         * Starts the read half of each write/read step; the result arrives in
         * onCharacteristicRead.
         */
        private fun requestRead(bluetoothService: BluetoothService) {

            logDebugService(bluetoothService, "LPump : Read requested")
            gatt?.readCharacteristic(bluetoothService.readCharacteristic)
        }

        /**
         * Two separate decisions come from one parsed reply: a result of -2 means the bytes hold
         * the running time, and resultParams picks the next command. Both can act on the same
         * reply.
         */
        private fun processPumpData(bluetoothService: BluetoothService, data: ByteArray) {
            val pumpData = BluetoothUtils.bytesToHexString(data)
            logErrorService(bluetoothService, "${bluetoothService.bluetoothCommands}   pump data : $pumpData")

            var (result, resultParams) = bluetoothService.bluetoothCommands.parseResponse(data)

            when (result) {
                -2 -> {
                    val secondsStr = BluetoothUtils.bytesToHexString(data)
                    logInfoService(bluetoothService, "read data seconds: $secondsStr")
                    // The raw bytes are read as one hex number; for example, a hex string of
                    // "007B" gives 123 seconds.
                    val secs = Integer.parseInt(secondsStr, 16)
                    logInfoService(bluetoothService, " ### processPumpRunningTime: secs = $secs")
                    // A time of 0 or at least 60000 is treated as the pump having stopped. The
                    // link is torn down, and stopTracking(true) starts a new scan because
                    // isTracking is true while connected.
                    if (secs !in 1..59999) {
                        bluetoothService.saveDurationToPrefs()
                        bluetoothService.showNotification(bluetoothService.getString(R.string.notf_scanning))
                        logDebugService(bluetoothService, "Pump disconnected")
                        BluetoothState.setSettingApplied(false)
                        gatt?.let {
                            bluetoothService.refreshDeviceCache(it)
                            gatt?.disconnect()
                        }
                        bluetoothService.isConnecting = false
                        bluetoothService.stopTracking(true)
                    } else {
                        // A valid time keeps tracking on, marks settings as applied and shows the
                        // time in the notification and in BluetoothState.
                        bluetoothService.isTracking = true
                        BluetoothState.setSettingApplied(true)
                        bluetoothService.pumpDuration = secs
                        bluetoothService.showNotification(bluetoothService.getString(R.string.notf_connected), bluetoothService.pumpDuration)
                        BluetoothState.setSessionSeconds(bluetoothService.pumpDuration)
                    }
                }
            }

            // 1111 and 2222 switch the protocol and then ask for settings, 1 to 4 choose the next
            // read command, 88888 disconnects, and any other value sends nothing, which ends the
            // chain.
            when (resultParams) {
                1111 -> {
                    bluetoothService.bluetoothCommands = PumpOneProtocol
                    bluetoothService.requestSettings()
                }
                2222 -> {
                    bluetoothService.bluetoothCommands = PumpTwoProtocol
                    bluetoothService.requestSettings()
                }
                1 -> {
                    bluetoothService.requestSettings()
                }
                2 -> {
                    bluetoothService.requestPumpTime()
                }
                3 -> {
                    logDebugService(bluetoothService, "Reading: PowerSource")
                    bluetoothService.writeCommand(bluetoothService.bluetoothCommands.getPowerSourceCommand())
                }
                4 -> {
                    logDebugService(bluetoothService, "Reading: BatteryLevel")
                    bluetoothService.writeCommand(bluetoothService.bluetoothCommands.getReadBatteryCommand())
                }
                88888 -> {
                    bluetoothService.forceDisconnect(true)
                }
            }

        }

    }
}
