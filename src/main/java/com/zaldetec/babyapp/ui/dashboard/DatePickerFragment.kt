/*
 * Shows a platform date picker built from fragment arguments and passes the chosen date to one
 * registered listener. newInstance stores day, month, year and two restriction flags in the
 * arguments, and onCreateDialog reads them back. onDateSet forwards the picked values unchanged,
 * so the month stays 0-based, as in Calendar.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Only one listener is kept: a later call replaces the earlier one, and with none set, picks
     * are dropped.
     */
    fun setOnDateSelectedListener(onDateSelected: DateSelectedListener){
        this.onDateSelected = onDateSelected
    }

    private var onDateSelected: DateSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The fallbacks apply only when arguments is null; a missing key inside a bundle reads as
        // 0.
        val dialog = DatePickerDialog(requireActivity(), this, arguments?.getInt("year") ?: 2019,
                arguments?.getInt("month") ?: 5, arguments?.getInt("day") ?: 1).also {

            // The flags exclude each other here: if both are set, only past dates are blocked and
            // maxDate stays unset.
            if(arguments?.getBoolean("restrict_previous_date") == true){

                val picker = it.datePicker as DatePicker
                picker.minDate = System.currentTimeMillis()

            }else if(arguments?.getBoolean("restrict_future_date") == true){

                val picker = it.datePicker as DatePicker
                picker.maxDate = System.currentTimeMillis()

            }
        }

        return dialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        onDateSelected?.onDateSelected(year, month, day)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes the day first, while the dialog and the listener use year, month, day order.
         */
        fun newInstance(day:Int, month:Int, year:Int,
                        restrictPreviousDate: Boolean = false, restrictFutureDate: Boolean = false
        ): DatePickerFragment {
            val fragment = DatePickerFragment()

            val bundle = Bundle()
            bundle.putInt("day", day)
            bundle.putInt("month", month)
            bundle.putInt("year", year)
            bundle.putBoolean("restrict_previous_date", restrictPreviousDate)
            bundle.putBoolean("restrict_future_date", restrictFutureDate)
            fragment.arguments = bundle
            return fragment
        }

    }


    interface DateSelectedListener {
        fun onDateSelected( year: Int, month: Int, day: Int)
    }
}
