/*
 * Opens a picker for the right-side pumped amount, starting from the value currently shown. On
 * confirmation it stores the converted amount, shows it again and refreshes the total.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View
import android.widget.TextView

import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.custom.DurationPickerDialog

internal class ReviewRightClickListener(private val activity: ReviewPumpActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ounces are handed to the picker in tenths
        val current = if (activity.unitLabelOf == activity.getString(R.string.units_oz))
            // Only the first word of the label is parsed, so "2.5 oz" gives 25. Text that cannot
            // be parsed gives null, and the picker then starts at 0.
            activity.findViewById<TextView>(R.id.tvReviewRight).text.toString().split(" ")[0].toDoubleOrNull()?.times(10)?.toInt()
        else
            activity.findViewById<TextView>(R.id.tvReviewRight).text.toString().split(" ")[0].toIntOrNull()

        DurationPickerDialog.create(
                activity.getString(R.string.review_right_breast_milk),
                (activity.unitLabelOf == activity.getString(R.string.units_ml)),
                current ?: 0,
                isAmountSelection = false,
                isPartialShowed = false,
                actionListener = object : DurationPickerDialog.MeterUpdateListener {
                    // rightAmount must be set before refreshTotalPumpStatic so that the total
                    // includes the new value.
                    override fun onMeterUpdate(meters: Int, centimeters: Int) {
                        activity.rightAmount = activity.convertAmount(meters)
                        activity.findViewById<TextView>(R.id.tvReviewRight).text = activity.formatAmount(activity.rightAmount)
                        activity.refreshTotalPumpStatic()
                    }

                },
                cancelListener = ReviewRightEmptySpinnerListener()
        ).show(activity.supportFragmentManager, "spinner")
    }

    /**
     * Cancelling the picker does nothing and leaves the amount unchanged.
     */
    class ReviewRightEmptySpinnerListener : DurationPickerDialog.ActionListener {
        override fun onAction() {
        }
    }
}
