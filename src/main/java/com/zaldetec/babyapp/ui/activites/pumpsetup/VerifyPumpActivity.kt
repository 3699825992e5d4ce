/*
 * Runs the pump verification screen by reacting to two LiveData streams. When the view model's
 * connection status turns true, it opens the BLE demo screen and carries over the serial number
 * and the add-from-settings flag. When the shared scanning flag turns true, it shows a one-time
 * prompt to use the latest pump, with a Play Store action. Each resume checks the location
 * permission, hides the re-enter code button and starts a new timer.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import bolts.PermissionManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.overview.BluetoothStatusViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import kotlinx.android.synthetic.main.activity_verify_pump.*

class VerifyPumpActivity : BaseActivity() {

    private lateinit var mBleViewModel: BluetoothStatusViewModel
    // The update prompt is shown at most once per screen
    private var canShowVersionDialog = true

    override fun onBackPressed() {
        // Clears the shared scanning flag before leaving, so it is not left true after this screen
        // closes.
        BluetoothState.setScanning(false)
        super.onBackPressed()
    }

    private val versionObserver = object : Observer<Boolean> {
        override fun onChanged(scanning: Boolean) {
            if (scanning && canShowVersionDialog) {
                // The flag is set before the dialog is shown, so a repeated true value neither
                // opens a second dialog nor logs the event again.
                canShowVersionDialog = false
                AnalyticsHelper.withFirebaseAnalytics(NewUser1ConnectedLogger)
                showDialog("Please use latest version smartpump to connect .", positiveText = "Playstore", negativeText = "Not now", negativeBtnAction = UnitAction, btnClickAction = OpenPlayStoreAction (this@VerifyPumpActivity))
            }
        }
    }

    private val demoObserver = object : Observer<Boolean> {
        override fun onChanged(bluetoothConnected: Boolean) {
            if (bluetoothConnected) {
                AnalyticsHelper.withFirebaseAnalytics(NewUser2ConnectedLogger)
                val bundle = Bundle().apply {
                    putBoolean("show_demo", true)
                    putBoolean("settings_add_smartpump", intent?.extras?.getBoolean("settings_add_smartpump") ?: false)
                    putString("pump_sl_num", intent.extras?.getString("pump_sl_num"))
                }
                this@VerifyPumpActivity.startActivityFromLeft(DemoBleConnectionActivity::class.java, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_pump)
        mBleViewModel = ViewModelProviders.of(this).get(BluetoothStatusViewModel::class.java)
        setupToolbar(toolbar, true, title = this.getString(R.string.header_verify_pump))
        toolbar.setNavigationIcon(R.drawable.ic_cross)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Overwrites any stored mac value each time the screen is created.
        AppPreferences.instance.edit { putString("mac", "") }
        mBleViewModel.connectionStatus.observe(this, demoObserver)
        BluetoothState.scanning.observe(this, versionObserver)
        mbVerifyPumpReEnterCode.setOnClickListener(ManualCodeClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        PermissionManager.check(supportFragmentManager, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), VerifyPumpPermissionListener(this))
        // Each resume hides the re-enter button and starts a fresh ReEnterCodeTimer. Nothing in
        // this class shows the button again.
        mbVerifyPumpReEnterCode.visibility = View.GONE
        ReEnterCodeTimer(this, 35000, 1).start()
    }
}
