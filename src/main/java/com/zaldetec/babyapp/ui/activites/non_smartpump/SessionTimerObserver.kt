/*
 * Updates the session screen on each observed timer value. It checks whether the start view still
 * shows its start label to decide on switching to the running display. Then it stores the value as
 * the activity's timer state, writes the minutes-and-seconds text, and uses that stored state to
 * choose which controls are visible.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton

class SessionTimerObserver(private val activity: NonSmartpumpSessionActivity) : Observer<Long> {
    override fun onChanged(millisInFuture: Long?) {
        val startView = activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart)
        val startText = startView.text.toString()
        val startLabel = activity.getString(R.string.non_smartpump_start)
        Log.e("Match", (startText == startLabel).toString())
        // takeIf gives null for every value except 0L, and also for null. So the running display
        // is shown only for a nonzero or null value while the start view reads the start label.
        if (millisInFuture?.takeIf { it == 0L } == null && activity.findViewById<TextView>(
                R.id.tvNonSmartpumpTimerStart
            ).text.toString() == activity.getString(R.string.non_smartpump_start)
        ) {
            NonSmartpumpSessionActivity.showRunningState(activity)
        }
        // A null value passes the check above but throws here. The Long is narrowed to Int before
        // it is stored.
        NonSmartpumpSessionActivity.setTimerState(activity, millisInFuture!!.toInt())
        // For 125 this reads "2m 5s".
        activity.findViewById<TextView>(R.id.tvNonSmartpumpTimer).text =
            "${millisInFuture / 60}m ${millisInFuture % 60}s"
        // At 60 minutes the start control is hidden and only done/clear are offered.
        if (NonSmartpumpSessionActivity.getTimerState(activity) / 60 == 60) {
            // Integer division makes the check true for stored values 3600 through 3659. A value
            // of 3599 gives 59 and takes the else branch.
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).visibility = View.INVISIBLE
            activity.findViewById<MaterialButton>(R.id.mbDoneNonSmartpumpSession).visibility = View.VISIBLE
            activity.findViewById<MaterialButton>(R.id.mbClearNonSmartpumpSession).visibility = View.VISIBLE
        } else {
            // This branch only restores the start view. The done and clear buttons keep whatever
            // visibility they already had.
            activity.findViewById<TextView>(R.id.tvNonSmartpumpTimerStart).visibility = View.VISIBLE
        }
    }
}
