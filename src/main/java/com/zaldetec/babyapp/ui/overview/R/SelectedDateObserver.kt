/*
 * Sets the fragment's selected time from each observed value, then recomputes the overview; a
 * value that is neither a Long nor null makes the cast throw.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer

/**
 * Takes the day the dashboard shows (null for now) as the overview's selected time, then
 * recomputes the overview for it.
 */
internal class SelectedDateObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        fragment.setSelectedTime(t as Long?)
        fragment.refreshOverview()
    }
}
