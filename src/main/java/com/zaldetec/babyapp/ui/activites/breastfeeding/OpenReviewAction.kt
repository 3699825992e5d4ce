/*
 * Builds the bundle for the breastfeeding review screen and opens it. The bundle holds launch
 * flags copied from the activity's intent, the session start time, the start-side label and both
 * per-side durations as displayed text, and the selected baby. Several values are read from views,
 * so those views must be filled before this runs.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R

internal class OpenReviewAction(private val activity: BreastfeedActivity) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        // Each flag falls back to false when the intent or its extras are missing.
        bundle.putBoolean("is_child", activity.intent?.extras?.getBoolean("is_child") ?: false)
        bundle.putBoolean("from_user", activity.intent?.extras?.getBoolean("from_user", false) ?: false)
        bundle.putBoolean("is_from_shortcut", activity.intent?.extras?.getBoolean("is_from_shortcut", false) ?: false)
        // Send type of breastfeed
        bundle.putString("breastfeed_type", "breastfeeding")
        // Send session start time
        bundle.putLong("feed_start_time", activity.sessionStartTime)
        // Send Session type (Right or Left)
        val tvBreastfeedSession = activity.findViewById<TextView>(R.id.tvBreastfeedSession)
        bundle.putString(
                "started_with", tvBreastfeedSession.text.toString()
        )
        // Send duration for left in text format
        val tvBreastfeedLeftMeter = activity.findViewById<TextView>(R.id.tvBreastfeedLeftMeter)
        // Durations are sent as the formatted minutes and seconds text, not as raw seconds.
        bundle.putString(
                "feed_left_duration", tvBreastfeedLeftMeter.text.toString()
        )
        // Send duration for right in text format
        val tvBreastfeedRightMeter = activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter)
        bundle.putString(
                "feed_right_duration", tvBreastfeedRightMeter.text.toString()
        )
        // Baby info
        bundle.putString("baby_id", activity.selectedBabyId)
        val tvSelectBaby = activity.findViewById<TextView>(R.id.tvSelectBaby)
        // The name is sent only when the baby picker is visible, while baby_id is sent either way.
        if (tvSelectBaby.visibility == View.VISIBLE) {
            bundle.putString(
                "baby_name", activity.babyNames[activity.selectedBabyIndex]
            )
        }
        // Open review screen
        activity.apply {
            startActivityFromLeft(BreastfeedReviewActivity::class.java, bundle)
        }
    }
}
