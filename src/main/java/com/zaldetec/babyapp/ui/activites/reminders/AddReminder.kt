/*
 * Creates or edits one reminder, either for the mother (ScheduledActivity) or for a baby
 * (RecurringEvent), starting from the launching intent's extras and an optional EditReminder
 * passed under "bundle". The date picker leads into the time picker, and both write into
 * alarmDateTime, the one calendar from which the shown time, the saved dates and the armed alarm
 * are taken. Saving runs validateAndSave, which sends the reminder to BabyViewModel, cancels the
 * alarm armed for the old values and arms a new one; the view model's answers come back through
 * the observers registered in onCreate. updateExistingReminder and updateSingleReminder cut a
 * reminder at the day before its currentDateTimeInMillis and then split, shorten or delete it.
 * Pressing back rebuilds an EditReminder from the form and compares it with the one received to
 * decide whether to ask before discarding.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import app.baby.FeedingType as ActivityTypeValue
import app.baby.RecurringEvent
import app.baby.ScheduledActivity
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService.getTextString
import com.zaldetec.babyapp.RestApi.weChatAuthService.show_toast
import com.zaldetec.babyapp.data.EditReminder
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment
import com.zaldetec.babyapp.ui.dashboard.TimePickerDialog
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.*
import kotlinx.android.synthetic.main.activity_add_reminder.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class AddReminder : BaseActivity() {

    /**
     * Assigned in onCreate from ViewModelProviders; any use before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var networkViewModel: BabyViewModel
    /**
     * Set in onCreate from "is_child", then replaced by the edited reminder's value; true selects
     * baby reminders (RecurringEvent) and false selects mother reminders (ScheduledActivity).
     */
    internal var isChild: Boolean? = null
    /**
     * True only when an EditReminder was passed in; onBackPressed then asks before leaving
     * whenever the form differs from that reminder.
     */
    private var showDiscardPrompt = false
    /**
     * The edited reminder's currentDateTimeInMillis; it stays 0 for a new reminder, which makes
     * cancelAlarmAndNotification do nothing.
     */
    private var currentDateTimeMillis = 0L
    var onDismissCallback: () -> Unit = { }
    /**
     * Read from the "baby_status" extra and handed out only through the companion's getBabyStatus.
     */
    internal var babyStatus = false
    /**
     * Zero-based index into babyNameOptions, which is the baby number minus one: baby 2 is stored
     * as 1.
     */
    internal var selectedBabyAge = 0
    /**
     * Whether the reminder being edited was recurring when the screen opened; validateAndSave
     * compares it with the current repeat choice to detect a one-time reminder that was turned
     * recurring.
     */
    internal var isRecurring = false
    internal var babyName = ""
    internal var babyId = ""
    /**
     * The chosen activity as its displayed, localized label; getActivityType maps it to the enum,
     * and the summary toast shows it as it is.
     */
    internal var activity = ""
    /**
     * onCreate replaces this with the localized No or Everyday label before the first
     * showReminderTime call, which compares it against repeatNoLabel.
     */
    internal var repeatOption = "No"
    /**
     * Taken from the edited reminder's isEditReminder flag. It picks the toolbar title, locks the
     * activity choice, keeps a recurring reminder's stored end date, and allows the date move in
     * validateAndSave.
     */
    private var isEditMode = false
    /**
     * Cleared by updateExistingReminder and updateSingleReminder, so that showSavedMessage goes
     * home without the summary toast.
     */
    private var shouldShowSummary = true
    /**
     * Becomes true once a time is picked or setEditEnabled is called; refreshSaveButtonState reads
     * it to enable the edit-mode save button.
     */
    private var isEditEnabled = false
    /**
     * Filled in onCreate: two feeding choices for a baby and four choices for the mother.
     */
    internal var activityOptions: Array<String> = emptyArray()
    /**
     * Lazy because getString needs the activity's resources, and a field initializer would run
     * before the activity is attached.
     */
    internal val repeatOptions by lazy {
        arrayOf(getString(R.string.reminder_no), getString(R.string.reminder_everyday))
    }
    internal val repeatNoLabel by lazy { getString(R.string.reminder_no) }
    internal val repeatEverydayLabel by lazy { getString(R.string.reminder_everyday) }
    /**
     * Read once from the "bundle" extra; null means a new reminder, and the edit-mode branches
     * depend on it being non-null.
     */
    internal val editReminder by lazy {
        intent?.extras?.getParcelable<EditReminder>("bundle")
    }
    /**
     * The one calendar that holds the chosen date and time. The pickers, onCreate and
     * validateAndSave change it in place, and every save and alarm reads from it.
     */
    internal val alarmDateTime by lazy { Calendar.getInstance() }
    private val alarmManager by lazy { getSystemService(ALARM_SERVICE) as AlarmManager }
    /**
     * Created on first use: the edited reminder's id, or else a random UUID that stays fixed for
     * the life of the screen. sendReminderRequest deletes by this id.
     */
    private val reminderId by lazy { editReminder?.reminderId ?: UUID.randomUUID().toString() }
    /**
     * Built once, on first use, from the stored baby count.
     */
    internal val babyNameOptions by lazy { buildBabyNameOptions() }

    /**
     * Opens the date picker preset to alarmDateTime's day, month (zero-based, as Calendar gives
     * it) and year; the choice goes to dateSetListener, which then opens the time picker.
     */
    internal fun showDatePicker() {
        val calendar = alarmDateTime
        DatePickerFragment.newInstance(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.YEAR),
            true
        ).apply {
            setOnDateSelectedListener(dateSetListener)
        }.show(supportFragmentManager, "calendar_dashboard")
    }

    /**
     * Presets the time picker to the current clock time, not to alarmDateTime; the choice goes to
     * timeSetListener.
     */
    internal fun showTimePicker() {
        val instance = Calendar.getInstance()
        TimePickerDialog.newInstance(
            instance.get(Calendar.HOUR_OF_DAY),
            instance.get(Calendar.MINUTE)
        ).apply {
            setOnTimeSetListener(timeSetListener)
        }.show(supportFragmentManager, "time")
    }

    internal fun cancelAlarmAndNotification() {
        // Only an edited reminder has an armed alarm to remove; for a new reminder
        // currentDateTimeMillis is 0 and nothing happens.
        if (currentDateTimeMillis != 0L) {
            val instance = Calendar.getInstance()
            instance.timeInMillis = currentDateTimeMillis
            // Uses the edited reminder's stored dates, not the form's, so that the alarm armed for
            // the old values is found. Each !! throws if currentDateTimeMillis is set but the
            // reminder or one of these values is missing.
            val startDate = editReminder?.startDateUTC!!
            val endDate = editReminder?.endDateUTC!!
            // The activity used for the id below is the form's; onCreate makes the activity choice
            // unclickable in edit mode.
            val armedAlarmTime = getArmedAlarmTime(
                calendar = instance,
                startDateUTC = startDate,
                endDateUTC = endDate,
                eventTimeUTC = editReminder?.eventTimeUTC,
                recurring = editReminder?.isRecurring!!
            )
            // The alarm id is derived from the activity type plus the armed alarm time, so it
            // must be computed exactly as when the alarm was set, or the old alarm is not matched.
            val alarmId = getAlarmId(getActivityType(activity), armedAlarmTime)
            cancelAlarm(this, alarmId, alarmManager)
            // The cast is nullable, so a missing service skips the notification cancel instead of
            // throwing.
            val systemService = getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            systemService?.cancel(alarmId)
        }
    }

    // Ends the current reminder yesterday and continues it as a new recurring reminder from tomorrow
    internal fun updateExistingReminder() {
        val calendar = Calendar.getInstance()
        val existingReminder = editReminder ?: return
        calendar.timeInMillis = existingReminder.reminderTimeStamp
        val endDateReminder = Calendar.getInstance()
        endDateReminder.timeInMillis = existingReminder.currentDateTimeInMillis
        copyTimeOfDay(endDateReminder, calendar)
        // endDateReminder now falls one day before currentDateTimeInMillis: for an occurrence on
        // day 10, the old part ends on day 9.
        endDateReminder.add(Calendar.DATE, -1)
        // Makes showSavedMessage skip its summary toast for the changes made here.
        shouldShowSummary = false

        // A null isChild takes the baby branch here.
        if (isChild == false) {
            // The old reminder, with the same id and start date, now ending on the day before the
            // edited occurrence.
            val userReminderInput = ScheduledActivity.builder().apply {
                setId(existingReminder.reminderId)
                setActivityType(getActivityType(existingReminder.activity))
                setEndDate(endDateReminder.formatAwsDateUtc())
                // For the mother's reminder, a blank babyId is sent as null.
                setBabyId(if (this@AddReminder.babyId.isBlank()) null else this@AddReminder.babyId)
                setRecurring(true)
                setStartDate(existingReminder.startDateUTC)
                setEventTime(endDateReminder.formatEventTimeUtc())
            }
            // Starting from day 9, adding 2 gives day 11: the continuation starts the day after
            // the edited occurrence, which is left out of both parts.
            endDateReminder.add(Calendar.DATE, 2)
            val newUserReminderInput = ScheduledActivity.builder().apply {
                setId(UUID.randomUUID().toString())
                setActivityType(getActivityType(existingReminder.activity))
                // RECURRING marks an open end; the branches below put back the old end date when
                // the series had one.
                setEndDate("RECURRING")
                setBabyId(if (this@AddReminder.babyId.isBlank()) null else this@AddReminder.babyId)
                setRecurring(true)
                setStartDate(endDateReminder.formatAwsDateUtc())
                setEventTime(endDateReminder.formatEventTimeUtc())
            }
            // True when the reminder's timestamp and the edited occurrence both fall on today.
            if (DateUtils.isToday(existingReminder.reminderTimeStamp)
                && DateUtils.isToday(existingReminder.currentDateTimeInMillis)
            ) {
                val endDateUTC = existingReminder.endDateUTC
                // A series with an end date of today has nothing left after today, so the whole
                // reminder is deleted.
                if (endDateUTC != null && endDateUTC != "RECURRING"
                    && DateUtils.isToday(parseDateAndTimeToMillis(existingReminder.endDateUTC, existingReminder.eventTimeUTC))
                ) {
                    sendReminderRequest()
                } else {
                    // A null end date passes this check and is set as null here, whereas the
                    // branches below turn a null end date into RECURRING.
                    if (existingReminder.endDateUTC != "RECURRING") {
                        newUserReminderInput.setEndDate(existingReminder.endDateUTC)
                    }
                    // Sends the shortened old part and the continuation together.
                    networkViewModel.replaceUserReminders(
                        listOf(userReminderInput.build(), newUserReminderInput.build())
                    )
                }
            } else {
                // Compares the old part's start with its new end, both at the event time. If the
                // series started on day 10 and would now end on day 9, the old part is empty.
                val startMillis = parseDateAndTimeToMillis(
                    userReminderInput.build().startDate(),
                    userReminderInput.build().eventTime()
                )
                if (startMillis > parseDateAndTimeToMillis(
                        userReminderInput.build().endDate(),
                        userReminderInput.build().eventTime()
                    )
                ) {
                    // A one-day reminder has nothing to continue, so it is deleted.
                    if (existingReminder.startDateUTC == existingReminder.endDateUTC) {
                        sendReminderRequest()
                    } else {
                        // Otherwise the continuation takes the original id and end date, so the
                        // same reminder simply moves its start to the day after; the empty old
                        // part is never sent.
                        newUserReminderInput.setId(existingReminder.reminderId)
                        newUserReminderInput.setEndDate(existingReminder.endDateUTC ?: "RECURRING")
                        networkViewModel.saveUserReminder(newUserReminderInput)
                    }
                } else {
                    // The normal split: the old part ends the day before, and the new part carries
                    // the original end date, or RECURRING when there was none.
                    newUserReminderInput.setEndDate(existingReminder.endDateUTC ?: "RECURRING")
                    networkViewModel.saveUserReminders(
                        listOf(userReminderInput.build(), newUserReminderInput.build())
                    )
                }
            }
        } else {
            // The same steps for a baby reminder, built as a RecurringEvent, with babyId always
            // set even when it is blank.
            val babyReminderInput = RecurringEvent.builder().apply {
                setId(existingReminder.reminderId)
                setActivityType(getActivityType(existingReminder.activity))
                setEndDate(endDateReminder.formatAwsDateUtc())
                setRecurring(true)
                setStartDate(existingReminder.startDateUTC)
                setEventTime(endDateReminder.formatEventTimeUtc())
                setBabyId(this@AddReminder.babyId)
            }
            endDateReminder.add(Calendar.DATE, 2)
            val newBabyReminderInput = RecurringEvent.builder().apply {
                setId(UUID.randomUUID().toString())
                setActivityType(getActivityType(existingReminder.activity))
                setEndDate("RECURRING")
                setRecurring(true)
                setStartDate(endDateReminder.formatAwsDateUtc())
                setEventTime(endDateReminder.formatEventTimeUtc())
                setBabyId(this@AddReminder.babyId)
            }
            if (DateUtils.isToday(existingReminder.reminderTimeStamp)
                && DateUtils.isToday(existingReminder.currentDateTimeInMillis)
            ) {
                val endDateUTC = existingReminder.endDateUTC
                if (endDateUTC != null && endDateUTC != "RECURRING"
                    && DateUtils.isToday(parseDateAndTimeToMillis(existingReminder.endDateUTC, existingReminder.eventTimeUTC))
                ) {
                    sendReminderRequest()
                } else {
                    if (existingReminder.endDateUTC != "RECURRING") {
                        newBabyReminderInput.setEndDate(existingReminder.endDateUTC)
                    }
                    networkViewModel.replaceBabyReminders(
                        listOf(babyReminderInput.build(), newBabyReminderInput.build())
                    )
                }
            } else {
                val startMillis = parseDateAndTimeToMillis(
                    babyReminderInput.build().startDate(),
                    babyReminderInput.build().eventTime()
                )
                if (startMillis > parseDateAndTimeToMillis(
                        babyReminderInput.build().endDate(),
                        babyReminderInput.build().eventTime()
                    )
                ) {
                    if (existingReminder.startDateUTC == existingReminder.endDateUTC) {
                        sendReminderRequest()
                    } else {
                        newBabyReminderInput.setId(existingReminder.reminderId)
                        newBabyReminderInput.setEndDate(existingReminder.endDateUTC ?: "RECURRING")
                        networkViewModel.saveBabyReminder(newBabyReminderInput)
                    }
                } else {
                    newBabyReminderInput.setEndDate(existingReminder.endDateUTC ?: "RECURRING")
                    networkViewModel.saveBabyReminders(
                        listOf(babyReminderInput.build(), newBabyReminderInput.build())
                    )
                }
            }
        }
    }

    // Ends the current reminder yesterday, or deletes it when it would end before it starts
    internal fun updateSingleReminder() {
        val calendar = Calendar.getInstance()
        val existingReminder = editReminder ?: return
        calendar.timeInMillis = existingReminder.reminderTimeStamp
        val reminderStartTime = existingReminder.currentDateTimeInMillis
        val endDateReminder = Calendar.getInstance()
        endDateReminder.timeInMillis = reminderStartTime
        copyTimeOfDay(endDateReminder, calendar)
        // The reminder will end on the day before currentDateTimeInMillis; unlike in
        // updateExistingReminder, nothing continues after it.
        endDateReminder.add(Calendar.DATE, -1)
        shouldShowSummary = false

        // A null isChild takes the baby branch here.
        if (isChild == false) {
            val userReminderInput = ScheduledActivity.builder().apply {
                setActivityType(getActivityType(existingReminder.activity))
                setId(existingReminder.reminderId)
                setEndDate(endDateReminder.formatAwsDateUtc())
                setRecurring(true)
                setStartDate(existingReminder.startDateUTC)
                setEventTime(endDateReminder.formatAwsTimeUtc())
            }
            // When both the timestamp and the edited occurrence are today, the reminder is deleted
            // outright.
            if (DateUtils.isToday(existingReminder.reminderTimeStamp)
                && DateUtils.isToday(existingReminder.currentDateTimeInMillis)
            ) {
                sendReminderRequest()
            } else {
                val startMillis = parseDateAndTimeToMillis(
                    userReminderInput.build().startDate(),
                    userReminderInput.build().eventTime()
                )
                // If the reminder started on the edited day, ending it the day before would leave
                // nothing, so it is deleted; otherwise the shortened reminder is saved under its
                // own id.
                if (startMillis > parseDateAndTimeToMillis(
                        userReminderInput.build().endDate(),
                        userReminderInput.build().eventTime()
                    )
                ) {
                    sendReminderRequest()
                } else {
                    networkViewModel.saveUserReminder(userReminderInput)
                }
            }
        } else {
            // The baby version of the same steps, using RecurringEvent and the babyId.
            val babyReminderInput = RecurringEvent.builder().apply {
                setActivityType(getActivityType(existingReminder.activity))
                setId(existingReminder.reminderId)
                setEndDate(endDateReminder.formatAwsDateUtc())
                setRecurring(true)
                setStartDate(existingReminder.startDateUTC)
                setEventTime(endDateReminder.formatAwsTimeUtc())
                setBabyId(this@AddReminder.babyId)
            }
            if (DateUtils.isToday(existingReminder.reminderTimeStamp)
                && DateUtils.isToday(existingReminder.currentDateTimeInMillis)
            ) {
                sendReminderRequest()
            } else {
                val startMillis = parseDateAndTimeToMillis(
                    babyReminderInput.build().startDate(),
                    babyReminderInput.build().eventTime()
                )
                if (startMillis > parseDateAndTimeToMillis(
                        babyReminderInput.build().endDate(),
                        babyReminderInput.build().eventTime()
                    )
                ) {
                    sendReminderRequest()
                } else {
                    networkViewModel.saveBabyReminder(babyReminderInput)
                }
            }
        }
    }

    private fun getRepeatOptionFlag(): Boolean {
        // Any shown repeat text other than the No label counts as recurring, including empty text.
        return tvRepeat.text.toString() != getString(R.string.reminder_no)
    }

    private val dateSetListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            // Only the date fields change, so the earlier time of day is kept until the time
            // picker, opened next, overwrites the hour and minute.
            alarmDateTime.apply {
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.MONTH, month)
            }
            showTimePicker()
        }
    }

    private val timeSetListener = object : TimePickerDialog.TimeSelectedListener {
        override fun onTimeSelected(hour: Int, minute: Int, unit: String) {
            // Treats hour as a 12-hour value: 3 with PM becomes 15, and 3 with AM stays 3.
            alarmDateTime.set(Calendar.HOUR_OF_DAY, if (unit == "PM") hour + 12 else hour)
            alarmDateTime.set(Calendar.MINUTE, minute)
            // A picked time counts as a change even if it is refused below, so the edit save
            // button is enabled.
            isEditEnabled = true
            refreshSaveButtonState()
            // A time that is not in the future is refused unless the repeat shows Everyday.
            // alarmDateTime already holds the refused time; only tvTime keeps its old text.
            if (!Date().before(alarmDateTime.time) && tvRepeat.text != repeatEverydayLabel) {
                show_toast(getString(R.string.toast_alarm_for_future))
                return
            }
            // An hour of 0 with PM is shown as 12, the same adjustment that onCreate makes.
            showReminderTime(unit, if (unit == "PM" && hour == 0) hour + 12 else hour, minute)
        }
    }

    internal fun finishWithResult() {
        // Returns result code 5100, then slides the screen out; the transition is set after
        // finish() so that it applies to this screen's closing.
        setResult(5100)
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    internal fun showSavedMessage() {
        // The toast picks the multiple or single text from the current repeat choice and fills in
        // the activity label and the shown time; home is opened in either case.
        if (shouldShowSummary) {
            show_toast(
                getString(
                    if (getRepeatOptionFlag())
                        R.string.reminder_multiple
                    else
                        R.string.reminder_single,
                    activity,
                    tvTime.text.toString()
                ),
                Toast.LENGTH_LONG
            )
        }
        navigateHome()
    }

    internal fun updateBabySelection() {
        // For a breastfeeding reminder started from the mother's side, the first baby is chosen by
        // default: index 0, the first name (or "" when there are no babies), and baby 1's id.
        if (intent?.extras?.getBoolean("from_user") == true && activity == getString(R.string.breastfeeding_label)) {
            selectedBabyAge = 0
            babyName = babyNameOptions.firstOrNull() ?: ""
            babyId = getBabyId(1)
            // The baby chooser appears only when there are at least two babies.
            if (getTotalBabyCount() >= 2) {
                tilSelectBaby.isVisible = true
                tvSelectBaby.isVisible = true
                etSelectBaby.setText(" ")
                tvSelectBaby.text = babyNameOptions[0]
                etSelectBaby.setText(" ")
            }
            return
        }
        // Any other case hides the chooser and falls back to the extra's baby_id, then to the
        // edited reminder's, then to "".
        tilSelectBaby.isVisible = false
        tvSelectBaby.isVisible = false
        tvSelectBaby.text = " "
        selectedBabyAge = 0
        babyId = intent.extras?.getString("baby_id") ?: editReminder?.babyId ?: ""
    }

    internal fun validateAndSave() {
        // The checks run in order and stop at the first failure: activity, then repeat, then time
        // text. Each failure marks its field and brings the buttons back.
        when {
            activity.isEmpty() -> {
                tilActivity.error = getString(R.string.error_select_activity_type)
                refreshActionButtons()
            }

            repeatOption.isEmpty() -> {
                tilRepeat.error = getString(R.string.error_select_reminder_empty)
                refreshActionButtons()
            }

            tvTime.text.toString().isEmpty() -> {
                tilTime.error = getString(R.string.error_select_reminder_date)
                refreshActionButtons()
            }

            // Saving needs a time that is still in the future, unless the repeat is Everyday, in
            // which case a past time of day is allowed.
            Date().before(alarmDateTime.time) || tvRepeat.text == repeatEverydayLabel -> {
                // This local value is the current repeat choice and shadows the field, which holds
                // the choice the reminder was opened with.
                val isRecurring = getRepeatOptionFlag()
                // A one-time reminder turned into a recurring one starts from today's date
                if (isEditMode && !this.isRecurring && isRecurring) {
                    // A date already past is kept and only logged. A future date is moved to today
                    // at the same time of day, or to tomorrow if that time has passed: 08:00 on
                    // day 15, checked at 09:00 on day 10, becomes day 10 at 08:00 and then day 11.
                    if (Date().after(alarmDateTime.time)) {
                        logMessage(this, "Editing for previous reminder")
                    } else {
                        val today = Calendar.getInstance()
                        alarmDateTime.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR))
                        alarmDateTime.set(Calendar.YEAR, today.get(Calendar.YEAR))
                        if (Date().after(alarmDateTime.time)) {
                            alarmDateTime.add(Calendar.DATE, 1)
                        }
                    }
                }

                val activityType = getActivityType(activity)
                val eventDate = getEventDate()
                // Computed after the date move above, so the start date reflects it.
                val startEndDates = getStartAndEndDates()
                val startDate = startEndDates.first
                val endDate = startEndDates.second

                if (isChild == true) {
                    AnalyticsHelper.withFirebaseAnalytics(SaveReminderAnalyticsLogger.babyLogger)
                    // A baby reminder without a babyId stops here with an alert, before any
                    // request is sent or any alarm is touched.
                    if (babyId.isEmpty()) {
                        showAlert(message = getString(R.string.please_add_baby))
                        refreshActionButtons()
                        return
                    } else {
                        val babyReminderInput = RecurringEvent.builder()
                        babyReminderInput.setActivityType(activityType)
                        // A new reminder gets a fresh UUID here, chosen separately from the
                        // reminderId field.
                        babyReminderInput.setId(editReminder?.reminderId ?: UUID.randomUUID().toString())
                        babyReminderInput.setEndDate(endDate)
                        babyReminderInput.setRecurring(isRecurring)
                        babyReminderInput.setStartDate(startDate)
                        babyReminderInput.setEventTime(eventDate)
                        babyReminderInput.setNotes(getNotes())
                        babyReminderInput.setBabyId(babyId)
                        networkViewModel.saveBabyReminder(babyReminderInput)
                        // Looked up by id so that setAlarm below receives the baby's name.
                        babyName = getBabyNameByIndex(babyId)
                    }
                } else {
                    AnalyticsHelper.withFirebaseAnalytics(SaveReminderAnalyticsLogger.momLogger)
                    // Mother reminders send a blank babyId as null.
                    val userBabyId = if (babyId.isBlank()) null else babyId
                    val userReminderInput = ScheduledActivity.builder()
                    userReminderInput.setActivityType(activityType)
                    userReminderInput.setId(editReminder?.reminderId ?: UUID.randomUUID().toString())
                    userReminderInput.setEndDate(endDate)
                    userReminderInput.setRecurring(isRecurring)
                    userReminderInput.setStartDate(startDate)
                    userReminderInput.setEventTime(eventDate)
                    userReminderInput.setNotes(getNotes())
                    userReminderInput.setBabyId(userBabyId)
                    networkViewModel.saveUserReminder(userReminderInput)
                }
                // Removes the alarm armed for the stored values before arming one for the new
                // values; this happens right after the request is queued, without waiting for its
                // result.
                cancelAlarmAndNotification()

                // Arms the alarm from the same start, end and event-time strings that were sent to
                // the view model.
                setAlarm(
                    context = this,
                    startDate = startDate,
                    endDate = endDate,
                    reminderDateTime = eventDate,
                    activityType = activityType,
                    recurring = isRecurring,
                    alarmManager = alarmManager,
                    babyId = babyId,
                    babyName = babyName,
                    fromUser = intent?.extras?.getBoolean("from_user", false) ?: false
                )
            }

            else -> {
                // A past time with a one-time repeat is refused.
                show_toast(getString(R.string.toast_alarm_for_future))
                refreshActionButtons()
            }
        }
    }

    private fun getNotes(): String? {
        // Blank notes are sent as null rather than as whitespace.
        return etAddNotes.getTextString().let {
            if (it.isBlank()) null else etAddNotes.getTextString()
        }
    }

    internal fun showLoading() {
        // Hides every action button behind the spinner while a request runs; refreshActionButtons
        // restores them.
        mbReminderSave.isVisible = false
        mbEditReminderDelete.isVisible = false
        pbWaiting.isVisible = true
        mbEditReminderSave.isVisible = false
    }

    private fun navigateHome() {
        // Opens HomeActivity through launchActivityWithClearStack, then closes this screen with
        // the slide-out transition.
        launchActivityWithClearStack(HomeActivity::class.java)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        finish()
    }

    override fun onBackPressed() {
        val existingReminder = editReminder
        // When the stored event time has three colon-separated parts, ":00" is appended to the
        // formatted time so that an unchanged form can compare equal.
        val eventTime = existingReminder?.eventTimeUTC?.split(":") ?: null
        val reminderEventTime = if (existingReminder != null && eventTime != null && eventTime.size == 3) {
            "${alarmDateTime.formatAwsTimeUtc()}:00"
        } else {
            alarmDateTime.formatAwsTimeUtc()
        }

        // A blank babyId becomes null, as it does when mother reminders are sent.
        val babyId = babyId.let { if (it.isBlank()) null else it }
        val startAndEndDates = getStartAndEndDates()
        val startDate = startAndEndDates.first
        val endDate = startAndEndDates.second
        val reminderTimestamp = parseDateAndTimeToMillis(startDate, reminderEventTime)

        // The form rebuilt as an EditReminder, with babyName left null.
        val reminder = EditReminder(
            reminderTimeStamp = reminderTimestamp,
            activity = activity,
            reminderId = existingReminder?.reminderId ?: UUID.randomUUID().toString(),
            isChild = isChild == true,
            isRecurring = getRepeatOptionFlag(),
            currentDateTimeInMillis = currentDateTimeMillis,
            startDateUTC = startDate,
            notes = getNotes(),
            isEditReminder = true,
            eventTimeUTC = reminderEventTime,
            endDateUTC = endDate,
            babyId = babyId,
            babyName = null
        )

        // The branches run in order. When a reminder was passed in, the first two decide: any
        // difference asks first, and no difference goes home. The third is reached only for a new
        // reminder, where a chosen activity or non-blank notes make the screen ask before leaving.
        when {
            reminder != editReminder && showDiscardPrompt -> showDiscardDialog()
            reminder == editReminder -> navigateHome()
            activity.isNotEmpty() || (getRepeatOptionFlag() && existingReminder != null && !existingReminder.isRecurring) || !getNotes().isNullOrBlank() -> showDiscardDialog()
            else -> navigateHome()
        }
    }

    private fun showDiscardDialog() {
        // Confirming discards the changes and goes home; the negative button runs
        // CancelDiscardCallback, which does nothing, so the form stays as it is.
        showAlert(
            message = getString(R.string.alert_discard_changes),
            onPositiveButtonClick = { navigateHome() },
            negativeActionButton = getString(R.string.cancel),
            onNegativeButtonClick = CancelDiscardCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_reminder)
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes.
        networkViewModel = ViewModelProviders.of(this)[BabyViewModel::class.java]

        // Starts from the extras; an edited reminder overrides the activity, time and isChild
        // below.
        activity = intent?.getStringExtra("activity") ?: ""
        // The pump_timestamp extra presets the date and time; without it, the current time is
        // used.
        alarmDateTime.timeInMillis = (intent?.getLongExtra("pump_timestamp",
            Calendar.getInstance().timeInMillis) ?: Calendar.getInstance().timeInMillis)

        // False when the extra is absent, and null only when there are no extras at all.
        isChild = intent?.extras?.getBoolean("is_child", false)

        // The extra wins over the edited reminder's baby id and name; either value may be empty.
        babyId = intent.extras?.getString("baby_id") ?: editReminder?.babyId ?: ""
        babyName = intent.extras?.getString("baby_name") ?: editReminder?.babyName ?: ""
        intent?.extras?.apply {
            babyStatus = getBoolean("baby_status", false)
        }

        // Inside run, this refers to the EditReminder, hence the this@AddReminder qualifiers for
        // fields with the same names.
        editReminder?.run {
            this@AddReminder.isRecurring = isRecurring
            isEditMode = isEditReminder
            this@AddReminder.activity = activity
            alarmDateTime.timeInMillis = reminderTimeStamp
            currentDateTimeMillis = this.currentDateTimeInMillis
            this@AddReminder.isChild = isChild
            showDiscardPrompt = true

            // this.isChild is the reminder's own flag: only mother reminders show the baby
            // chooser, and only when they carry a babyId.
            if (this.isChild != true) {
                setupBabySelection(babyId)
            }

            etAddNotes.setText(notes ?: "")
            mbEditReminderDelete.isVisible = true
            mbEditReminderSave.isVisible = true
            mbReminderSave.isVisible = false
            // Clearing the drawables and disabling tvSelectBaby keeps the baby from being changed
            // while editing.
            etSelectBaby.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            tvSelectBaby.isEnabled = false
            etChooseActivity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } ?: run {
            // A new breastfeeding reminder from the mother's side also gets the baby chooser.
            if (intent?.extras?.getBoolean("from_user") == true && activity == getString(R.string.breastfeeding_label)) {
                setupBabySelection(babyId)
            }
            mbReminderSave.isVisible = true
            mbEditReminderDelete.isVisible = false
            mbEditReminderSave.isVisible = false
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        this.setupToolbar(toolbar, true, 0, getString(if(isEditMode) R.string.toolbar_title_edit_remainder else R.string.toolbar_title_add_remainder))
        toolbar.setNavigationOnClickListener { navigateHome() }

        networkViewModel.reminderResponse().observe(this, ReminderResponseObserver(0, this))
        networkViewModel.babyReminderResponse().observe(this, ReminderResponseObserver(1, this))
        networkViewModel.remindersResponse().observe(this, ReminderResponseObserver(2, this))
        networkViewModel.deleteReminderResponse().observe(this, ReminderChangeObserver(0, this))
        networkViewModel.deleteBabyReminderResponse().observe(this, ReminderChangeObserver(1, this))
        networkViewModel.updateRemindersResponse().observe(this, ReminderChangeObserver(2, this))
        // The baby check made before a save or delete (fetchBabyStatus): the pending action runs
        // once it is known that the baby still exists.
        networkViewModel.getBabyProfileResult().observe(this, BabyStatusObserver(this))

        tvChooseActivity.text = activity
        // Only a preset activity fills the field and switches the hint.
        if (activity.isNotEmpty()) {
            etChooseActivity.setText(" ")
            tilActivity.hint = getString(R.string.hint_activity)
        }

        // Must be set before showReminderTime(), which picks the time format based on repeatOption.
        repeatOption = if (isRecurring) repeatEverydayLabel else repeatNoLabel

        tvRepeat.setText(repeatOption)
        etRepeat.setText(" ")

        // Calendar.HOUR runs from 0 to 11, so 12:30 PM reads as 0 with PM and is shown as 12:30
        // PM, while midnight stays at hour 0 with AM.
        val hour = alarmDateTime.get(Calendar.HOUR)
        val minute = alarmDateTime.get(Calendar.MINUTE)
        val amPm = if (alarmDateTime.get(Calendar.AM_PM) == 0) "AM" else "PM"
        val adjustedHour = if (amPm == "PM" && hour == 0) hour + 12 else hour

        showReminderTime(amPm, adjustedHour, minute)

        // Baby reminders offer only the two feeding types; the mother's list adds pumping and
        // water.
        activityOptions = if (isChild == true) {
            arrayOf(getString(R.string.bottlefeeding_label), getString(R.string.breastfeeding_label))
        } else {
            arrayOf(
                getString(R.string.breastfeeding_label),
                getString(R.string.reminder_non_smart_pump),
                getString(R.string.reminder_smart_pump),
                getString(R.string.reminder_water)
            )
        }

        etAddNotes.setOnTouchListener(NotesTouchListener(this))
        tvChooseActivity.setOnClickListener(ActivityClickListener(this))
        // Set after setOnClickListener, which makes the view clickable again; reversing the order
        // would leave the activity changeable in edit mode.
        tvChooseActivity.isClickable = !isEditMode
        tvRepeat.setOnClickListener(RepeatClickListener(this))
        tvTime.setOnClickListener(TimeClickListener(this))
        mbReminderSave.setOnClickListener(SaveClickListener(this))
        mbEditReminderDelete.setOnClickListener(DeleteClickListener(this))
        mbEditReminderSave.setOnClickListener(SaveClickListener2(this))
        tvSelectBaby.setOnClickListener(SelectBabyClickListener(this))

        // The edit save button starts disabled until isEditEnabled turns true.
        refreshSaveButtonState()

        // Logs the screen-open event, for the baby or the mom, once per onCreate.
        if (isChild == true) {
            AnalyticsHelper.withFirebaseAnalytics(ReminderAnalyticsLogger.babyLogger)
        } else {
            AnalyticsHelper.withFirebaseAnalytics(ReminderAnalyticsLogger.momLogger)
        }
    }

    private fun setupBabySelection(babyId: String?) {
        // Shows the chooser only for a non-empty id when there are at least two babies; otherwise
        // babyName, babyId and selectedBabyAge stay as they were.
        if (!babyId.isNullOrEmpty()) {
            if (getTotalBabyCount() >= 2) {
                tilSelectBaby.visibility = View.VISIBLE
                tvSelectBaby.visibility = View.VISIBLE

                etSelectBaby.setText(" ")
                babyName = getBabyNameByIndex(babyId)

                this.babyId = babyId
                // The baby number minus one gives the list index; an unknown id (number 0) gives
                // -1.
                selectedBabyAge = getBabyIdByIndex(babyId) - 1
                tvSelectBaby.text = babyName
            }
        }
    }

    private fun showReminderTime(amPm: String, adjustedHour: Int, minute: Int) {
        // A one-time reminder shows its full date and time from alarmDateTime; a recurring one
        // shows only the time of day, built from the arguments.
        tvTime.text = if (repeatOption == repeatNoLabel) {
            val sdf = SimpleDateFormat("MMM d, hh:mm a", Locale.getDefault())
            sdf.format(alarmDateTime.time)
        } else {
            "${adjustedHour.twoDigitString()}:${minute.twoDigitString()} $amPm"
        }
        etTime.setText(" ")
    }

    private fun getActivityType(value: String): ActivityTypeValue {
        // Matches the localized label; anything unmatched, including the water label and an empty
        // string, becomes WATER_INTAKE.
        return when (value) {
            getString(R.string.breastfeeding_label) -> ActivityTypeValue.BREASTFEED
            getString(R.string.bottlefeeding_label) -> ActivityTypeValue.BOTTLEFEED
            getString(R.string.reminder_non_smart_pump) -> ActivityTypeValue.NON_SMARTPUMP
            getString(R.string.reminder_smart_pump) -> ActivityTypeValue.SMARTPUMP
            getString(R.string.reminder_diaper) -> ActivityTypeValue.DIAPER_CHANGE
            else -> ActivityTypeValue.WATER_INTAKE
        }
    }

    private fun getStartAndEndDates(): Pair<String, String> {
        val recurring = getRepeatOptionFlag()
        val startDate = alarmDateTime.dateUTCZone()
        // For a one-time reminder the end equals the start; for a recurring one it is the
        // RECURRING marker.
        var endDate = if (recurring) {
            "RECURRING"
        } else {
            startDate
        }

        // When editing a reminder that was recurring, its stored end date is kept, even if the
        // repeat choice is now No.
        if (isEditMode && editReminder?.isRecurring == true) {
            endDate = editReminder?.endDateUTC ?: endDate
        }

        return startDate to endDate
    }

    private fun getEventDate(): String {
        // Only the time of day; the date travels in the start date.
        return alarmDateTime.formatAwsTimeUtc()
    }

    internal fun refreshActionButtons() {
        // New reminders show the plain save button, and edited ones show delete and edit-save; the
        // spinner is hidden in both cases.
        mbReminderSave.isVisible = editReminder == null
        mbEditReminderDelete.isVisible = editReminder != null
        pbWaiting.isVisible = false
        mbEditReminderSave.isVisible = editReminder != null
    }

    internal fun refreshSaveButtonState() {
        // Only the edit-mode save button's state is set here; the dimmed activity field is not
        // brightened again by this method.
        if (isEditEnabled) {
            mbEditReminderSave.isEnabled = true
            etChooseActivity.alpha = 0.5f
        } else {
            mbEditReminderSave.isEnabled = isEditEnabled
        }
    }

    internal fun sendReminderRequest() {
        // Deletes the whole reminder by reminderId; a null isChild takes the baby branch, which
        // also sends babyId.
        if (isChild == false) {
            networkViewModel.deleteUserReminder(reminderId)
        } else {
            networkViewModel.deleteBabyReminder(babyId, reminderId)
        }
    }

    private fun buildBabyNameOptions(): Array<String> {
        // The names of babies 1 to count sit at positions 0 to count-1, matching selectedBabyAge.
        return buildList<String> {
            val totalBabyCount = getTotalBabyCount()
            for (i in 0 until totalBabyCount) {
                add(getBabyName(i + 1))
            }
        }.toTypedArray()
    }

    /** Cancels the alarm and notification of the reminder being edited. */
    internal fun cancelAlarm() = cancelAlarmAndNotification()

    /** Marks the form as changed, which enables the save button of an edited reminder. */
    internal fun setEditEnabled(enabled: Boolean) {
        isEditEnabled = enabled
    }

    /** Rebuilds the baby choice after the activity changed. */
    internal fun setupBabySelection() = updateBabySelection()

    /** The repeat choices: "No" and "Everyday". */
    internal val mRepeatArray: Array<String>
        get() = repeatOptions

    /**
     * The screen's steps and fields for the listeners and observers that reach them through the
     * class (the Java ones among them through these static methods).
     */
    companion object {
        @JvmStatic
        fun cancelAlarm(reminder: AddReminder) = reminder.cancelAlarmAndNotification()

        @JvmStatic
        fun finishWithResult(reminder: AddReminder) = reminder.finishWithResult()

        @JvmStatic
        fun showSavedMessage(reminder: AddReminder) = reminder.showSavedMessage()

        @JvmStatic
        fun navigateHome(reminder: AddReminder) = reminder.navigateHome()

        @JvmStatic
        fun updateSingleReminder(reminder: AddReminder) = reminder.updateSingleReminder()

        @JvmStatic
        fun updateExistingReminder(reminder: AddReminder) = reminder.updateExistingReminder()

        @JvmStatic
        fun sendReminderRequest(reminder: AddReminder) = reminder.sendReminderRequest()

        fun showLoading(reminder: AddReminder) = reminder.showLoading()

        fun validateAndSave(reminder: AddReminder) = reminder.validateAndSave()

        fun getNetworkViewModel(reminder: AddReminder): BabyViewModel = reminder.networkViewModel

        fun getBabyStatus(reminder: AddReminder): Boolean = reminder.babyStatus

        fun getBabyNameOptions(reminder: AddReminder): Array<String> = reminder.babyNameOptions

        fun getSelectedBabyAge(reminder: AddReminder): Int = reminder.selectedBabyAge

        /**
         * An index into babyNameOptions: the baby number minus one.
         */
        fun setSelectedBabyAge(reminder: AddReminder, index: Int) {
            reminder.selectedBabyAge = index
        }

        fun getBabyId(reminder: AddReminder): String = reminder.babyId

        fun setBabyId(reminder: AddReminder, babyId: String) {
            reminder.babyId = babyId
        }

        fun setBabyName(reminder: AddReminder, babyName: String) {
            reminder.babyName = babyName
        }

        /*
         * The stored babies as the screen looks them up: by number (1 or 2) or by id.
         */

        /** The id of baby 1 or 2. */
        fun getBabyId(number: Int): String = com.zaldetec.babyapp.util.getBabyIdByIndex(number)

        /** The number (1 or 2) of the baby with this id; 0 when the id is unknown. */
        fun getBabyIdByIndex(babyId: String): Int = com.zaldetec.babyapp.util.getBabyNumber(babyId)

        /** The name of the baby with this id; "" when the id is unknown. */
        fun getBabyNameByIndex(babyId: String): String = com.zaldetec.babyapp.util.getBabyName(babyId)

        /** The name of baby 1 or 2. */
        fun getBabyName(number: Int): String = com.zaldetec.babyapp.util.getBabyNameByIndex(number)
    }
}
