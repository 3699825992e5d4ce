/*
 * Stores a newly selected date on the timeline fragment and redraws its timelines.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer

class SelectedDateObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        // Null means no date is selected, and the calendar then follows the current time.
        fragment.selectedDate = t as Long?
        fragment.mSelectedDateCalendar.timeInMillis =
            fragment.selectedDate
                ?: System.currentTimeMillis()
        fragment.refreshTimelines()
    }
}
