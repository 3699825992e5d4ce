/*
 * Adapters from the names used by the reminder screens and the boot receiver to ReminderUtils, the
 * util date functions and BaseActivity's alerts. The only logic is getArmedAlarmTime, which
 * recomputes when a reminder's alarm was armed. That time, given to getAlarmId, yields the request
 * code to cancel.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.AlarmManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.baby.FeedingType
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import cn.zaldetec.babyapp.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.formatAwsDateUtc
import com.zaldetec.babyapp.util.logInfoActivity
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/*
 * The names the reminder screens and receivers call, joined to the helpers that do the work
 * (ReminderUtils, the util date functions, BaseActivity's alerts).
 */

/** Copies the time of day of [source] (hour, minute, second, millisecond) into [target]. */
fun copyTimeOfDay(target: Calendar, source: Calendar) {
    // Only the four time-of-day fields are copied; target keeps its own year, month and day.
    target.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY))
    target.set(Calendar.MINUTE, source.get(Calendar.MINUTE))
    target.set(Calendar.SECOND, source.get(Calendar.SECOND))
    target.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND))
}

/** The calendar's UTC time of day as a reminder event time with seconds, e.g. 08:30:00. */
fun Calendar.formatEventTimeUtc(): String =
    SimpleDateFormat("HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)

/** The calendar's UTC date, the form a reminder's start and end dates take, e.g. 2026-12-14. */
fun Calendar.dateUTCZone(): String = formatAwsDateUtc()

/** Logs a message of the reminder screen. */
fun logMessage(activity: AppCompatActivity, message: String) = logInfoActivity(activity, message)

/**
 * The time at which ReminderUtils.setAlarm armed the alarm of a reminder (epoch millis), worked
 * out the same way: a one-time reminder at its start date and event time; a repeating one at its
 * event time today (the alarms of repeating reminders are armed day by day), or on its start date
 * while that lies ahead; a repeating one whose end date has passed at its last occurrence, for
 * which no alarm is armed any more. [calendar] is the occurrence being edited: whichever it is,
 * only the alarm armed this way exists.
 */
@Suppress("UNUSED_PARAMETER")
fun getArmedAlarmTime(
    calendar: Calendar,
    startDateUTC: String,
    endDateUTC: String,
    eventTimeUTC: String?,
    recurring: Boolean
): Long {
    // A one-time reminder has a single alarm, at its start date plus the event time.
    if (!recurring) {
        return parseDateAndTimeToMillis(startDateUTC, eventTimeUTC)
    }
    // Both calendars use the device's zone, so "today" below is the local day.
    val armed = Calendar.getInstance()
    val today = Calendar.getInstance()
    // The literal end date "RECURRING" marks a repeat with no end: its alarm is at the start date,
    // or today once the start has passed.
    if (endDateUTC == "RECURRING") {
        armed.timeInMillis = parseDateAndTimeToMillis(startDateUTC, eventTimeUTC)
        // Only the day of year and the year are replaced, so the time of day stays. A reminder
        // that began ten days ago at 08:00 gives today at 08:00, even if 08:00 has already passed
        // today.
        if (Date().after(armed.time)) {
            armed.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR))
            armed.set(Calendar.YEAR, today.get(Calendar.YEAR))
        }
    } else {
        // This begins at the last occurrence (the end date plus the event time), which is the
        // result when the end has already passed.
        armed.timeInMillis = parseDateAndTimeToMillis(endDateUTC, eventTimeUTC)
        val start = parseDateAndTimeToMillis(startDateUTC, eventTimeUTC)
        // A start still ahead gives the first occurrence, at the start date.
        if (Date().before(Date(start))) {
            armed.timeInMillis = start
        } else if (Date().before(armed.time)) {
            armed.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR))
            armed.set(Calendar.YEAR, today.get(Calendar.YEAR))
        }
    }
    return armed.timeInMillis
}

/** The request code (and notification id) of the alarm armed for [activityType] at [alarmTime]. */
fun getAlarmId(activityType: FeedingType?, alarmTime: Long): Int =
    ReminderUtils.buildAlarmId(activityType, alarmTime)

/** Cancels the alarm with request code [id] and forgets its id (ReminderUtils.cancelAlarm). */
fun cancelAlarm(context: Context, id: Int, alarmManager: AlarmManager) =
    ReminderUtils.cancelAlarm(context, id, alarmManager)

/** Arms the alarm of a reminder (ReminderUtils.setAlarm) under the reminder screen's names. */
fun setAlarm(
    context: Context,
    startDate: String,
    endDate: String,
    reminderDateTime: String?,
    activityType: FeedingType?,
    recurring: Boolean?,
    alarmManager: AlarmManager,
    babyId: String,
    babyName: String,
    fromUser: Boolean
) = ReminderUtils.setAlarm(
    context, startDate, endDate, reminderDateTime, activityType, recurring,
    alarmManager, babyId, babyName, fromUser
)

/** Logs that a reminder notification was opened (SessionsReminderEventLogger). */
fun FirebaseAnalytics.sessionsReminderEventLogger() = SessionsReminderEventLogger(this)

/** Sets the action that runs once the baby check of the reminder screen has passed. */
fun AddReminder.setOnDismissCallback(callback: () -> Unit) {
    onDismissCallback = callback
}

/*
 * The reminder queries' fields under the names the boot receiver's callbacks use.
 */

fun GetBabyRemindersQuery.GetBabyReminder.event_time(): String? = eventTime

fun GetBabyRemindersQuery.GetBabyReminder.activity_type(): FeedingType? = activityType

/**
 * The user query's fields are methods while the baby query's are properties; these shims give both
 * the same call form.
 */
fun GetUserRemindersQuery.GetUserRemindersData.user_reminders(): List<GetUserRemindersQuery.GetUserReminder>? =
    userReminders()

fun GetUserRemindersQuery.GetUserReminder.event_time(): String? = eventTime()

fun GetUserRemindersQuery.GetUserReminder.activity_type(): FeedingType? = activityType()

fun GetUserRemindersQuery.GetUserReminder.baby_id(): String? = babyId()

/*
 * BaseActivity.showAlert under the argument names the reminder screens give it.
 */

/** An alert with [positiveText] (OK by default) running [positiveClick], and a [cancelText] button if given. */
fun BaseActivity.showAlert(
    message: String?,
    positiveText: String? = getString(R.string.alert_ok),
    cancelText: String? = null,
    positiveClick: () -> Unit
) = showAlert(message, null, positiveText, cancelText, {}, positiveClick)

/** An alert with OK running [onPositiveButtonClick] and [negativeActionButton] running [onNegativeButtonClick]. */
fun BaseActivity.showAlert(
    message: String?,
    onPositiveButtonClick: () -> Unit,
    negativeActionButton: String?,
    onNegativeButtonClick: () -> Unit
) = showAlert(message, null, getString(R.string.alert_ok), negativeActionButton, onNegativeButtonClick, onPositiveButtonClick)

/**
 * The delete alert of a repeating reminder (showMultiSelectAlert): [deleteAllEnabled] offers the
 * "delete all" option, and [onChoice] gets whether it was chosen when the positive button is
 * pressed.
 */
fun BaseActivity.showAlert(
    deleteAllEnabled: Boolean?,
    title: String?,
    positive: String?,
    negative: String?,
    onChoice: (Boolean) -> Unit
) = showMultiSelectAlert(deleteAllEnabled, title, positive, negative, onChoice)
