/*
 * Shows the platform time picker as a DialogFragment, opening at the hour and minute that
 * newInstance stores in its arguments. The platform dialog reports the pick to onTimeSet here.
 * That method converts the time to a 12-hour value and calls both callbacks of the one listener.
 * The listener sits in a plain field that one of the three setters fills.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment

/**
 * Time dialog whose result goes to the listener the caller sets; like DatePickerFragment, the
 * listener is not restored after recreation. The chosen time is reported on the 12-hour clock: an
 * hour from 0 to 11 and "AM" or "PM", so 15:30 comes as (3, 30, "PM") and 12:05 as (0, 5, "PM");
 * the callers add 12 to a PM hour to get the hour of the day back.
 */
class TimePickerDialog : DialogFragment(), android.app.TimePickerDialog.OnTimeSetListener {

    /**
     * Receives the chosen time. Both callbacks get the same values; a listener implements the one
     * it uses.
     */
    interface TimePickerListener {
        /**
         * Both callbacks have empty default bodies, so an implementer overrides only the one it
         * needs and the other does nothing.
         */
        fun onTimeSet(hourOfDay: Int, minute: Int, am_pm: String) {}

        fun onTimeSelected(hour: Int, minute: Int, unit: String) {}
    }

    /** The listener as the reminder screen names it. */
    interface TimeSelectedListener : TimePickerListener

    /** The listener as the growth screen names it. */
    interface OnTimeSelectedListener : TimePickerListener

    /**
     * When this is null, the chosen time is dropped without notice.
     */
    private var timeListener: TimePickerListener? = null

    /**
     * All three setters write the same field, so whichever setter is called last decides the
     * listener.
     */
    fun setOnTimeSetListener(listener: TimePickerListener) {
        timeListener = listener
    }

    fun setOnTimeSelectedListener(listener: TimePickerListener) {
        timeListener = listener
    }

    fun setTimeSetListener(listener: TimePickerListener) {
        timeListener = listener
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so a dialog made without newInstance opens at 0:00.
     * The 24-hour flag only changes how the picker looks; the result is converted to 12-hour
     * either way.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The defaults apply only when the dialog was made without newInstance.
        return android.app.TimePickerDialog(
            requireActivity(),
            this,
            arguments?.getInt("hour_of_day") ?: 0,
            arguments?.getInt("minute") ?: 0,
            DateFormat.is24HourFormat(requireActivity())
        )
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Midnight hours are AM: 0:20 gives (0, 20, "AM"), and 23:59 gives (11, 59, "PM").
        val unit = if (hourOfDay < 12) "AM" else "PM"
        val hour = hourOfDay % 12
        // Called before onTimeSelected, with identical arguments.
        timeListener?.onTimeSet(hour, minute, unit)
        timeListener?.onTimeSelected(hour, minute, unit)
    }

    companion object {

        /** Opens at hourOfDay (0 to 23) and minute. */
        fun newInstance(hourOfDay: Int, minute: Int): TimePickerDialog {
            // The keys written here are the ones onCreateDialog reads back.
            val fragment = TimePickerDialog()
            val bundle = Bundle()
            bundle.putInt("hour_of_day", hourOfDay)
            bundle.putInt("minute", minute)
            fragment.arguments = bundle
            return fragment
        }
    }
}
