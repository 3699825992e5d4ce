/*
 * Sorts timeline events by section time, relative to the fragment's selected date, in descending
 * order, because compare passes t2 before t1.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.zaldetec.babyapp.util.getSectionTime
import java.util.Comparator

class EventDateComparator<T>(
    private val fragment: TimelineFragment
) : Comparator<T> {
    override fun compare(t1: T, t2: T): Int =
        compareValues(
            getSectionTime(t2, fragment.mSelectedDateCalendar),
            getSectionTime(t1, fragment.mSelectedDateCalendar)
        )
}
