/*
 * Shows the total session time on every change. When a positive total arrives while the save group
 * is hidden and the start label is empty, it fills the label from the stored session_started_with
 * value and sends NoneState to BreastfeedingService.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.AppPreferences

internal class TotalTimeObserver(
    private val activity: BreastfeedActivity
) : Observer<Long> {
    override fun onChanged(it: Long) {

        //If total time is more than 0 seconds, activity is started
        if (it > 0) {
            // Only while the save group is still hidden
            if (activity.findViewById<Group>(R.id.gpSave).visibility == View.GONE) {
                // Display Session start type (right or left)
                if (activity.findViewById<TextView>(R.id.tvBreastfeedSession).text
                        .isEmpty()
                ) {
                    val tvBreastfeedSession = activity.findViewById<TextView>(R.id.tvBreastfeedSession)

                    // Any value other than left or right, including a missing key, leaves the
                    // label empty, so this block runs again on the next positive tick.
                    val startedWith = AppPreferences.instance.getString(
                            "session_started_with",
                            ""
                    )
                    tvBreastfeedSession.text = when (startedWith) {
                        "left" -> activity.getString(R.string.breastfeeding_started_with_left)
                        "right" -> activity.getString(R.string.breastfeeding_started_with_right)
                        else -> ""
                    }

                    // Once the label is filled, the empty-label guard stops this command from
                    // being sent again.
                    BreastfeedingService.sendCommand(activity, NoneState)
                }
            }
        }

        // Update UI for the total session time
        val tvBreastfeedTotalTime = activity.findViewById<TextView>(R.id.tvBreastfeedTotalTime)
        // For example, a total of 3671 seconds passes 61 and 11.
        tvBreastfeedTotalTime.text = activity.getString(
                R.string.time_placeholder,
                it / 60, it % 60
        )
    }
}
