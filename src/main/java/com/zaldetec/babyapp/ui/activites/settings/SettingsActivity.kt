/*
 * Runs the settings screen: onCreate restores the saved switches, the unit choice, the user name,
 * the app version and the linked policy texts, and hooks each button, radio and switch to shared
 * click and check listener classes, each with its own index. Baby details are filled in later,
 * when the view model's baby list arrives. Listeners outside the class reach its fields and steps
 * through the companion's static methods. onResume and onActivityResult refresh the view model, so
 * edits made on other screens show on return. Pump pairing and logout both check the live session
 * state before acting.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders

import cn.zaldetec.babyapp.R
import cn.zaldetec.babyapp.wxapi.WXEntryActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.BluetoothStatusViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService
import com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2
import com.zaldetec.babyapp.ui.activites.non_smartpump.FinishedState
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartPumpService
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity
import com.zaldetec.babyapp.ui.activites.pumpsetup.QRCodeScanningActivity
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils
import com.zaldetec.babyapp.ui.activites.reminders.TimerReceiver
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.zaldetec.babyapp.units.UnitSettings
import com.zaldetec.babyapp.units.ImperialMeasurement
import com.zaldetec.babyapp.util.WeChatPreferences
import com.zaldetec.babyapp.util.logErrorActivity
import com.zaldetec.babyapp.util.readBooleanPreference

import app.graphql.UserProfileQuery
import app.baby.BabySex

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettingsActivity : BaseActivity() {

  /**
   * Created in onCreate and scoped to this activity; its LiveData feeds the five observers
   * registered there, and refresh() reloads it.
   */
  internal lateinit var networkViewModel: BabyViewModel
  /**
   * One Calendar, created on first use and shared by every formatDate call, which overwrites its
   * year, month and day each time.
   */
  private val calendarLazy = lazy { Calendar.getInstance() }
  /**
   * Set by bindBabyProfiles only when the list has more than one entry, and stays null otherwise;
   * listeners read it through getSecondBabyId.
   */
  internal var secondBabyId: String? = null
  private lateinit var bleViewModel: BluetoothStatusViewModel
  /**
   * Id of the first baby in the latest list, null until bindBabyProfiles has run.
   */
  internal var firstBabyId: String? = null

  /**
   * Back goes to HomeActivity as a fresh stack rather than the previous screen, with a
   * left-to-right slide.
   */
  override fun onBackPressed() {
    launchActivityWithClearStack(HomeActivity::class.java)
    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_settings)
    networkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
    bleViewModel = ViewModelProviders.of(this).get(BluetoothStatusViewModel::class.java)
    setupToolbar(
        findViewById<Toolbar>(R.id.toolbar),
        true, 0,
        getString(R.string.toolbar_title_settings),
        0, false, 0)
    // Uses the same home-with-cleared-stack path as the system back button, through
    // BackButtonListener.
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(BackButtonListener(this))
    updatePumpLabel()
    findViewById<MaterialButton>(R.id.btSettingFeedback)
        .setOnClickListener(SettingsClickListener(1, this))
    findViewById<MaterialTextView>(R.id.tvSettingChangePwd)
        .setOnClickListener(SettingsClickListener(2, this))
    findViewById<TextView>(R.id.tvSettingAddPump)
        .setOnClickListener(SettingsClickListener(3, this))
    findViewById<MaterialButton>(R.id.btSettingLogout)
        .setOnClickListener(SettingsClickListener(4, this))
    findViewById<View>(R.id.watchTutorialsView)
        .setOnClickListener(SettingsClickListener(5, this))
    // Each control passes a distinct index to the shared listener class, which receives this
    // activity so it can call back into it.
    findViewById<MaterialButton>(R.id.tvAddBaby)
        .setOnClickListener(SettingsClickListener(6, this))
    findViewById<AppCompatImageView>(R.id.ivSettingEdit)
        .setOnClickListener(SettingsClickListener(7, this))
    findViewById<AppCompatImageView>(R.id.ivSettingEdit2)
        .setOnClickListener(SettingsClickListener(8, this))
    findViewById<SwitchCompat>(R.id.scSettingBreastfeed)
        .setOnCheckedChangeListener(SettingsCheckListener(0, this))
    findViewById<SwitchCompat>(R.id.scSettingNonSmartPump)
        .setOnCheckedChangeListener(SettingsCheckListener(1, this))
    findViewById<SwitchCompat>(R.id.scSettingSmartPump)
        .setOnCheckedChangeListener(SettingsCheckListener(2, this))
    findViewById<SwitchCompat>(R.id.scSettingWater)
        .setOnCheckedChangeListener(SettingsCheckListener(3, this))
    findViewById<SwitchCompat>(R.id.scSettingBottle)
        .setOnCheckedChangeListener(SettingsCheckListener(4, this))
    findViewById<RadioButton>(R.id.rbMetric)
        .setOnClickListener(SettingsClickListener(9, this))
    findViewById<RadioButton>(R.id.rbUS)
        .setOnClickListener(SettingsClickListener(0, this))
    // The check listeners are already attached, so restoring a stored value here fires them
    // whenever it differs from the switch's initial state in the layout.
    findViewById<SwitchCompat>(R.id.scSettingBreastfeed)
        .setChecked("breastfeeding".readBooleanPreference())
    findViewById<SwitchCompat>(R.id.scSettingNonSmartPump)
        .setChecked("non_smart_pump".readBooleanPreference())
    findViewById<SwitchCompat>(R.id.scSettingSmartPump)
        .setChecked("smart_pump".readBooleanPreference())
    findViewById<SwitchCompat>(R.id.scSettingWater)
        .setChecked("water".readBooleanPreference())
    findViewById<SwitchCompat>(R.id.scSettingBottle)
        .setChecked("bottle_feeding".readBooleanPreference())
    setBabyImages()
    // Five observers, all tied to this activity's lifecycle, so they stop delivering after it is
    // destroyed.
    networkViewModel.getRegisterLiveData().observe(this, SettingsErrorObserver(this))
    networkViewModel.getNotificationSaveResult().observe(this, NotificationSaveObserver(this))
    networkViewModel.getBabyList().observe(this, UserProfileObserver(this))
    networkViewModel.getStatusCheckResult().observe(this, StatusCheckObserver.INSTANCE)
    networkViewModel.getDeleteBabyResult().observe(this, SettingsResultObserver(this))
    // The second-baby group starts hidden; bindBabyProfiles shows it only when the list holds more
    // than one baby.
    findViewById<Group>(R.id.babygroup).setVisibility(View.GONE)
    findViewById<MaterialTextView>(R.id.tvSettingsName)
        .setText(AppPreferences.instance.getString("username", null))
    // With no stored value the default is false, so the US radio is selected.
    if (AppPreferences.instance.getBoolean("is_metric", false)) {
      findViewById<RadioButton>(R.id.rbMetric).setChecked(true)
    } else {
      findViewById<RadioButton>(R.id.rbUS).setChecked(true)
    }
    findViewById<TextView>(R.id.tvVersion).setText(
        try {
          "v" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
          e.printStackTrace()
        }.toString()
    )
    // This overwrites the username set above, so the label shows the stored nickname; with no
    // nickname stored it gets null.
    findViewById<MaterialTextView>(R.id.tvSettingsName)
        .setText(WeChatPreferences.instance.getString("user_nick_name", null))
    findViewById<MaterialTextView>(R.id.tvSettingChangePwd).setVisibility(View.INVISIBLE)
    val languageCode = getString(R.string.language_split_code)
    // Length of the linked phrase at the start of the localized terms and privacy texts
    val (termsEndIndex, privacyEndIndex) = when (languageCode) {
      "fr" -> 24 to 28
      "es" -> 15 to 22
      "zh" -> 4 to 4
      else -> 12 to 14
    }
    // The span covers characters 0 up to, but not including, the end index. For French that is 0
    // to 24, so only the opening phrase is clickable and the rest of the sentence stays plain.
    val termsSpannable =
        SpannableString(getString(R.string.terms_of_use)).also {
          it.setSpan(
              PolicyLinkSpan(this,
                  "http://www.vendor.example/3587.html?r=2", "服务协议"),
              0, termsEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
    val privacySpannable =
        SpannableString(getString(R.string.privacy_policy_)).also {
          it.setSpan(
              PolicyLinkSpan(this,
                  "http://www.vendor.example/3616.html?r=2", "隐私政策"),
              0, privacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
    findViewById<AppCompatTextView>(R.id.termsOfUserTv)
        .setText(termsSpannable, TextView.BufferType.SPANNABLE)
    findViewById<AppCompatTextView>(R.id.privacyPolicyTv)
        .setText(privacySpannable, TextView.BufferType.SPANNABLE)
    findViewById<AppCompatTextView>(R.id.termsOfUserTv).setVisibility(View.VISIBLE)
    findViewById<AppCompatTextView>(R.id.privacyPolicyTv).setVisibility(View.VISIBLE)
    // Without LinkMovementMethod the TextView does not pass taps to the clickable spans, so the
    // policy links would not respond.
    findViewById<AppCompatTextView>(R.id.termsOfUserTv).setMovementMethod(
        LinkMovementMethod.getInstance())
    findViewById<AppCompatTextView>(R.id.privacyPolicyTv).setMovementMethod(
        LinkMovementMethod.getInstance())
  }

  override fun onResume() {
    super.onResume()
    // Reloads whenever the screen returns to the foreground, including after the profile or pump
    // screens started from here.
    networkViewModel.refresh()
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    networkViewModel.refresh()
  }

  /**
   * Wraps the key and switch state in a BooleanPreferenceSetter and applies it through
   * AppPreferences.edit; listeners reach it through the companion.
   */
  internal fun runWithPreference(flagKey: String, isChecked: Boolean) {
    AppPreferences.instance.edit(BooleanPreferenceSetter(flagKey, isChecked))
  }

  /**
   * Rebuilds a broadcast PendingIntent with the same request code and TimerReceiver target. The
   * system treats it as matching the one registered earlier, so AlarmManager.cancel removes that
   * alarm.
   */
  private fun cancelReminderAlarm(pendingIntentId: Int) {
    val alarmManager: AlarmManager =
        getSystemService("alarm").let { it as AlarmManager }
    alarmManager.cancel(
        PendingIntent.getBroadcast(
            applicationContext,
            pendingIntentId,
            Intent(applicationContext, TimerReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
  }

  /**
   * The button text doubles as the pump state: onAddPumpClicked compares it with the add label to
   * choose between pairing and forgetting. The two strings here must stay the ones it checks.
   */
  internal fun updatePumpLabel() {
    val pumpId = AppPreferences.instance.getString("pump_sl_no", null)
    if (pumpId.isEmpty()) {
      findViewById<TextView>(R.id.tvSettingsSmartpumpSlNo)
          .setText(getString(R.string.setting_smartpump_not_connected))
      findViewById<TextView>(R.id.tvSettingAddPump)
          .setText(getString(R.string.setting_add_smartpump))
    } else {
      findViewById<TextView>(R.id.tvSettingsSmartpumpSlNo)
          .setText(getString(R.string.setting_connected_device, pumpId))
      findViewById<TextView>(R.id.tvSettingAddPump)
          .setText(getString(R.string.setting_forget_smartpump))
    }
  }

  private fun showLogoutConfirmation() {
    // An empty mutation queue means nothing is waiting to upload, so the synced message is shown;
    // otherwise the alert warns that unsynced changes remain. Either way the logout choice leads
    // to performLogout.
    if (AppSyncClientHolder.getClient().isMutationQueueEmpty()) {
      showAlert(getString(R.string.logout_account_synced),
          getString(R.string.alert_title_logout),
          getString(R.string.alert_button_logout),
          getString(R.string.alert_button_not_now),
          positiveAction = { performLogout() })
    } else {
      showAlert(getString(R.string.logout_account_not_synced),
          getString(R.string.alert_title_logout),
          getString(R.string.alert_button_not_now),
          getString(R.string.alert_button_logout),
          { performLogout() })
    }
  }

  /**
   * Parses a "yyyy-MM-dd" value with an optional trailing Z. For example, "2021-03-05Z" becomes
   * year 2021, Calendar.MONTH 2 (months count from zero) and day 5, which formats as "Mar 05,
   * 2021" in an English locale. An empty input gives "".
   */
  private fun formatDate(
      calendar: Calendar, formattedDate: String
  ) =
      if (formattedDate.isEmpty()) "" else formattedDate.removeSuffix("Z")
          .split("-").let {
        calendar.set(Calendar.YEAR, it[0].toInt())
        calendar.set(Calendar.MONTH, it[1].toInt() - 1)
        calendar.set(Calendar.DAY_OF_MONTH, it[2].toInt())
        SimpleDateFormat("MMM dd, yyyy",
            Locale.getDefault()).format(calendar.time)
      }

  /**
   * Tears down the signed-in state in order: it stops running sessions, removes shortcuts, cancels
   * alarms and reminders, and clears preferences, caches, WeChat data and notifications. It then
   * starts WXEntryActivity as a new task.
   */
  internal fun performLogout() {
    bleViewModel.getConnectionStatus().value?.let {
      weChatAuthService.EmailFieldUtils.resetSession(this)
    }
    // Only a breastfeeding session that is not idle is sent back to the idle state; a null state
    // is left alone.
    BreastfeedingService.stateLive.value?.let {
      if (it != IdleState2.instance) {
        BreastfeedingService.sendCommand(this,
            IdleState2.instance)
      }
    }
    NonSmartPumpService.stoppedLiveData.value?.let {
      if (!it) {
        NonSmartPumpService.requestStop(this)
      }
    }
    // ShortcutManager exists only from API 25 (N_MR1), so older devices skip this step.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }
    // Cancels the reminder alarms with request codes 1 to 6, each matched by cancelReminderAlarm.
    cancelReminderAlarm(1)
    cancelReminderAlarm(4)
    cancelReminderAlarm(5)
    cancelReminderAlarm(2)
    cancelReminderAlarm(3)
    cancelReminderAlarm(6)
    weChatAuthService.EmailFieldUtils.resetSession(this)
    ReminderUtils.cancelAndClearReminders(this,
        getSystemService("alarm") as AlarmManager)
    AppPreferences.instance.edit(IdClearingEditor.first)
    AppPreferences.instance.edit(IdClearingEditor.second)
    // The unit is set to imperial both before and after the preferences are cleared, so the
    // in-memory unit matches the cleared default.
    UnitSettings.setMeasurement(ImperialMeasurement)
    AppPreferences.instance.clear()
    // If clearing caches fails here, an alert is shown but logout carries on.
    try {
      AppSyncClientHolder.getClient().clearCaches()
    } catch (exception: Exception) {
      showAlert(title = getString(R.string.logout_failed_alert),
          positiveAction = EmptyAction.INSTANCE)
    }
    WeChatPreferences.instance.edit(ClearOpenIdAction.INSTANCE)
    WeChatPreferences.instance.clear()
    val notMgr = getSystemService(NotificationManager::class.java)
    notMgr?.cancelAll()
    UnitSettings.setMeasurement(ImperialMeasurement)
    // If clearCaches throws this time, the stack trace is printed and navigation is skipped,
    // leaving the user on this screen.
    try {
      AppSyncClientHolder.getClient().clearCaches()
      val switchToWelcome = Intent(this,
          WXEntryActivity::class.java).apply {
        // CLEAR_TASK with NEW_TASK removes every activity of the old task; finishAffinity also
        // closes this activity and those below it with the same affinity.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
      }
      startActivity(switchToWelcome)
      overridePendingTransition(R.anim.enter_from_right,
          R.anim.exit_to_left)
      finishAffinity()
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  /**
   * Does nothing for a null list. A non-null list is assumed to hold at least one baby, because
   * index 0 is read without a check. Babies after the second are not shown.
   */
  internal fun bindBabyProfiles(babyList: List<UserProfileQuery.Baby>?) {
    babyList?.run {
      logErrorActivity(this@SettingsActivity, "baby name  --->  ".plus(this[0].id))
      val babyName = this[0].name
      findViewById<TextInputEditText>(R.id.etSettingsBabyName)
          .setText(babyName)
      firstBabyId = this[0].id
      // Date fields are filled and then disabled only when the value exists; changes go through
      // the edit icons instead.
      this[0].dateExpected?.run {
        findViewById<TextInputEditText>(R.id.etSettingsExpected)
            .setText(formatDate(getCurrentCalendar(), this))
        findViewById<TextInputEditText>(R.id.etSettingsExpected)
            .setEnabled(false)
      }
      findViewById<TextInputEditText>(R.id.etSettingsGender)
          .setText(getGenderLabel(this[0].gender))
      this[0].dateOfBirth?.run {
        findViewById<TextInputEditText>(R.id.etSettingsActual)
            .setText(formatDate(getCurrentCalendar(), this))
        findViewById<TextInputEditText>(R.id.etSettingsActual)
            .setEnabled(false)
      }
      // With two or more babies, the second group is shown and the add-baby button is hidden,
      // since only two profiles fit this screen.
      if (this.size > 1) {
        findViewById<Group>(R.id.babygroup).setVisibility(View.VISIBLE)
        findViewById<MaterialButton>(R.id.tvAddBaby).setVisibility(View.GONE)
        secondBabyId = this[1].id
        val babyName2 = this[1].name
        findViewById<TextInputEditText>(R.id.etSettingsBabyName2)
            .setText(babyName2)
        findViewById<TextInputEditText>(R.id.etSettingsBabyName2)
            .setEnabled(false)
        this[1].dateExpected?.run {
          findViewById<TextInputEditText>(R.id.etSettingsExpected2)
              .setText(formatDate(getCurrentCalendar(), this))
          findViewById<TextInputEditText>(R.id.etSettingsExpected2)
              .setEnabled(false)
        }
        this[1].dateOfBirth?.run {
          findViewById<TextInputEditText>(R.id.etSettingsActual2)
              .setText(formatDate(getCurrentCalendar(), this))
          findViewById<TextInputEditText>(R.id.etSettingsActual2)
              .setEnabled(false)
        }
        findViewById<TextInputEditText>(R.id.etSettingsGender2)
            .setText(getGenderLabel(this[1].gender))
      } else {
        findViewById<Group>(R.id.babygroup).setVisibility(View.GONE)
        findViewById<MaterialButton>(R.id.tvAddBaby).setVisibility(View.VISIBLE)
      }
    }
  }

  /**
   * Anything other than FEMALE or MALE, including null, shows an empty label.
   */
  private fun getGenderLabel(gender: BabySex?): String {
    return if (gender == BabySex.FEMALE) getString(
        R.string.settings_gender_f) else if (gender ==
        BabySex.MALE) getString(R.string.settings_gender_m) else ""
  }

  /**
   * Opens BabyProfileActivity in edit mode with the baby's details in the extras; a null gender is
   * sent as "na".
   */
  internal fun openEditProfile(
      userIdKey: String?,
      babyName: String?,
      dateExpected: String?,
      actualDOB: String?,
      gender: String?,
      firstBabyName: String?
  ) {
    startActivityFromLeft(BabyProfileActivity::class.java,
        Bundle().apply {
          putBoolean("edit_profile", true)
          putString("baby_id", userIdKey)
          putString("baby_name", babyName)
          putString("actual_date", actualDOB)
          putString("expected_date", dateExpected)
          putString("baby_gender", gender ?: "na")
          putString("first_baby_name", firstBabyName)
        })
  }

  /**
   * Sets fixed drawables for both baby pictures; the companion's refreshBabyImages calls it again.
   */
  internal fun setBabyImages() {
    findViewById<AppCompatImageView>(R.id.ivSettingsBaby)
        .setImageResource(R.drawable.ic_baby)
    findViewById<AppCompatImageView>(R.id.ivSettingsBaby2)
        .setImageResource(R.drawable.ic_baby_2)
  }

  /**
   * Pairing starts only when the button shows the add label. It logs an analytics event, marks the
   * flow as started from settings, and opens QR scanning with a flag telling that screen where it
   * came from.
   */
  internal fun onAddPumpClicked() {
    findViewById<TextView>(R.id.tvSettingAddPump).let {
      if (it.getText() == getString(R.string.setting_add_smartpump)) {
        AnalyticsHelper.withFirebaseAnalytics(
            AnalyticsEventNoOp.INSTANCE)
        weChatAuthService.EmailFieldUtils.setFromSettings(true)
        startActivityFromLeft(QRCodeScanningActivity::class.java,
            Bundle().apply {
              putBoolean("settings_add_smartpump", true)
            })
      } else {
        // A null connection status counts as not connected, so it leads to the removal
        // confirmation below.
        if (bleViewModel.getConnectionStatus()
                .value != null && bleViewModel.getConnectionStatus()
                .value == true) {
          showAlert(getString(R.string.alert_smartpump_turn_off),
              positiveAction = NoOpAction.INSTANCE)
        } else {
          showAlert(getString(R.string.alert_remove_pump_sl_no),
              negativeText = getString(R.string.cancel),
              positiveAction = SignOutAction(this))
        }
      }
    }
  }

  internal fun onLogoutClicked() {
    try {
      // Checks in priority order, and the first match wins: a connected smart pump, then a
      // non-smart pump state other than FinishedState, then a breastfeeding state other than idle.
      // A null state counts as no session.
      val activeSession = when {
        bleViewModel.getConnectionStatus().value == true -> getString(R.string.sheet_smartpump)
        (NonSmartPumpService.stateLiveData.value != null && NonSmartPumpService.stateLiveData.value !=
            FinishedState) -> getString(R.string.sheet_non_smartpump)
        (BreastfeedingService.stateLive.value != null && BreastfeedingService.stateLive.value !=
            IdleState2.instance) -> getString(R.string.breastfeed_label)
        else -> ""
      }
      // Any running session blocks logout; the alert only lets the user dismiss it.
      if (activeSession.isNotBlank()) {
        showAlert(
            getString(R.string.alert_running_sessions),
            positiveAction = NoOpAction2.first
        )
      } else {
        if (isNetworkAvailable()) {
          showLogoutConfirmation()
        } else {
          // API 29 and later open the system internet connectivity panel so the user can get
          // online; older versions only show a text alert.
          if (Build.VERSION.SDK_INT >= 29) {
            startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
          } else {
            showAlert(getString(R.string.alert_check_for_internet))
          }
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      showAlert(getString(R.string.logout_failed_alert),
          positiveAction = NoOpAction2.second)
    }
  }

  /**
   * Returns null for a missing or blank text, so "   " gives null and " Ann " is returned
   * unchanged with its spaces.
   */
  internal fun textOrNull(input: TextInputEditText) =
      input.text?.toString()?.let {
    if (it.isBlank()) null else it
  }

  /**
   * Every caller gets the same Calendar instance, so a date set by one call stays in it until the
   * next formatDate call overwrites it.
   */
  private fun getCurrentCalendar() = calendarLazy.value

  /** Shows the pump's serial number, or that none is paired, and the add or forget label. */
  internal fun refreshPumpLabel() = updatePumpLabel()

  /** Puts the two babies' pictures back. */
  internal fun refreshBabyImages() = setBabyImages()

  /**
   * The screen's steps and fields for the click and check listeners written in Java, which reach
   * them through these static methods.
   */
  companion object {
    // Gives Java listeners the activity's view model, which is set in onCreate; calling before
    // onCreate throws because the property is lateinit.
    @JvmStatic
    fun getNetworkViewModel(activity: SettingsActivity): BabyViewModel = activity.networkViewModel

    // Null until bindBabyProfiles has received a list.
    @JvmStatic
    fun getFirstBabyId(activity: SettingsActivity): String? = activity.firstBabyId

    @JvmStatic
    fun getSecondBabyId(activity: SettingsActivity): String? = activity.secondBabyId

    // Forwards to the instance method so a switch's check listener can store its flag.
    @JvmStatic
    fun runWithPreference(activity: SettingsActivity, flagKey: String, isChecked: Boolean) =
        activity.runWithPreference(flagKey, isChecked)

    @JvmStatic
    fun onAddPumpClicked(activity: SettingsActivity) = activity.onAddPumpClicked()

    @JvmStatic
    fun onLogoutClicked(activity: SettingsActivity) = activity.onLogoutClicked()

    // Lets Java listeners read an edit field's text with blank text turned into null.
    @JvmStatic
    fun textOrNull(activity: SettingsActivity, input: TextInputEditText): String? = activity.textOrNull(input)

    // Forwards every argument unchanged; the "na" default for a null gender is applied in the
    // instance method.
    @JvmStatic
    fun openEditProfile(
        activity: SettingsActivity,
        userIdKey: String?,
        babyName: String?,
        dateExpected: String?,
        actualDOB: String?,
        gender: String?,
        firstBabyName: String?
    ) = activity.openEditProfile(userIdKey, babyName, dateExpected, actualDOB, gender, firstBabyName)
  }
}
