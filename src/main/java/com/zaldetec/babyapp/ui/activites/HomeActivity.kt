/*
 * Hosts the app's main screen: a bottom-navigation shell whose container flHome starts on the
 * dashboard, with a floating add button that gives way to a running-sessions banner. onCreate
 * wires view models, click and navigation listeners, observers, a reminder alarm and launcher
 * shortcuts. onResume compares the remote-config version with the installed one, then either
 * forces or offers an update, or starts the in-app update flow. The activity keeps a few flags of
 * its own: permissionGranted, backPressed, forceUpdateShown and updateChecked. Separate listener
 * classes change these flags and views through the companion's helpers, which take the activity as
 * a parameter.
 */
package com.zaldetec.babyapp.ui.activites

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import bolts.PermissionManager

import cn.zaldetec.babyapp.R
import cn.zaldetec.babyapp.wxapi.WXEntryActivity

import com.amazonaws.mobile.client.AWSMobileClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.viewmodel.SessionViewModel
import com.zaldetec.babyapp.overview.AccountViewModel
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.BluetoothStatusViewModel
import com.zaldetec.babyapp.overview.babyList
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity
import com.zaldetec.babyapp.ui.activites.non_smartpump.FinishedState
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartPumpService
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils
import com.zaldetec.babyapp.ui.activites.water.LogWaterActivity
import com.zaldetec.babyapp.ui.custom.ActionBottomSheet
import com.zaldetec.babyapp.ui.custom.PumpTimerFragment
import com.zaldetec.babyapp.ui.dashboard.DashboardFragment
import com.zaldetec.babyapp.ui.dashboard.GraphMenuFragment
import com.zaldetec.babyapp.ui.dashboard.ResourcesFragment
import com.zaldetec.babyapp.ui.dashboard.TutorialFragment
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.GpsChecker
import com.zaldetec.babyapp.util.WeChatPreferences
import com.zaldetec.babyapp.util.getAppVersionCode
import com.zaldetec.babyapp.util.getRemoteConfig
import com.zaldetec.babyapp.util.launchFragment

