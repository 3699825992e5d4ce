/*
 * Opens a picker dialog seeded with the current total, in whole ml or tenths of an ounce. Each
 * picked amount is written back to the stored volume and the total label, and the seek bar is
 * refreshed. The unit string from unitsOf decides both the seeding and the picker's metric flag.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.parseVolumeOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.refreshSeekBar
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.setVolumeOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.unitsOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.updateSaveButton
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.volumeOf

internal class TotalPickerClickListener(private val activity: LogBottleActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentValue: Int?

        if (unitsOf(activity) == activity.getString(R.string.units_oz)) {
            // Ounces are seeded as tenths: a parsed 2.5 becomes 25, and toInt truncates, so 2.57
            // gives 25. A null parse leaves currentValue null.
            val currentVolume = parseVolumeOf(activity, activity.findViewById(R.id.tvBottleTotalValue))
            currentValue = currentVolume?.times(10)?.toInt()
        } else {
            // Other units take the first space-separated token of the label, so "120 ml" gives
            // 120. A non-integer token gives null, and the picker then starts at 0.
            val current = activity.findViewById<TextView>(R.id.tvBottleTotalValue).text.split(" ")[0]
            currentValue = current.toIntOrNull()
        }

        // isMetric is true only when the unit is ml, so any other unit string uses the non-metric
        // mode. Hours are disabled.
        DurationPickerDialog.newInstance(
            title = activity.getString(R.string.spinner_title_total_milk),
            isMetric = (
                unitsOf(activity) == activity.getString(R.string.units_ml)
            ),
            currentValue = currentValue ?: 0,
            isDismissable = false,
            hoursEnabled = false,
            updateListener = object : DurationPickerDialog.MeterUpdateListener {
                override fun onMeterChanged(amount: Int, mins: Int) {
                    // The picked amount passes through updateSaveButton, and its return value
                    // becomes the stored volume. The label is then reformatted from that stored
                    // value and refreshSeekBar runs.
                    setVolumeOf(activity, updateSaveButton(activity, amount))
                    activity.findViewById<TextView>(R.id.tvBottleTotalValue).text =
                        activity.formatVolume(volumeOf(activity))
                    refreshSeekBar(activity)
                }
            },
            actionListener = EmptyPickerDismissCallback()
        ).show(activity.supportFragmentManager, "spinner")
    }

    /**
     * The picker requires an action listener, but this screen does nothing on that action.
     */
    class EmptyPickerDismissCallback : DurationPickerDialog.ActionListener {
        override fun onAction() {
            // No op
        }
    }
}
