/*
 * Deletes a baby through a chain of asynchronous AppSync queries. deleteBaby resets the shared
 * state and reads the baby's reminders from the cache, and that query's callback starts a query of
 * the user's reminders whose callback holds the delete action. The view model is handed to each
 * callback. Its other methods gather notification ids and request ids into two sets, hold the
 * ready flag and the error text, and post a failure to result. Each attempt must begin with
 * deleteBaby, which empties the sets and resets the flag and the text.
 */
package com.zaldetec.babyapp.overview

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.graphql.GetBabyRemindersQuery
import app.graphql.GetUserRemindersQuery
import app.baby.FeedingType
import cn.zaldetec.babyapp.R
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncResult
import com.zaldetec.babyapp.util.AppSyncClientHolder
import com.zaldetec.babyapp.util.dateFromUTC
import com.zaldetec.babyapp.util.formatAwsDateUtc
import com.zaldetec.babyapp.util.logErrorTag
import com.zaldetec.babyapp.util.parseDateAndTimeToMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DeleteBabyViewModel : ViewModel() {

    internal val tag: String = DeleteBabyViewModel::class.java.simpleName
    /**
     * Ids of this app's active status-bar notifications. collectActiveNotifications adds them, and
     * each deleteBaby empties the set.
     */
    internal val notificationIds = mutableSetOf<Int>()
    /**
     * Ids from computeNotificationId, added by collectRequestIds. Because it is a set, a repeated
     * id is kept once. deleteBaby empties it.
     */
    internal val requestIds = mutableSetOf<Int>()
    private var ready = true
    /**
     * Text that postError wraps in the ApolloException. deleteBaby sets it to the generic alert
     * string.
     */
    private var errorMessage = ""
    /**
     * Receives a SyncError from postError. No method of this class posts any other value.
     */
    val result = MutableLiveData<SyncResult>()

    // The accessors get other JVM names so that isReady() and setReady(ready) below, which the
    // callbacks call, can keep theirs.
    @get:JvmName("getReadyFlag") @set:JvmName("setReadyFlag")
    var isReady: Boolean
        get() = ready
        set(v) { ready = v }

    val getResult: MutableLiveData<SyncResult>
        get() = result

    fun deleteBaby(context: Context, babyId: String) {
        notificationIds.clear()
        requestIds.clear()
        ready = true
        errorMessage = ""
        logErrorTag(tag, "Notification list size from notification pannel ${notificationIds.size}")
        // A failure reported before any setErrorMessage call carries this generic alert text.
        errorMessage = context.getString(R.string.alert_something_went_wrong)


        // The delete action is built from this context and babyId and given to FindEventCallback
        // together with an empty lambda. Here this refers to the view model.
        fun queryUserReminders() {
            GetUserRemindersQuery.builder()
            AppSyncClientHolder.getClient().query(GetUserRemindersQuery())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(
                    FindEventCallback(
                        this,
                        { },
                        DeleteBabyLambda(DeleteBabyAction(this, context, babyId)),
                        babyId)
                )
        }

        // The baby's reminders are read from the cache only; the callback then runs
        // queryUserReminders(), which queries the user's reminders from the cache and the network.
        AppSyncClientHolder.getClient()
            .query(
                GetBabyRemindersQuery.builder()
                    .setBabyId(babyId)
                    .build()
            )
            .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
            .enqueue(
                LoadSchedulesCallback(
                    this,
                    { queryUserReminders() })
            )
    }

    /**
     * Records the id of every active notification posted by this app's package and returns the
     * manager. If the service is not a NotificationManager, it returns null and records nothing.
     */
    fun collectActiveNotifications(context: Context): NotificationManager? {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        notificationManager?.activeNotifications?.filterIndexed { _, statusBarNotification ->
            statusBarNotification.packageName == context.packageName
        }?.asSequence()?.forEach { notification ->
            logErrorTag(tag, "${notification.notification.contentIntent}")
            logErrorTag(tag, "Notification Id ${notification.id}")
            notificationIds.add(notification.id)
        }
        return notificationManager
    }

    /**
     * Adds to requestIds the notification ids for one reminder, built from its date strings and
     * time. There are three cases: one-time, recurring without an end, and recurring with an end
     * date.
     */
    fun collectRequestIds(
        selectedDate: String,
        endDate: String,
        time: String,
        isRecurring: Boolean,
        feedingTypeEnum: FeedingType?
    ) {

        val calendar = Calendar.getInstance()
        if (isRecurring) {
            val startDate = parseDateAndTimeToMillis(selectedDate, time)
            // The value "RECURRING" in endDate marks a reminder with no end date.
            if (endDate == "RECURRING") {
                val recCalendar = Calendar.getInstance()
                recCalendar.timeInMillis = startDate
                // Keeps the reminder's time of day but moves it to today's year and day of year, so
                // the ids cover today and the three days before it.
                val todayCalendar = Calendar.getInstance()
                recCalendar.set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR))
                recCalendar.set(Calendar.DAY_OF_YEAR, todayCalendar.get(Calendar.DAY_OF_YEAR))
                // The range 1 until 5 runs four times: for today and for the three days before it,
                // stepping back one day after each id.
                for (i in 1 until 5) {
                    requestIds.add(computeNotificationId(feedingTypeEnum, recCalendar.timeInMillis))
                    recCalendar.add(Calendar.DATE, -1)
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val startDateFormatted = sdf.format(dateFromUTC(recCalendar.time))
                    logErrorTag(tag, "Recurring $startDateFormatted")
                }
            } else {
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = parseDateAndTimeToMillis(endDate, time)
                val startCalendar = Calendar.getInstance()
                startCalendar.timeInMillis = parseDateAndTimeToMillis(selectedDate, time)
                // The start is moved five days earlier, so ids are also collected for a reminder
                // that starts up to five days from now, as long as now is not past its end.
                startCalendar.add(Calendar.DATE, -5)
                val currentCalendar = Calendar.getInstance()
                if (startCalendar.timeInMillis <= currentCalendar.timeInMillis &&
                    endCalendar.timeInMillis >= currentCalendar.timeInMillis
                ) {
                    // Adds four ids, one each for the current day and the three days before it, at
                    // the reminder's time on that day's formatAwsDateUtc date.
                    for (i in 1 until 5) {
                        logErrorTag(tag, "Recurring with End Date ${currentCalendar.formatAwsDateUtc()}")
                        requestIds.add(
                            computeNotificationId(
                                feedingTypeEnum,
                                parseDateAndTimeToMillis(currentCalendar.formatAwsDateUtc(), time)
                            )
                        )
                        currentCalendar.add(Calendar.DATE, -1)
                    }
                }
            }
        } else {
            // A one-time reminder gives a single id for its own date and time.
            calendar.timeInMillis = parseDateAndTimeToMillis(selectedDate, time)
            requestIds.add(computeNotificationId(feedingTypeEnum, calendar.timeInMillis))
        }
    }

    // The id is a digit chosen by the feeding type's position followed by the time in units of 100 seconds
    private fun computeNotificationId(feedType: FeedingType?, time: Long): Int {
        val timeHash = (time / 100000).toInt()
        // For example, ordinal 0 with time 1,700,000,000,000 ms gives timeHash 17,000,000 and id
        // 517000000. A null type or an ordinal above 5 takes prefix 1, the same as ordinal 1.
        return when (feedType?.ordinal) {
            0 -> "5$timeHash".toInt()
            1 -> "1$timeHash".toInt()
            2 -> "3$timeHash".toInt()
            3 -> "2$timeHash".toInt()
            4 -> "6$timeHash".toInt()
            5 -> "4$timeHash".toInt()
            else -> "1$timeHash".toInt()
        }
    }

    /**
     * Uses postValue, so it may be called from a callback's background thread; observers get the
     * value on the main thread.
     */
    fun postError() {
        result.postValue(SyncError(ApolloException(errorMessage)))
    }

    /**
     * True until the delete mutation's first result has been handled.
     */
    fun isReady(): Boolean = ready

    /**
     * Sets the flag that isReady() returns; deleteBaby sets it back to true.
     */
    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /**
     * The text postError sends from here on, naming the step of the chain that runs next.
     */
    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    /**
     * deleteBaby for callers without a context at hand; the application context serves for the
     * alert texts and the notification manager.
     */
    fun requestDeleteBaby(babyId: String) {
        deleteBaby(ZaldetecApp.applicationContext(), babyId)
    }

}