import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity() {

    // Set when the optional update dialog first appears, so later onResume calls on this instance
    // skip it.
    private var forceUpdateShown = false

    // Set on the first onResume that finds no forced update, so the update-info request and
    // listener registration happen once per activity instance.
    private var updateChecked = false

    // The lazy delegate runs getInstance on first use, when the activity is already a valid
    // Context.
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    // Supplies the baby list and profile state, and is refreshed in both onCreate and onResume.
    private lateinit var networkViewModel: BabyViewModel

    // Its connectionStatus is read by handlePumpSerial and onDestroy; null there means no status
    // has been posted yet.
    private lateinit var bleViewModel: BluetoothStatusViewModel

    private lateinit var accountViewModel: AccountViewModel

    // Starts true; only setPermissionGranted changes it, and while false handlePumpSerial takes
    // its else branch.
    private var permissionGranted: Boolean = true

    // The first back press on a top-level screen sets this; a second press while it is still true
    // calls finishAffinity. The only other writer is setBackPressed.
    private var backPressed = false

    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    // Once a download reaches DOWNLOADED, it shows the restart snackbar and unregisters itself, so
    // it acts only once. onDestroy also unregisters it in case the download never finishes.
    private val installListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state != null) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar(this@HomeActivity)
                    appUpdateManager.unregisterListener(this)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun showBottomSheet(homeActivity: HomeActivity) {
            ActionBottomSheet().show((homeActivity.supportFragmentManager), "bottom_sheet")
        }

        @JvmStatic
        fun showSessionsSheet(homeActivity: HomeActivity) {
            PumpTimerFragment().show((homeActivity.supportFragmentManager), "bottom_sheet_sessions")
        }

        @JvmStatic
        fun setPermissionGranted(
                permissionGranted: HomeActivity,
                granted: Boolean
        ) {
            permissionGranted.permissionGranted = granted
        }

        fun setBackPressed(
                backPressed: HomeActivity,
                pressed: Boolean
        ) {
            backPressed.backPressed = pressed
        }

        /**
         * LENGTH_INDEFINITE keeps the snackbar over flHome until the user taps the restart action,
         * which is handled by CompleteUpdateClickListener.
         */
        fun showUpdateSnackbar(instance: HomeActivity) {
            val snackbar = Snackbar.make(
                    instance.findViewById(R.id.flHome),
                    R.string.snackbar_downloaded_text,
                    Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction(
                    instance.getString(R.string.snackbar_restart_text),
                    CompleteUpdateClickListener(instance)
            )
            snackbar.setActionTextColor(
                    ContextCompat.getColor(
                            instance,
                            R.color.bottlefeed_header
                    )
            )
            snackbar.show()
        }

        /**
         * The first branch runs when the serial is non-empty and permission is still granted; it
         * may ask for fine location and then stores the serial with editor argument 0. Otherwise
         * the serial is stored with argument 1, but only while no BLE status has been posted.
         */
        fun handlePumpSerial(
                homeActivity: HomeActivity,
                pumpSerialAddress: String) {
            if (pumpSerialAddress.isNotEmpty() && homeActivity.permissionGranted) {
                // The default is null, so a missing "pump_sl_no" key yields null, which is not "",
                // and the location check still runs.
                if (AppPreferences.instance.getString("pump_sl_no",
                                null) != "") {
                    homeActivity.apply {
                        PermissionManager.check(
                                supportFragmentManager,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                PermissionCallback(
                                        this
                                )
                        )
                    }
                }
                AppPreferences.instance.edit(
                        PumpSerialPreferenceEditor(
                                0,
                                pumpSerialAddress
                        )
                )
            } else {
                if (homeActivity.bleViewModel.connectionStatus.value == null) {
                    AppPreferences.instance.edit(
                            PumpSerialPreferenceEditor(
                                    1,
                                    pumpSerialAddress
                            )
                    )
                }
            }
        }

        /**
         * Both preference stores are wiped before the stack is cleared, so a later start of this
         * activity finds an empty open_id and redirects to WXEntryActivity again.
         */
        fun signOut(homeActivity: HomeActivity) {
            AppPreferences.instance.clear()
            WeChatPreferences.instance.clear()
            homeActivity.launchActivityWithClearStack(WXEntryActivity::class.java)
        }

        /**
         * The GPS check reports its outcome to an AuthResultListener built around this activity.
         */
        fun checkBluetoothPermission(activity: HomeActivity) {
            GpsChecker.instance.checkGpsEnabled(
                    activity,
                    AuthResultListener(
                            activity
                    )
            )
        }

    }

    // Counts running sessions only while the dashboard fragment is visible: the breastfeeding
    // service, the non-smart pump service and the smart pump each add at most one, so the count
    // ranges from 0 to 3. For example, a non-idle breastfeeding state plus an applied pump setting
    // gives 2, which hides the add button and shows "2" in the banner.
    fun refreshSessionState() {
        val homeFragment =
                supportFragmentManager.findFragmentByTag(DashboardFragment::class.java.name)
        if (homeFragment != null && homeFragment.isVisible) {
            var activeSessions = 0
            // A null value means the service has posted no state yet, and it counts as no session.
            if (BreastfeedingService.getStateLive().value != null) {
                if (BreastfeedingService.getStateLive().value != IdleState2) {
                    activeSessions++
                }
            }
            if (NonSmartPumpService.getStateLiveData().value != null) {
                if (NonSmartPumpService.getStateLiveData().value != FinishedState) {
                    activeSessions++
                }
            }
            // The smart pump counts when its setting is applied, or when it is not applied but a
            // nonzero "pump_time" is saved; a null setting counts nothing.
            if (BluetoothState.getSettingApplied().value == true || (BluetoothState.getSettingApplied().value == false && AppPreferences.instance.getLong(
                            "pump_time",
                            0
                    ) != 0L)
            ) {
                activeSessions++
            }
            // When the setting is applied but no pump time is saved yet, PumpTimeEditor runs. This
            // check comes after the count, so the count is unaffected in this pass.
            if (BluetoothState.getSettingApplied().value == true && AppPreferences.instance.getLong(
                            "pump_time",
                            0
                    ) == 0L
            ) {
                AppPreferences.instance
                        .edit(
                                PumpTimeEditor
                        )
            }
            if (activeSessions != 0) {
                fabAddEntry.hide()
                sessionLayout.visibility = View.VISIBLE
                sessionRunning.text = "$activeSessions"
            } else {
                fabAddEntry.show()
                sessionLayout.visibility = View.GONE
            }
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 1211, any result other than RESULT_OK closes the activity. Other request
        // codes go to super, so fragments still receive their results.
        if (requestCode == 1211) {
            if (resultCode != RESULT_OK) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Reads the top back-stack entry and uses its name as the fragment tag.
        val index = supportFragmentManager.backStackEntryCount - 1
        val backEntry = supportFragmentManager.getBackStackEntryAt(index)
        val tag = backEntry.name
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        when {
            fragment is ResourcesFragment -> {
                // The resources view walks back through its own history before the user leaves the
                // tab.
                if (fragment.mResourceView.canGoBack()) {
                    fragment.mResourceView.goBack()
                } else {
                    // Setting selectedItemId fires the navigation listener, as a tab tap would,
                    // instead of popping the back stack.
                    bnvHome.selectedItemId = R.id.home_dashboard
                }
            }
            fragment is GraphMenuFragment || fragment is TutorialFragment -> {
                bnvHome.selectedItemId = R.id.home_dashboard
            }
            else -> {
                // Double-press to exit: the hint snackbar appears on every press here, and only a
                // press made while backPressed is already true leaves the app.
                Snackbar.make(
                        bnvHome,
                        getString(R.string.toast_message_press_back),
                        Snackbar.LENGTH_SHORT
                ).show()
                if (backPressed) {
                    finishAffinity()
                } else {
                    backPressed = true
                    SessionTimer(
                            this@HomeActivity,
                            2000,
                            1
                    ).start()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The result is discarded; the call creates SessionViewModel in this activity's store,
        // where fragments that request it with the activity as owner get the same instance.
        ViewModelProviders.of(this).get(SessionViewModel::class.java)
        bleViewModel =
                ViewModelProviders.of(this).get(BluetoothStatusViewModel::class.java)
        accountViewModel =
                ViewModelProviders.of(this).get(AccountViewModel::class.java)
        networkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        // Each clickable view shares HomeClickListener and is told apart by its index from 0 to 4.
        fabAddEntry.setOnClickListener(HomeClickListener(0, this))
        addEntrySession.setOnClickListener(HomeClickListener(1, this))
        sessionTimerIcon.setOnClickListener(HomeClickListener(2, this))
        addEntryBtnLayout.setOnClickListener(HomeClickListener(3, this))
        sessionTimerBtnLayout.setOnClickListener(
                HomeClickListener(
                        4,
                        this
                )
        )
        AWSMobileClient.getInstance().addUserStateListener(
                UserStateObserver(
                        this
                )
        )
        // An empty stored open_id sends the user to WXEntryActivity with the task cleared.
        if (WeChatPreferences.instance.getString("open_id", "").isEmpty()) {
            launchActivityWithClearStack(WXEntryActivity::class.java)
        }

        bnvHome.setOnNavigationItemSelectedListener(
                HomeNavigationListener(
                        this
                )
        )
        // The tabs keep their icons' own colours.
        bnvHome.itemIconTintList = null
        accountViewModel.loadUserId()
        // The dashboard is added as the first fragment in flHome; refreshSessionState and
        // onBackPressed look it up by tag.
        launchFragment(this, R.id.flHome, DashboardFragment(), true)
        analytics.logEvent("Dashboard", null)
        AppPreferences.instance.edit(UsernameEditor)
        networkViewModel.refreshBabies()
        networkViewModel.babyList.observe(this, UserProfileObserver(this))
        networkViewModel.getProfileStateLive().observe(this, ProfileStateObserver)
        // Fire the reminder receiver two seconds after start
        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val i = Intent(this, BootCompleteReceiver::class.java)
        // Because the request code is fixed and FLAG_UPDATE_CURRENT is used, each onCreate reuses
        // the same PendingIntent. setExact then replaces the previous alarm instead of adding
        // another.
        val pi = PendingIntent.getBroadcast(
                this,
                22222,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2000, pi)
        AppPreferences.instance.edit(
                ResetReminderEditorAction
        )
        ReminderUtils.setAlarmAtMidNight(this)
        // ShortcutManager and dynamic shortcuts exist only from API 25 (N_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java)
            val shortcutWater = ShortcutInfo.Builder(this, "water_shortcut")
                    .setShortLabel(getString(R.string.water_label))
                    .setLongLabel(getString(R.string.water_label))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_sheet_water))
                    .setIntent(createShortcutIntent(LogWaterActivity::class.java, false))
                    .build()
            val shortcutBreastFeed = ShortcutInfo.Builder(this, "breastfeed_shortcut")
                    .setShortLabel(getString(R.string.breastfeed_label))
                    .setLongLabel(getString(R.string.breastfeed_label))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_sheet_breastfeed))
                    .setIntent(createShortcutIntent(BreastfeedActivity::class.java, false))
                    .build()
            val shortcutDiaper = ShortcutInfo.Builder(this, "diaper_shortcut")
                    .setShortLabel(getString(R.string.diaper_label))
                    .setLongLabel(getString(R.string.diaper_label))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_sheet_diaper))
                    .setIntent(createShortcutIntent(DiapersActivity::class.java, true))
                    .build()
            val shortcutBottle = ShortcutInfo.Builder(this, "bottlefeed_shortcut")
                    .setShortLabel(getString(R.string.bottle_feed_label))
                    .setLongLabel(getString(R.string.bottle_feed_label))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_sheet_bottlefeeding))
                    .setIntent(createShortcutIntent(LogBottleActivity::class.java, true))
                    .build()
            // Assigning dynamicShortcuts replaces any previous set, so shortcuts are rebuilt on
            // each onCreate. The safe call covers a null service.
            shortcutManager?.dynamicShortcuts = listOf(shortcutWater, shortcutBreastFeed, shortcutBottle, shortcutDiaper)
        }
    }

    override fun onDestroy() {
        // The WeChat session is cleared unless the BLE connection status is exactly true, which
        // includes a null status.
        if (bleViewModel.connectionStatus.value != true) {
            weChatAuthService.clearSession(this)
        }
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // fetchAndActivate completes asynchronously, so the values read just below are those from
        // the last activation, not from this fetch.
        val remoteConfig = getRemoteConfig()
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(ConfigFetchListener(this))
        val appVersion = remoteConfig.getLong("android_force_update_version")
        val forceUpdateScreen = remoteConfig.getBoolean("android_show_force_update_screen")
        // For example, a remote version of 42 against an installed code of 40 takes the forced
        // path: a full-screen block if the flag is set, otherwise a one-time dialog.
        if (appVersion > getAppVersionCode(this)) {
            if (forceUpdateScreen) {
                launchActivityWithClearStack(ForceUpdateActivity::class.java)
            } else {
                if (!forceUpdateShown) {
                    forceUpdateShown = true
                    this.showActionDialog(
                            getString(R.string.force_update),
                            positiveBtnText = getString(R.string.play_store_update),
                            negativeBtnText = getString(R.string.cancel),

                            listener = ShowDialogAction(
                                    this
                            )

                    )
                }
            }
        } else {
            //In-app update check
            if (!updateChecked) {
                updateChecked = true
                try {
                    // Registering installListener lets a flexible download started from
                    // AppUpdateListener end in the restart snackbar. Exceptions are only printed,
                    // and updateChecked stays true, so no retry happens in this instance.
                    appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateListener(this))
                    appUpdateManager.registerListener(installListener)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // Runs on every resume, so the banner reflects sessions that changed while another screen
        // was in front.
        refreshSessionState()
        networkViewModel.refreshBabies()
    }

    // isChild sets is_child and the opposite from_user. The baby id is the "first_baby_id" value
    // at build time, and it stays in the shortcut until onCreate rebuilds the shortcuts.
    private fun createShortcutIntent(className: Class<*>?, isChild: Boolean): Intent {
        val args = Bundle()
        args.putString("baby_id", AppPreferences.instance.getString("first_baby_id", null))
        args.putBoolean("is_child", isChild)
        args.putBoolean("from_user", !isChild)
        args.putBoolean("is_from_shortcut", true)
        val intent = Intent(this, className)
        // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so ACTION_VIEW must
        // be set.
        intent.action = Intent.ACTION_VIEW
        intent.putExtras(args)
        return intent
    }
}
