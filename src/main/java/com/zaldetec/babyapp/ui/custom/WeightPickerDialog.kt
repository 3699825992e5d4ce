/*
 * Keeps the title, the large-unit labels and the starting positions in the arguments Bundle, and
 * the two callbacks in static companion fields. The listener-based factory wraps its listeners in
 * lambdas and calls the lambda factory, so both factories share one pair of fields. onViewCreated
 * fills the second wheel from the current measurement's small-unit labels and sets both wheels
 * from the arguments. OK reads the two wheel positions back into labels.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.units.UnitSettings

/**
 * Picks a weight on two wheels: the large unit (the given values, e.g. "3lb" or "4kg") and the
 * small unit of the user's measurement (ounces or grams, from UnitSettings).
 *
 * OK reports the two labels: the large value as shown and the small one with a leading space
 * (e.g. "3lb" and " 4oz"), so that together they read "3lb 4oz", the form the app formats and
 * parses weights in. Cancel, Back or a touch outside run the dismiss action. Like the app's other
 * pickers the actions are kept on the companion: the last factory call sets them.
 */
class WeightPickerDialog : BaseDialogFragment() {

    /** Receives the picked weight as one label, e.g. "3lb 4oz". */
    interface OnWeightSelectedListener {
        fun onValueSelected(value: String)
    }

    /** Runs when the picker is dismissed without a choice. */
    interface OnWeightDismissListener {
        fun onDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_picker_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val values = args.getStringArray(ARG_VALUES) ?: emptyArray()
        // Read when the view is created, so the small wheel follows the measurement set at that
        // moment, not when newInstance was called.
        val smallValues = UnitSettings.getMeasurement().getOunceValues(requireContext()).toTypedArray()

        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = args.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.tvSubTitle).visibility = View.GONE

        val large = view.findViewById<NumberPicker>(R.id.numberPicker)
        large.minValue = 0
        // With no values the wheel has range 0..0 and shows a plain 0, and OK then reports
        // nothing.
        large.maxValue = maxOf(values.size - 1, 0)
        if (values.isNotEmpty()) {
            large.displayedValues = values
        }
        // Scrolling past the last label comes back to the first.
        large.wrapSelectorWheel = true
        // A saved position beyond the list is clamped: 12 with 10 values starts at index 9. A
        // missing key reads as 0.
        large.value = args.getInt(ARG_POSITION).coerceIn(0, large.maxValue)

        val small = view.findViewById<NumberPicker>(R.id.numberPicker2)
        small.visibility = View.VISIBLE
        small.minValue = 0
        small.maxValue = maxOf(smallValues.size - 1, 0)
        if (smallValues.isNotEmpty()) {
            small.displayedValues = smallValues
        }
        small.wrapSelectorWheel = true
        small.value = args.getInt(ARG_SMALL_POSITION).coerceIn(0, small.maxValue)

        view.findViewById<MaterialButton>(R.id.btPositive).setOnClickListener {
            if (values.isNotEmpty()) {
                // Large index 3 over "3lb" and small index 4 over "4oz" report "3lb" and " 4oz".
                // With no small labels the second part is empty.
                val smallLabel = if (smallValues.isEmpty()) "" else " ${smallValues[small.value]}"
                selectAction?.invoke(values[large.value], smallLabel)
            }
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.btNegative).setOnClickListener {
            // dismiss() does not call onCancel, so the dismiss action runs once for the Cancel
            // button.
            dismissAction?.invoke()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back and touches outside arrive here.
        dismissAction?.invoke()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_UNIT_TYPE = "unit_type"
        private const val ARG_VALUES = "values"
        private const val ARG_POSITION = "selectedPosition"
        private const val ARG_SMALL_POSITION = "selectedOzPosition"

        /**
         * These are static, not in the arguments, so they are not saved with the fragment's state.
         * A second picker created before this one is answered replaces them for both pickers.
         */
        private var selectAction: ((String, String) -> Unit)? = null
        private var dismissAction: (() -> Unit)? = null

        /**
         * [values] are the large-unit labels; [selectedPosition] and [selectedOzPosition] the
         * starting positions of the two wheels. [onSelected] gets the large label and the small
         * one (with its leading space). [unitType] is kept in the arguments.
         */
        fun newInstance(
            title: String?,
            unitType: Boolean = false,
            values: Array<String>,
            selectedPosition: Int = 0,
            selectedOzPosition: Int = 0,
            onSelected: (String, String) -> Unit,
            onDismissed: () -> Unit
        ): WeightPickerDialog {
            // Stored before the fragment exists, so they are in place by the time any button can
            // be pressed.
            selectAction = onSelected
            dismissAction = onDismissed
            return WeightPickerDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_UNIT_TYPE, unitType)
                    putStringArray(ARG_VALUES, values)
                    // selectedPosition indexes values; selectedOzPosition indexes the small-unit
                    // labels.
                    putInt(ARG_POSITION, selectedPosition)
                    putInt(ARG_SMALL_POSITION, selectedOzPosition)
                }
            }
        }

        /** The same picker reporting the whole weight label to listener objects. */
        fun newInstance(
            title: String?,
            unitType: Boolean = false,
            values: Array<String>,
            selectedPosition: Int = 0,
            selectedOzPosition: Int = 0,
            selectedListener: OnWeightSelectedListener,
            dismissListener: OnWeightDismissListener
        ): WeightPickerDialog = newInstance(
            title, unitType, values, selectedPosition, selectedOzPosition,
            { largeValue: String, smallValue: String ->
                selectedListener.onValueSelected(largeValue + smallValue)
            },
            { dismissListener.onDismissed() }
        )
    }
}
