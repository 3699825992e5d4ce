/*
 * Timer task that shows one highlighted icon per run on the UI thread, cycling through them with a
 * shared counter.
 */
package com.zaldetec.babyapp.ui.activites.migration

import java.util.TimerTask
import kotlin.jvm.internal.Ref

class MessageRotationTask internal constructor(private val activity: MigrationProgressActivity,
                          private val position: Ref.IntRef) : TimerTask() {

    override fun run() {
        // start over from the first item once all have been shown
        if(position.element == activity.highlightedIcons.size) {
            position.element = 0
        }

        activity.runOnUiThread {
            activity.showProgressItem(position.element)
            // With three icons, runs show 0, 1 and 2; the fourth run sees 3 and wraps to 0.
            position.element++
        }
    }
}
