/*
 * Shows a dialog with a wheel picker over a list of strings, plus a second wheel of small weight
 * options when the first entry contains the current weight unit label. newInstance puts the
 * arguments into a Bundle and stores the two callbacks in companion fields. onCreateView inflates
 * the layout, and onActivityCreated then reads the arguments, configures both wheels and wires the
 * buttons. Confirming sends the chosen text, with any small unit option appended, to the positive
 * callback. Either button closes the dialog.
 */
package com.zaldetec.babyapp.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.NutritionConfig

class NumberPickerDialog : BaseDialogFragment() {
    interface PositiveCallback {
        fun onValueSelected(value: String)
    }

    interface NegativeCallback {
        /**
         * By default onCancel forwards to onDismissed, so an implementer can override either one;
         * overriding onCancel means onDismissed is not reached.
         */
        fun onCancel() { onDismissed() }

        /** The same event under the name some callers implement; onCancel passes on to it. */
        fun onDismissed() {}
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // This runs after onCreateView, so requireView() returns the inflated layout. Without a
        // title, the title and subtitle keep their layout visibility.
        val args = arguments
        if (args != null) {
            args.getString("title")?.let { title ->
                requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTitle).text = title
                requireView().findViewById<TextView>(R.id.tvSubTitle).visibility = View.GONE

            }
        }

        if (args != null) {
            // Everything below, including the button listeners, is set up only when "values" is
            // present. The range is 0 to size - 1, so three values give positions 0..2. At least
            // one value is expected because values[0] is read below.
            args.getStringArray("values")?.let { values ->
                requireView().findViewById<NumberPicker>(R.id.numberPicker).minValue = 0
                requireView().findViewById<NumberPicker>(R.id.numberPicker).maxValue = values.size - 1
                requireView().findViewById<NumberPicker>(R.id.numberPicker).displayedValues = values
                requireView().findViewById<NumberPicker>(R.id.numberPicker).wrapSelectorWheel = true


                // The preference defaults to false, so the pound label is used unless metric is
                // stored.
                val isMetric = AppPreferences.getBoolean("is_metric", false)
                val unitLabel = getString(if (isMetric) R.string.units_kg else R.string.units_lb)

                // Values in the weight unit get a second picker for the smaller unit
                if (values[0].contains(unitLabel)) {
                    // The range and displayed options are set before the position, so the stored
                    // index refers to this list.
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).visibility = View.VISIBLE
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).minValue = 0
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).maxValue = NutritionConfig.getUnitSettings().getSmallWeightOptions(requireContext()).size - 1
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).displayedValues = NutritionConfig.getUnitSettings().getSmallWeightOptions(requireContext()).toTypedArray()
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).wrapSelectorWheel = true
                    // This position is read from the same Bundle as the main position and is only
                    // applied when this wheel is shown.
                    requireView().findViewById<NumberPicker>(R.id.numberPicker2).value =  args.getInt("selectedOzPosition")

                }
                requireView().findViewById<NumberPicker>(R.id.numberPicker).value =  args.getInt("selectedPosition")


                val positiveButton = requireView().findViewById<MaterialButton>(R.id.btPositive)
                // The result is the displayed value at the main wheel's index. When the second
                // wheel is not GONE, a space and the option at its index are appended. For
                // example, "A" and "B" give "A B". The dialog is dismissed even when no callback
                // is stored.
                positiveButton?.setOnClickListener {
                    val callback = positiveListener
                    if (callback != null) {
                        val valuesks = args.getStringArray("values")?.get( requireView().findViewById<NumberPicker>(R.id.numberPicker).value)!!
                        // The options list is fetched again here, so the index maps to the list
                        // returned at click time.
                        val selectedLb =  if(requireView().findViewById<NumberPicker>(R.id.numberPicker2).visibility == View.GONE) "" else " ${NutritionConfig.getUnitSettings().getSmallWeightOptions(requireContext()).toTypedArray()[ requireView().findViewById<NumberPicker>(R.id.numberPicker2).value]}"
                        callback.onValueSelected(valuesks+selectedLb)
                    }
                    dismiss()
                }


                val negativeButton = requireView().findViewById<MaterialButton>(R.id.btNegative)
                // The cancel callback runs before the dismissal.
                negativeButton?.setOnClickListener {
                    val callback = negativeListener
                    if (callback != null) {
                        callback.onCancel()
                    }
                    dismiss()
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_picker_alert, container, false)
        setStyle(STYLE_NO_INPUT, R.style.Theme_CustomAlertDialog)
        return view
    }

    companion object Factory {
        /**
         * These fields belong to the companion, so every instance shares them. Each newInstance
         * call replaces them, and an earlier dialog's buttons then call the latest callbacks. The
         * callbacks are not saved in the Bundle.
         */
        private var positiveListener: PositiveCallback? = null
        private  var negativeListener: NegativeCallback? = null


        fun newInstance(
            title: String?,
            unitType: Boolean = false,
            values: Array<String>,
            selectedPosition: Int = 0,
            selectedOzPosition: Int = 0,
            positiveAlert: PositiveCallback,
            negativeClick: NegativeCallback
        ): NumberPickerDialog {

            val infoDialogFragment = NumberPickerDialog()

            // These keys must match the ones read in onActivityCreated.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putBoolean("unit_type", unitType)
            bundle.putStringArray("values", values)
            bundle.putInt("selectedPosition", selectedPosition)
            bundle.putInt("selectedOzPosition", selectedOzPosition)



            infoDialogFragment.arguments = bundle

            positiveListener = positiveAlert
            negativeListener = negativeClick


            return infoDialogFragment
        }


        /** The same picker with plain functions as the button actions. */
        fun newInstance(
            title: String?,
            unitType: Boolean = false,
            values: Array<String>,
            selectedPosition: Int = 0,
            selectedOzPosition: Int = 0,
            positiveAlert: (String) -> Unit,
            negativeClick: () -> Unit
        ): NumberPickerDialog = newInstance(
            title, unitType, values, selectedPosition, selectedOzPosition,
            object : PositiveCallback {
                // Wraps the lambdas in the callback interfaces, so both factories store their
                // callbacks in the same companion fields.
                override fun onValueSelected(value: String) = positiveAlert(value)
            },
            object : NegativeCallback {
                // Overrides onCancel directly, so the default onDismissed forwarding is bypassed.
                override fun onCancel() = negativeClick()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
