/*
 * Shows a waiting screen while a pump connection is attempted, after asking for fine location
 * permission. A countdown timer bounds the wait and, when it runs out, switches the screen to an
 * error state with the troubleshoot button. onCreate and onRestart start the timer and onStop
 * cancels it, so each return to the screen begins a full new wait. Location results come back
 * through onActivityResult, which either shows an alert or checks GPS again.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import bolts.PermissionManager
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TroubleshootActivity
import com.zaldetec.babyapp.ui.custom.RippleBackground
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.GpsChecker

class BleConnectionActivity : BaseActivity() {

    /**
     * Read on first access; it is true when the extra is missing and null when the intent or its
     * extras are null.
     */
    private val showTroubleshootLazy: Boolean? by lazy {
        intent?.extras?.getBoolean("show_troubleshoot", true)
    }

    // a restarted device gets a shorter wait before the attempt is given up
    private val waitingTimer: CountDownTimer = object : CountDownTimer(
            if (AppPreferences.instance.getBoolean("is_device_restarted", false)) {
                // The duration is chosen once, when the activity is constructed, so a restart in
                // onRestart keeps the same length.
                AppPreferences.instance.edit(RestartFlagEdit())
                10000L
            } else {
                35000L
            }, 1L
    ) {
        // On timeout this shows the error text, hides the turn-on hint and picks the image by the
        // stored pump version: 1 gives the pump-one image, and any other value, including the
        // default 2, gives the general one.
        override fun onFinish() {
            findViewById<TextView>(R.id.tvBleWaiting).text = getString(R.string.ble_connect_something_went_wrong)
            findViewById<TextView>(R.id.tvBleTurnOn).visibility = View.GONE
            ContextCompat.getDrawable(this@BleConnectionActivity, when (AppPreferences.instance.getInt("pump_version", 2)) {
                1 -> R.drawable.ble_waiting_pump_one
                else -> R.drawable.ble_waiting
            }).let {
                findViewById<AppCompatImageView>(R.id.ivBleWaiting).setImageDrawable(it)
            }
            setWaitingLayout(true)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Any cancelled result shows the location alert whatever the request code, while an OK result
     * only acts for request code 1010, where GPS is checked again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED)
            showAlert(
                    "Turn on location to connect with your smartpump",
                    negativeText = getString(R.string.not_now),
                    negativeAction = BleConnectionAction(0, this),
                    positiveAction = BleConnectionAction(1, this)
            )
        else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1010 -> {
                    GpsChecker.instance.checkGpsEnabled(this, BleGpsListener(this))
                }
            }
        }
    }

    /**
     * Alert button callback where kind 0 goes back and kind 1 asks again for location to be turned
     * on.
     */
    class BleConnectionAction(private val kind: Int, private val activity: BleConnectionActivity) : kotlin.Function0<Unit> {

        override fun invoke() {
            when (kind) {
                0 -> activity.onBackPressed()
                1 -> activity.requestLocationEnable()
                else -> throw NullPointerException()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_connection)
        findViewById<MaterialButton>(R.id.mbTroubleshoot).setOnClickListener {
            launchActivity(TroubleshootActivity::class.java)
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar); toolbar.run {
            setupToolbar(this, isBackEnabled = true)
            setNavigationOnClickListener(BleBackClickListener(this@BleConnectionActivity))
        }
        findViewById<RippleBackground>(R.id.ivBleRipple).startRipple()
        PermissionManager.check(supportFragmentManager, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ImageSelectionListener(this))
        waitingTimer.start()
        setWaitingLayout(false)
        // Must come after setWaitingLayout(false), which always shows the troubleshoot button; the
        // button stays hidden until the timeout calls setWaitingLayout(true).
        findViewById<View>(R.id.mbTroubleshoot).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivBleWaiting).apply {
            ContextCompat.getDrawable(this@BleConnectionActivity, when (AppPreferences.instance.getInt("pump_version", 2)) {
                1 -> R.drawable.device_one_waiting
                else -> R.drawable.pump_two_connect_now
            }).let { setImageDrawable(it) }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        waitingTimer.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling keeps onFinish from changing the layout while the screen is not visible.
        waitingTimer.cancel()
    }


    /**
     * The waiting state shows and runs the ripple with the image centred at vertical bias 0.5. The
     * done state stops and hides the ripple and moves the image near the top at bias 0.03. Both
     * states show the troubleshoot button.
     */
    private fun setWaitingLayout(toDone: Boolean) {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)

        if (toDone) {
            // Begun before the visibility and constraint changes so that those changes are
            // animated.
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.clBleConnect))
            findViewById<RippleBackground>(R.id.ivBleRipple).stopRipple()
            findViewById<RippleBackground>(R.id.ivBleRipple).visibility = View.GONE
        } else {
            findViewById<RippleBackground>(R.id.ivBleRipple).visibility = View.VISIBLE
            findViewById<RippleBackground>(R.id.ivBleRipple).startRipple()
        }

        ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.clBleConnect))
            setVerticalBias(R.id.ivBleWaiting, if (toDone) 0.03f else 0.5f)
            applyTo(findViewById(R.id.clBleConnect))
        }
        findViewById<MaterialButton>(R.id.mbTroubleshoot).visibility = View.VISIBLE
    }

    /**
     * Positive alert action, which uses the same GPS listener as a 1010 result.
     */
    internal fun requestLocationEnable() {
        GpsChecker.instance.checkGpsEnabled(this, BleGpsListener(this))
    }
}
