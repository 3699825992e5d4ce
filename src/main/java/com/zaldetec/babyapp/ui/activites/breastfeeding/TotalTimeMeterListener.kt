/*
 * Applies a picked total duration: shows it, reads it back as seconds, splits it between the left
 * and right meters, and enables save and clear only for a nonzero total.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog
import com.zaldetec.babyapp.util.toSeconds

class TotalTimeMeterListener(private val activity: LogBreastfeedActivity): DurationPickerDialog.MeterUpdateListener {
    override fun onMeterUpdate(minute: Int, second: Int) {
        // At minute 120 the seconds are forced to 0, so 120 minutes 30 seconds displays with 0
        // seconds.
        activity.findViewById<TextView>(R.id.tvBreastfeedTotalTime).text =if (minute == 120) activity.getString(
                R.string.time_placeholder,
                minute,
                0
            )  //if goal is 2 hours, then do not display seconds
            else activity.getString(R.string.time_placeholder, minute, second)

        //adjust left and right break time automatically, update the display
        val totalSeconds = activity.findViewById<TextView>(R.id.tvBreastfeedTotalTime).toSeconds()

        //note: currently we use minutes and seconds for left, right, and total breaks
        var minutes = totalSeconds / 2 / 60
        // Both values come from half the total, floored: 125 seconds halves to 62, which gives 1
        // minute 2 seconds.
        var seconds = totalSeconds / 2 % 60

        // Even totals give equal halves; odd totals give the extra second to the right meter, so
        // 125 shows 1:02 on the left and 1:03 on the right.
        if (totalSeconds % 2 == 0) {
            activity.findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text = activity.getString(
                R.string.time_placeholder,
                minutes,
                seconds
            )
            activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter).text = activity.getString(
                R.string.time_placeholder,
                minutes,
                seconds
            )
        } else { //totalbreak % 2 == 1
            activity.findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text = activity.getString(
                R.string.time_placeholder,
                minutes,
                seconds
            )
            activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter).text = activity.getString(
                R.string.time_placeholder,
                minutes,
                seconds + 1
            )

        }



        // The total is parsed back from the label, so save and clear follow what is displayed; a
        // zero total disables both.
        activity.findViewById<MaterialButton>(R.id.mbSaveSession).isEnabled = totalSeconds > 0


        activity.findViewById<MaterialButton>(R.id.mbClear).isEnabled = totalSeconds > 0


    }
}
