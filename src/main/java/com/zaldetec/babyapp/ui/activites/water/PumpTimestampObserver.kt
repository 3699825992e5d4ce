/*
 * Copies each observed timestamp into the activity's eventTime, which the create-result observer
 * later puts into the congratulations bundle.
 */
package com.zaldetec.babyapp.ui.activites.water

import androidx.lifecycle.Observer

internal class PumpTimestampObserver(
    private val activity: LogWaterActivity
) : Observer<Long> {

    override fun onChanged(timestamp: Long) {
        activity.eventTime = timestamp
    }
}
