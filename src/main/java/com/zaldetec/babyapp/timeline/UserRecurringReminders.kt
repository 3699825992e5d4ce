/*
 * Wraps getUserReminders items in the shape the timeline reads for recurring reminders. Nothing
 * here checks recurring(), so the caller decides which items to wrap.
 */
package com.zaldetec.babyapp.timeline

import app.baby.FeedingType
import app.graphql.GetUserRemindersQuery

/**
 * The user's recurring reminders as TimelineAdapter reads them (it imports this object as
 * GetUserRecurringRemindersQuery). The API has no recurring-reminders query for the user: a
 * recurring reminder is a getUserReminders item whose recurring() is true, so an item here wraps
 * one of those.
 */
object UserRecurringReminders {

    /**
     * One recurring reminder under the names the adapter uses: reminderTime is the reminder's
     * eventTime, and rrule its endDate, which is "RECURRING" for a reminder that repeats every day
     * without end.
     */
    class GetUserRecurringReminder(val reminder: GetUserRemindersQuery.GetUserReminder) {
        fun id(): String? = reminder.id()

        fun activityType(): FeedingType? = reminder.activityType()

        fun recurring(): Boolean? = reminder.recurring()

        fun startDate(): String? = reminder.startDate()

        /**
         * reminderTime is the item's eventTime under another name.
         */
        fun reminderTime(): String? = reminder.eventTime()

        /**
         * rrule and endDate return the same value, so a caller that compares rrule with
         * "RECURRING" is testing the end date.
         */
        fun rrule(): String? = reminder.endDate()

        fun endDate(): String? = reminder.endDate()
    }
}
