/*
 * Maps an integer view mode onto the fragment's baby timeline flag.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer

class ViewModeObserver<T>(
    private val fragment: TimelineFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val viewMode = t as Int?

        when (viewMode) {
            1 -> {
                fragment.babyTimelineActive = false
            }
            // Cached baby events are cleared before the baby timeline turns on; values other than
            // 1, 2 and 3, including null, change nothing.
            2, 3 -> {
                fragment.babyEventMap.clear()
                fragment.babyTimelineActive = true
            }
        }
    }
}
