/*
 * Turns reminder records into exact wake-up alarms that broadcast to TimerReceiver, and keeps
 * their ids as a JSON array of ints under the "json_array" preference. setAlarm decides whether
 * and when a reminder fires. scheduleAlarm then derives an id from the type and trigger time,
 * records it and sets the alarm. cancelAlarm rebuilds the matching pending intent from an id, and
 * cancelAndClearReminders reaches only ids found in that list. setAlarmAtMidNight arms a separate
 * alarm aimed at BootCompleteReceiver.
 */
package com.zaldetec.babyapp.ui.activites.reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import cn.zaldetec.babyapp.R

import java.util.Calendar
import java.util.Date

import org.json.JSONArray

import app.baby.FeedingType
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.logErrorTag
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis

object ReminderUtils {

    /**
     * Picks at most one trigger time and schedules it only if that moment is still ahead. A
     * repeating reminder that has already started is moved to today's event time and never to a
     * later day; one-time reminders fire at their start date and time.
     */
    fun setAlarm(
        context: Context,
        startDate: String,
        endDate: String,
        time: String?,
        feedingType: FeedingType?,
        repeat: Boolean?,
        alarmManager: AlarmManager,
        babyId: String,
        babyName: String,
        isFromUser: Boolean
    ) {
        val cal = Calendar.getInstance()

        // A null repeat flag is handled as a one-time reminder.
        if (repeat == true) {
            val timeInMillis: Long = parseDateAndTimeToMillis(startDate, time)
            if (endDate == "RECURRING") {
                val calSetter = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

                // If Start_Date is before current date move it to current date
                if (Date().after(Date(calSetter.timeInMillis))) {
                    // Only the day and year change, so the time of day is kept. Example: a start
                    // three days ago at 08:00, with the time now 07:00, becomes today at 08:00,
                    // which is still ahead and gets scheduled. At 09:00 the moved time has already
                    // passed and nothing is set.
                    calSetter.set(Calendar.DAY_OF_YEAR, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    calSetter.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                }

                if (Date().before(Date(calSetter.timeInMillis))) {
                    scheduleAlarm(
                        context,
                        feedingType,
                        calSetter.timeInMillis,
                        alarmManager,
                        babyId,
                        babyName,
                        isFromUser
                    )
                }

            } else {
                val timeInMillis: Long = parseDateAndTimeToMillis(endDate, time)
                val startMillis: Long = parseDateAndTimeToMillis(startDate, time)
                val calSetter = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

                // Before End_Date remind at today's event time, after it use a past time so nothing is set
                if (Date().before(Date(calSetter.timeInMillis))) {
                    // While the end moment is still ahead, the alarm targets today at the event
                    // time, even if the end date is days away.
                    calSetter.set(Calendar.DAY_OF_YEAR, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                    calSetter.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR))
                } else {
                    calSetter.timeInMillis = 5077800000
                }

                // If End_Date is less than currentDate, or Start_Date is after today, don't set any alarm
                if (Date().before(Date(calSetter.timeInMillis)) && calSetter.timeInMillis >= startMillis) {
                    // The second check skips reminders that have not begun. With a start tomorrow
                    // at 09:00 and an end next week, today's 09:00 is below startMillis, so
                    // nothing is set. On the end date itself, the alarm is set only if its time
                    // has not yet passed.
                    scheduleAlarm(
                        context,
                        feedingType,
                        calSetter.timeInMillis,
                        alarmManager,
                        babyId,
                        babyName,
                        isFromUser
                    )
                }
            }
        } else {
            // A one-time reminder is dropped if its start moment has already passed.
            val timeInMillis: Long = parseDateAndTimeToMillis(startDate, time)
            cal.timeInMillis = timeInMillis

            if (Date().before(Date(cal.timeInMillis))) {

                scheduleAlarm(context, feedingType, cal.timeInMillis, alarmManager, babyId, babyName, isFromUser)
            }
        }

    }

