/*
 * Drives pump registration on one screen. onCreate attaches two observers to the same
 * BabyViewModel register LiveData: stateObserver for this screen's own views, and
 * ConnectionStateObserver for storing and moving on. It then starts the request. registerPump
 * shows the saving state and hands the serial number from the intent to the view model. showSaving
 * switches progress, message and retry button together, so either the saving state or the retry
 * state is on screen, never both.
 */
package com.zaldetec.babyapp.ui.activites.tutorial

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AppPreferences

/**
 * Reached once the pump being set up is connected (from VerifyPumpActivity, with the extras
 * "pump_sl_num", "show_demo" and "settings_add_smartpump"). It adds the pump's serial number to the
 * user's account; on success ConnectionStateObserver stores it and moves on to StartSessionActivity,
 * on failure the user can try again.
 */
class DemoBleConnectionActivity : BaseActivity() {

    private lateinit var networkViewModel: BabyViewModel

    /** Keeps the screen's own state in step with the request: retry shows after a failure. */
    private val stateObserver = Observer<SyncResult> { result ->
        if (result is SyncError) {
            showSaving(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo_ble_connection)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true, title = getString(R.string.reminder_smart_pump))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        findViewById<AppCompatImageView>(R.id.ivDemoPump).setImageResource(
            if (AppPreferences.instance.getInt("pump_version", 2) == 1) R.drawable.smartpump_first_version
            else R.drawable.device_image
        )

        networkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        // Both observers are bound to this activity's lifecycle, so they stop receiving results
        // when it is destroyed.
        networkViewModel.getRegisterLiveData().observe(this, stateObserver)
        networkViewModel.getRegisterLiveData().observe(this, ConnectionStateObserver(this))

        findViewById<MaterialButton>(R.id.mbDemoRetry).setOnClickListener { registerPump() }

        // Only on a fresh start: after a recreation the view model survives and its LiveData hands
        // the last result to the new observers, so the request is not sent again.
        if (savedInstanceState == null) {
            registerPump()
        }
    }

    /** The serial number of the connected pump. */
    fun getPumpSlNo(): String? = intent?.extras?.getString("pump_sl_num")

    /** Adds the pump's serial number to the account (UpdatePumpOnboardingMutation). */
    private fun registerPump() {
        showSaving(true)
        // A missing "pump_sl_num" extra is passed on as null.
        networkViewModel.setWaterBabyId(getPumpSlNo())
    }

    internal fun showSaving(saving: Boolean) {
        // Progress and message keep their space when hidden (INVISIBLE), while the retry button
        // leaves the layout (GONE).
        findViewById<ProgressBar>(R.id.pbDemoSaving).visibility = if (saving) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tvDemoMessage).visibility = if (saving) View.VISIBLE else View.INVISIBLE
        findViewById<MaterialButton>(R.id.mbDemoRetry).visibility = if (saving) View.GONE else View.VISIBLE
    }
}
