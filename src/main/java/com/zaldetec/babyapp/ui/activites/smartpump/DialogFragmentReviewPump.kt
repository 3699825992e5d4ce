/*
 * Builds the per-breast amount picker of the pump review screen. show() packs side, unit label and
 * mode into the fragment's arguments, so they survive the fragment being recreated. onCreateDialog
 * reads them back and either delegates to DialogFragmentPumpDuration.buildDialog or fills one
 * NumberPicker from ReviewPumpActivity.pickerValueOf. On OK it returns the picked index through
 * onAmountPicked.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.zaldetec.babyapp.R

/**
 * Picks the milk pumped from one breast on the review screen: millilitres (0 to 240), or ounces in
 * tenths (0.0 to 8.0); OK gives the value to ReviewPumpActivity.onAmountPicked. With isDuration it
 * picks the session's length instead (as DialogFragmentPumpDuration does).
 */
class DialogFragmentReviewPump : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val isLeft = args.getBoolean(ARG_LEFT)
        // The unit is chosen by comparing the label with the oz string resource; any other label,
        // or none, is treated as millilitres.
        val isOz = args.getString(ARG_UNIT) == getString(R.string.units_oz)
        if (args.getBoolean(ARG_DURATION)) {
            return DialogFragmentPumpDuration.buildDialog(this)
        }
        val activity = requireActivity() as ReviewPumpActivity
        val current = activity.pickerValueOf(isLeft)
        // The range is widened to the current value when that exceeds the usual maximum, so a
        // larger existing amount stays selectable. For example, a current 300 ml gives a maximum
        // of 300 instead of 240.
        val max = maxOf(if (isOz) MAX_OZ_TENTHS else MAX_ML, current)

        val picker = NumberPicker(requireContext()).apply {
            minValue = 0
            maxValue = max
            // In ounces the picker's value is tenths, labelled by dividing by ten: index 25 shows
            // 2.5. onAmountPicked therefore gets tenths for oz and whole millilitres otherwise.
            displayedValues = Array(max + 1) { if (isOz) "%.1f".format(it / 10.0) else it.toString() }
            // Clamping also maps a negative current value to 0.
            value = current.coerceIn(0, max)
            // Without wrapping, scrolling past 0 or the maximum stops instead of jumping to the
            // other end.
            wrapSelectorWheel = false
        }
        val title = if (isLeft) R.string.review_left_breast_milk else R.string.review_right_breast_milk
        return AlertDialog.Builder(requireContext(), R.style.Theme_CustomAlertDialog)
            .setTitle(getString(title) + " (" + args.getString(ARG_UNIT) + ")")
            .setView(picker)
            .setPositiveButton(R.string.alert_ok) { _, _ ->
                picker.clearFocus()
                (activity as? ReviewPumpActivity)?.onAmountPicked(isLeft, picker.value)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_LEFT = "is_left"
        private const val ARG_UNIT = "unit"
        private const val ARG_DURATION = "is_duration"

        /** Largest amounts offered, as on the bottle screen: 240 ml or 8.0 oz. */
        private const val MAX_ML = 240
        private const val MAX_OZ_TENTHS = 80

        fun show(fragmentManager: FragmentManager, isLeft: Boolean, unitLabel: String, isDuration: Boolean) {
            DialogFragmentReviewPump().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_LEFT, isLeft)
                    putString(ARG_UNIT, unitLabel)
                    putBoolean(ARG_DURATION, isDuration)
                }
            }.show(fragmentManager, "review_pump_amount")
        }
    }
}