    /**
     * The derived id is used both as the pending-intent request code and as the reminder_id extra,
     * so TimerReceiver and cancelAlarm see the same number.
     */
    private fun scheduleAlarm(
        context: Context,
        feedingType: FeedingType?,
        calTimeInMillis: Long,
        alarmManager: AlarmManager,
        babyId: String,
        babyName: String,
        isFromUser: Boolean
    ) {
        val setIdBasedFeedingType: Int = buildAlarmId(feedingType, calTimeInMillis)

        val alarmIntent = Intent(context, TimerReceiver::class.java)
        alarmIntent.putExtra("baby_id", babyId)
        alarmIntent.putExtra("baby_name", babyName)
        alarmIntent.putExtra("reminder_title", convertActivityTypeToString(context, feedingType))
        alarmIntent.putExtra("reminder_id", setIdBasedFeedingType)
        alarmIntent.putExtra("is_from_user", isFromUser)

        // With the same request code and component, FLAG_UPDATE_CURRENT reuses the existing
        // pending intent and refreshes its extras. A second reminder that maps to the same id
        // therefore replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            setIdBasedFeedingType,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        logErrorTag("ReminderUtils", " scheduleAlarm At -----> ${calTimeInMillis} <-----------to $feedingType" )

        // save set ids in shared preference
        val old_json = AppPreferences.instance.getString("json_array", "[]")
        val jsonArray = JSONArray(old_json)
        // Ids are appended without a duplicate check, so scheduling the same id twice stores it
        // twice.
        jsonArray.put(setIdBasedFeedingType)
        AppPreferences.instance.edit(SaveRemindersArrayCopy(jsonArray))
        logStoredReminders()

        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            calTimeInMillis,
            pendingIntent
        )
    }

    fun logStoredReminders() {
        val old_json = AppPreferences.instance.getString("json_array", "[]")
        val jsonArray = JSONArray(old_json)
        for (i in 0 until jsonArray.length()) {
            Log.e(
                "readJson",
                "JSON ${jsonArray.getInt(i)}"
            )
        }
    }

    /**
     * A null type, or any type not listed, gets the water label.
     */
    fun convertActivityTypeToString(context: Context, feedingType: FeedingType?): String {
        return when(feedingType) {
            FeedingType.BOTTLE_FEEDING -> context.getString(R.string.bottlefeeding_label)
            FeedingType.BREAST_FEEDING -> context.getString(R.string.breastfeeding_label)
            FeedingType.SMART_PUMP -> context.getString(R.string.reminder_smart_pump)
            FeedingType.NON_SMART_PUMP -> context.getString(R.string.reminder_non_smart_pump)
            FeedingType.DIAPER -> context.getString(R.string.reminder_diaper)
            FeedingType.WATER -> context.getString(R.string.reminder_water)
            else -> context.getString(R.string.reminder_water)
        }
    }

    /**
     * Puts a digit for each type in front of the trigger time divided by 100000, which counts
     * 100-second steps. Example: 1234567890123 ms gives 12345678, and BOTTLE_FEEDING turns that
     * into 512345678. Two alarms of one type in the same step get the same id. Null and unlisted
     * types share prefix 1 with BREAST_FEEDING. If the joined digits exceed Int range, toInt()
     * throws NumberFormatException.
     */
    fun buildAlarmId(feedingType: FeedingType?, calTimeInMillis: Long): Int {
        return when(feedingType) {
            FeedingType.BOTTLE_FEEDING -> {
                ("5${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            FeedingType.BREAST_FEEDING -> {
                ("1${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            FeedingType.SMART_PUMP -> {
                ("3${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            FeedingType.NON_SMART_PUMP -> {
                ("2${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            FeedingType.DIAPER -> {
                ("6${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            FeedingType.WATER -> {
                ("4${(calTimeInMillis / 100000).toInt()}").toInt()
            }
            else -> {
                ("1${(calTimeInMillis / 100000).toInt()}").toInt()
            }
        }
    }

    /**
     * The id list is read once before the loop, so every id stored at the start is visited even
     * though each cancelAlarm call rewrites the stored list. The list is then reset to empty.
     */
    fun cancelAndClearReminders(
        context: Context,
        alarmManager: AlarmManager
    ) {
        val old_json = AppPreferences.instance.getString("json_array", "[]")
        val jsonArray = JSONArray(old_json)
        for (i in 0 until jsonArray.length()) {
            cancelAlarm(context, jsonArray.getInt(i), alarmManager)
        }
        AppPreferences.instance.edit(ClearRemindersEditor)
    }

    fun cancelAlarm(
        context: Context,
        id: Int,
        alarmManager: AlarmManager
    ) {
        val alarmIntent = Intent(context, TimerReceiver::class.java)
        alarmIntent.putExtra("reminder_id", id)
        // Built with the same component and request code as in scheduleAlarm. Extras are ignored
        // when pending intents are matched, so this finds the scheduled alarm's pending intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            id,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
        // clear set id in shared preference
        val old_json = AppPreferences.instance.getString("json_array", "[]")
        val jsonArray = JSONArray(old_json)
        var removeIndex = -1
        // If the id is stored more than once, only its last occurrence is removed. The list is
        // written back only when the id was found.
        for (i in 0 until jsonArray.length()) {
            if (jsonArray.getInt(i) == id) {
                removeIndex = i
            }
        }
        if (removeIndex != -1) {
            jsonArray.remove(removeIndex)
            AppPreferences.instance.edit(SaveRemindersArray(jsonArray))
        }

        logStoredReminders()
    }

    /**
     * Hour and minute are zeroed, but seconds and milliseconds keep their current values. The
     * result is therefore almost always already past, and the day advance moves it to the next
     * midnight.
     */
    fun setAlarmAtMidNight(context: Context) {

        // set today's midnight
        val cal: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
        }

        // if today's midnight has already passed then set midnight to next day
        if (Calendar.getInstance().after(cal)) {
            cal.add(Calendar.DATE, 1)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent(context, BootCompleteReceiver::class.java)

        // Because the request code is fixed, a later call replaces the pending midnight alarm
        // instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 111111,
            alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            cal.timeInMillis,
            pendingIntent
        )
    }

}
