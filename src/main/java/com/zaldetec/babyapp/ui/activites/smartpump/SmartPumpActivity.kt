/*
 * Displays a Bluetooth pump session screen: onCreate asks for fine location and subscribes
 * observer objects, each built with this activity, to BluetoothState live values, while the
 * companion functions take the activity as an argument to write its private session flags and
 * redraw the battery, mode and suction-level vector images. The activity keeps the session state
 * (counting, saved, held count, offer shown, rings turning, last suction level), and back
 * navigation reads it to decide whether to warn before leaving. A receiver registered in onResume
 * and removed in onPause reacts to Bluetooth turning off by disconnecting and offering to turn it
 * back on and reconnect. A granted location permission, or an OK result for request code 1010,
 * leads to the GPS check in requestLocationEnable.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.graphql.svg.VectorAnimator
import bolts.requestPermissions
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.GpsChecker
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setInvisible
import com.zaldetec.babyapp.util.setVisible
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpAuthListener as GpsEnableListener
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpPermissionCallback as PumpPermissionListener

class SmartPumpActivity : BaseActivity() {

    /**
     * Resolved on first use; the receiver reads its state, so the adapter is fetched at the
     * earliest when the first Bluetooth broadcast arrives.
     */
    private val btAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Read once per activity instance and defaults to 2 when nothing is stored, so an unset
     * preference behaves like a version-2 pump in both onCreate branches.
     */
    private val pumpVersion by lazy { AppPreferences.instance.getInt("pump_version", 2) }

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Only the turning-off transition reacts; turning on or fully off is ignored.
                    // The link is dropped before the dialog, so it is down whichever button the
                    // user picks.
                    if (btAdapter.state == BluetoothAdapter.STATE_TURNING_OFF) {
                        weChatAuthService.disconnect(this@SmartPumpActivity)
                        showAlert(
                            "Connection with the device lost, please turn on bluetooth",
                            negativeButton = getString(R.string.cancel),
                            onNegativeButtonClickListener = {
                                startActivityFromRight(HomeActivity::class.java)
                                finish()
                            },
                            onPositiveButtonClickListener = {
                                BluetoothAdapter.getDefaultAdapter().enable()
                                weChatAuthService.connect(this@SmartPumpActivity)
                                startActivityFromRight(BleConnectionActivity::class.java)
                                finish()
                            }
                        )
                    }
                }
            }
        }
    }


    /**
     * Written by setCounting and cleared by resetSessionState.
     */
    private var sessionRunning = false
    private var sessionSaved = false
    /**
     * Last level drawn by showSuctionLevel; 0 means no known suction code has arrived yet, and
     * onBackPressed skips its warning in that case.
     */
    private var suctionLevel = 0
    private var pumpConnected = false
    private var ready = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the result code and the request code must match; any other result, including a
        // cancelled one, leaves GPS unchecked.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            requestLocationEnable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smartpump)
        AnalyticsHelper.withFirebaseAnalytics {
            logEvent("sessions_mom_new_smartpump", null)
        }
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setupToolbar(
            active = true,
            toolbarTitleColor = R.color.title,
            title = getString(R.string.smartpump_session)
        )
        toolbar.setNavigationIcon(R.drawable.ic_cross)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<MaterialButton>(R.id.mbSaveSession).setOnClickListener(PumpSessionClickListener(this))
        findViewById<MaterialButton>(R.id.mbSessionClear).setOnClickListener(ClearSessionClickListener(this))
        // Version 1 hides both source icons, version 2 shows the power icon, and any other stored
        // value leaves the layout as inflated.
        when (pumpVersion) {
            1 -> {
                findViewById<AppCompatImageView>(R.id.ivBatterySource).setInvisible()
                findViewById<AppCompatImageView>(R.id.ivPowerSource).setInvisible()
            }
            2 -> {
                findViewById<AppCompatImageView>(R.id.ivPowerSource).setVisible()
            }
        }

        // Asked on every creation; the listener is built with this activity so its outcome can
        // reach the companion functions.
        supportFragmentManager.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PumpPermissionListener(this)
        )

        // The observers are tied to this activity's lifecycle, so they stop receiving updates once
        // it is destroyed and need no manual removal.
        BluetoothState.sessionSeconds.observe(this, PumpCounterObserver(this))
        BluetoothState.batteryLevel.observe(this, PumpStatusObserver(this))
        BluetoothState.settingApplied.observe(this, PumpSettingsObserver(this))
        // Duration and connection state are observed only for version-2 pumps; a version-1 pump
        // gets counter, battery and setting updates only.
        when (pumpVersion) {
            2 -> {
                BluetoothState.duration.observe(this, PumpValueObserver(this))
                BluetoothState.connected.observe(this, PowerSourceObserver(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause; the framework throws if a receiver is
        // unregistered without having been registered, so the two calls must stay in these two
        // callbacks.
        registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // The launch intent keeps its extras, so while the session is unsaved every resume of an
        // activity opened from a notification starts BleConnectionActivity again.
        if (!sessionSaved) {
            val extras = intent?.extras
            if (extras != null) {
                if (extras.getBoolean("from_notification")) {
                    startActivityFromRight(BleConnectionActivity::class.java)
                }
            }
        }
    }

    override fun onPause() {
        unregisterReceiver(bluetoothReceiver)
        super.onPause()
    }

    override fun onBackPressed() {
        // The warning appears only when a suction level has been drawn and the session is not
        // saved; for example, suctionLevel 3 with sessionSaved false asks first, and confirming
        // clears the stored duration and timer before going home.
        if (!sessionSaved && suctionLevel != 0) {
            showConfirm(
                message = getString(R.string.alert_clear_session_without_save),
                negativeButton = getString(R.string.cancel),
                onPositiveButtonClickListener = {
                    resetPumpPrefs()
                    startActivityFromRight(HomeActivity::class.java)
                    finish()
                }
            )
        } else {
            startActivityFromRight(HomeActivity::class.java)
            finish()
        }
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    /**
     * Clears both counting flags and stops the rotation on the ring view and its overlay; the
     * animation flag is left to resetCounting.
     */
    private fun resetSessionState() {
        sessionRunning = false
        sessionSaved = false
        findViewById<AppCompatImageView>(R.id.ivBleCounter).clearAnimation()
        findViewById<AppCompatImageView>(R.id.ivBleCounterOverlay).clearAnimation()
    }

    /**
     * Both stored session values are cleared, duration first and then timer, through the same
     * preferences editor call.
     */
    private fun resetPumpPrefs() {
        AppPreferences.instance.edit(ResetPumpPrefs.DURATION_RESET)
        AppPreferences.instance.edit(ResetPumpPrefs.TIMER_RESET)
    }

    private fun requestLocationEnable() {
        GpsChecker.checkGpsEnabled(this, GpsEnableListener(this))
    }

    private fun updatePumpValue(value: Int) {
        // Codes from 16581640 on mean expression mode, lower codes let-down mode
        if (value >= 16581640) {
            findViewById<ImageView>(R.id.ivPumpLetDown).alpha = 0.3f
            findViewById<TextView>(R.id.tvPumpLetDown).alpha = 0.3f
            findViewById<ImageView>(R.id.ivPumpExpression).alpha = 1.0f
            findViewById<TextView>(R.id.tvPumpExpression).alpha = 1.0f
            when {
                (value > 16581639) && (value <= 16581647) -> {
                    findViewById<AppCompatImageView>(R.id.ivPumpExpression).setImageResource(R.drawable.ic_ble_expression_first)
                }
                (value > 16581647) && (value <= 16581655) -> {
                    findViewById<AppCompatImageView>(R.id.ivPumpExpression).setImageResource(R.drawable.ic_ble_expression_second)
                }
                (value > 16581655) -> {
                    findViewById<AppCompatImageView>(R.id.ivPumpExpression).setImageResource(R.drawable.ic_ble_expression)
                }
            }
        } else {
            findViewById<ImageView>(R.id.ivPumpLetDown).alpha = 1.0f
            findViewById<TextView>(R.id.tvPumpLetDown).alpha = 1.0f
            findViewById<ImageView>(R.id.ivPumpExpression).alpha = 0.3f
            findViewById<TextView>(R.id.tvPumpExpression).alpha = 0.3f
        }
        // Each block of eight codes maps to suction levels 1 to 8
        when (value) {
            16581632, 16581640, 16581648, 16581656 -> showSuctionLevel(1)
            16581633, 16581641, 16581649, 16581657 -> showSuctionLevel(2)
            16581634, 16581642, 16581650, 16581658 -> showSuctionLevel(3)
            16581635, 16581643, 16581651, 16581659 -> showSuctionLevel(4)
            16581636, 16581644, 16581652, 16581660 -> showSuctionLevel(5)
            16581637, 16581645, 16581653, 16581661 -> showSuctionLevel(6)
            16581638, 16581646, 16581654, 16581662 -> showSuctionLevel(7)
            16581639, 16581647, 16581655, 16581663 -> showSuctionLevel(8)
        }
    }

    private fun showBatteryLevel(level: Int) {
        // A new animator is built over the battery image on every report, and paths are trimmed or
        // recoloured in place on it.
        val vector = VectorAnimator(this, R.drawable.ic_battery, findViewById(R.id.ivBatterySource))
        val batteryBorder = vector.findPath("batteryBorder")
        val batteryBorderOne = vector.findPath("batteryBorderOne")
        val path1 = vector.findPath("batterySegmentOne")
        val path2 = vector.findPath("batterySegmentTwo")
        val path3 = vector.findPath("batterySegmentThree")
        val path4 = vector.findPath("batterySegmentFour")
        // Segments are hidden from the fourth downwards, so a higher level keeps more of them: 3
        // keeps segment one, 4 keeps one and two, 5 keeps one to three. Levels 0 and 1 also hide
        // both borders, 2 keeps only the borders, and 6 recolours all four segments. Any other
        // value changes nothing.
        when (level) {
            0 -> {
                Log.e("Pump", "No border")
                path4.setTrimEnd(0f)
                path3.setTrimEnd(0f)
                path2.setTrimEnd(0f)
                path1.setTrimEnd(0f)
                batteryBorder.setOutlineTrimEnd(0f)
                batteryBorderOne.setTrimEnd(0f)
            }
            1 -> {
                Log.e("Pump", "Flash")

                path4.setTrimEnd(0f)
                path3.setTrimEnd(0f)
                path2.setTrimEnd(0f)
                path1.setTrimEnd(0f)
                batteryBorder.setOutlineTrimEnd(0f)
                batteryBorderOne.setTrimEnd(0f)

            }
            2 -> {
                Log.e("Pump", "Solid border")

                path4.setTrimEnd(0f)
                path3.setTrimEnd(0f)
                path2.setTrimEnd(0f)
                path1.setTrimEnd(0f)
            }
            3 -> {
                Log.e("Pump", "One Segment")

                path4.setTrimEnd(0f)
                path3.setTrimEnd(0f)
                path2.setTrimEnd(0f)
            }
            4 -> {
                Log.e("Pump", "Two Segment")
                path4.setTrimEnd(0f)
                path3.setTrimEnd(0f)
            }
            5 -> {
                Log.e("Pump", "Three Segment")
                path4.setTrimEnd(0f)
            }
            6 -> {
                Log.e("Pump", "Four Segment")
                path4.setColor(getColor(R.color.subTitle))
                path3.setColor(getColor(R.color.subTitle))
                path2.setColor(getColor(R.color.subTitle))
                path1.setColor(getColor(R.color.subTitle))
            }
        }
    }

    private fun showSuctionLevel(level: Int) {
        // Like the battery image, the suction image gets a fresh animator on each call, and its
        // eight paths are looked up by name.
        val svgImage =
            VectorAnimator(this, R.drawable.image_suction, findViewById(R.id.ivSuctionLevel))
        val path1 = svgImage.findPath("one")
        val path2 = svgImage.findPath("two")
        val path3 = svgImage.findPath("three")
        val path4 = svgImage.findPath("four")
        val path5 = svgImage.findPath("five")
        val path6 = svgImage.findPath("six")
        val path7 = svgImage.findPath("seven")
        val path8 = svgImage.findPath("eight")
        // Stored before drawing so onBackPressed sees the level even while the image is being
        // updated.
        suctionLevel = level
        // Paths are coloured cumulatively: level 3 colours one, two and three. The first path is
        // coloured whatever the level, and no path is returned to another colour here.
        path1.setColor(getColor(R.color.subTitle))
        if (level > 1) path2.setColor(getColor(R.color.subTitle))
        if (level > 2) path3.setColor(getColor(R.color.subTitle))
        if (level > 3) path4.setColor(getColor(R.color.subTitle))
        if (level > 4) path5.setColor(getColor(R.color.subTitle))
        if (level > 5) path6.setColor(getColor(R.color.subTitle))
        if (level > 6) path7.setColor(getColor(R.color.subTitle))
        if (level > 7) path8.setColor(getColor(R.color.subTitle))
    }

    /** Seconds pumped in the session shown, as the pump reports them. */
    var counter = 0

    /**
     * The count is held: the session shown ended and waits to be saved. A count that then starts
     * again from the beginning is a new session on the pump, which the user is offered to start.
     */
    var isPumping = false
        private set

    /** The "start a new session" offer was shown for the count now held. */
    var isStartAlertShown = false

    /** The counter's rings are turning. */
    var isAnimationStarted = false

    /** Holds (true) or releases (false) the count; releasing allows a new session offer again. */
    fun setCounterPaused(paused: Boolean) {
        // Holding stops both ring animations and clears isAnimationStarted so the rings can be
        // started again later; releasing only clears isStartAlertShown, leaving the animation
        // state as it was.
        isPumping = paused
        if (paused) {
            findViewById<AppCompatImageView>(R.id.ivBleCounter).clearAnimation()
            findViewById<AppCompatImageView>(R.id.ivBleCounterOverlay).clearAnimation()
            isAnimationStarted = false
        } else {
            isStartAlertShown = false
        }
    }

    /** Marks the session as counting (or not). */
    fun setCounting(counting: Boolean) {
        sessionRunning = counting
    }

    /** Back to no session: not counting, not saved, the rings still. */
    fun resetCounting() {
        // resetSessionState leaves isAnimationStarted alone, so it is cleared here to match the
        // rings it just stopped.
        resetSessionState()
        isAnimationStarted = false
    }

    /** Forgets the stored session start, so the next count records a new one. */
    fun resetTimer() {
        // Only the timer entry is cleared; the stored duration stays, unlike resetPumpPrefs, which
        // clears both.
        AppPreferences.instance.edit(ResetPumpPrefs.TIMER_RESET)
    }

    /**
     * These functions take the activity as a parameter and, being in its companion, may write its
     * private fields such as pumpConnected, ready and sessionSaved directly.
     */
    companion object {

        /** The pump stopped: the link to its settings is gone. */
        fun hideSettingsPanel(activity: SmartPumpActivity) {
            // The flag is cleared before the view is hidden; showPumpStatus is what sets it again.
            activity.pumpConnected = false
            activity.findViewById<TextView>(R.id.tvChangePumpSettings).setGone()
        }

        /** Whether a new session may be started on this screen. */
        fun setEditable(activity: SmartPumpActivity, editable: Boolean) {
            activity.ready = editable
        }

        /** Whether the session shown counts as saved. */
        fun setSaveEnabled(activity: SmartPumpActivity, saved: Boolean) {
            activity.sessionSaved = saved
        }

        /** The battery level the pump reported (0 to 6). */
        fun showPumpStatus(activity: SmartPumpActivity, level: Int) {
            // A battery report is taken as proof of a live pump, so receiving any level, even 0,
            // marks it connected.
            activity.pumpConnected = true
            activity.showBatteryLevel(level)
        }

        /** The mode and suction code the pump reported. */
        fun showPumpValue(activity: SmartPumpActivity, value: Int) {
            activity.updatePumpValue(value)
        }

        /**
         * Starts a new session on the screen (the user took the offer of a new session): the count
         * and the stored start and duration are cleared, and the count runs again.
         */
        fun saveSettings(activity: SmartPumpActivity) {
            // Order matters: the count and stored values are cleared first, resetCounting then
            // stops the rings and clears the saved flag, and releasing the count re-allows the
            // next new-session offer before the counter text shows zero.
            activity.counter = 0
            activity.resetPumpPrefs()
            activity.resetCounting()
            activity.setCounterPaused(false)
            activity.findViewById<TextView>(R.id.tvBleCounter).text = formatMinutesSeconds(0)
            // The settings link returns while the save group is hidden, and ready is set last so a
            // new session may start only after the screen is reset.
            activity.findViewById<TextView>(R.id.tvChangePumpSettings).setVisible()
            activity.findViewById<Group>(R.id.gpSave).setGone()
            activity.ready = true
        }

        /** The location permission is granted: the pump connection goes on once GPS is on. */
        fun onPermissionCancelled(activity: SmartPumpActivity) {
            // Goes to the same GPS check as the OK result for request code 1010 in
            // onActivityResult.
            activity.requestLocationEnable()
        }
    }
}
