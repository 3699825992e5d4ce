/*
 * Orders reminders by section time, latest first: for times 5 and 9, compare returns 1, so the
 * reminder at 9 comes first.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.zaldetec.babyapp.util.getSectionTime
import java.util.Comparator

class ReminderDateComparator<T>(
    private val fragment: TimelineFragment
) : Comparator<T> {
    override fun compare(r1: T, r2: T): Int =
        compareValues(
            getSectionTime(r2, fragment.mSelectedDateCalendar),
            getSectionTime(r1, fragment.mSelectedDateCalendar)
        )
}
