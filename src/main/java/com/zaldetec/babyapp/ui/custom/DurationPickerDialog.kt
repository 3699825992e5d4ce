/*
 * Four public factories all end in build(), which stores the listeners in the companion and packs
 * the five values into the arguments bundle. onViewCreated reads them back and sets up a
 * RadialPickerLayout as a duration, whose maximum minutes follow the total-time flag, or as an
 * amount, whose maximum follows the unit. OK reads the wheels once, reports to whichever of the
 * meter and duration listeners is set, then dismisses. The Cancel button and a cancel by Back or a
 * touch outside both go through notifyCanceled. Each factory fills one pair of listeners and nulls
 * the other, so only one reporting path is live at a time.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton

/**
 * Picks a duration (minutes and seconds) or an amount of milk (ml, or ounces in tenths).
 *
 * Every factory takes the same five values in the same order; callers name them differently:
 * 1. the title;
 * 2. whether amounts are in millilitres (otherwise tenths of an ounce); unused for durations;
 * 3. the starting value: seconds for a duration, ml or tenths of an ounce for an amount;
 * 4. true for a duration (minutes and seconds wheels), false for an amount (one wheel);
 * 5. for a duration, whether it is a total (up to 120 minutes) rather than one side (up to 60).
 *
 * OK reports the picked values to the update listener as (minutes, seconds) or (amount, 0), and
 * to an [OnDurationSetListener] as a number of seconds. Cancel, Back or a touch outside run the
 * cancel listener. Like the app's other pickers the listeners are kept on the companion, so the
 * last factory call sets them for every instance.
 */
class DurationPickerDialog : BaseDialogFragment() {

    /**
     * Receives the picked values: (minutes, seconds) for a duration, (amount, 0) for an amount.
     * Callers implement one of the three methods; each default passes the call on to the next, so
     * the one implemented is reached once.
     */
    interface MeterUpdateListener {
        fun onMeterUpdate(minute: Int, second: Int) {
            onTimeChanged(minute, second)
        }

        fun onTimeChanged(minute: Int, second: Int) {
            onMeterChanged(minute, second)
        }

        /**
         * End of the chain; an implementation that overrides none of the three gets no call.
         */
        fun onMeterChanged(minute: Int, second: Int) {}
    }

    /** Runs when the picker is cancelled. */
    interface ActionListener {
        fun onAction()
    }

    /** Receives a picked duration in seconds. */
    interface OnDurationSetListener {
        /**
         * The wheels view itself is passed as dialog.
         */
        fun onDurationSet(dialog: RadialPickerLayout?, seconds: Int, isTotalTime: Boolean)
    }

    /** Runs when the picker is cancelled. */
    interface OnCancelListener {
        fun onCanceled()
    }

    /**
     * Set when the view is created and cleared in onDestroyView, so no view reference outlives the
     * fragment's view.
     */
    private var picker: RadialPickerLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_duration_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every flag reads false and the value reads 0, giving an ounce-tenths
        // amount picker with no title.
        val args = arguments ?: Bundle()
        val isMetric = args.getBoolean(ARG_METRIC)
        val value = args.getInt(ARG_VALUE)
        val isDuration = args.getBoolean(ARG_DURATION)
        val isTotalTime = args.getBoolean(ARG_TOTAL_TIME)

        view.findViewById<TextView>(R.id.tvTitle).text = args.getCharSequence(ARG_TITLE)

        val wheels = view.findViewById<RadialPickerLayout>(R.id.rplPicker)
        picker = wheels
        if (isDuration) {
            // The minute limit is 120 for a total time and 60 for one side; value is in seconds.
            wheels.showDuration(if (isTotalTime) MAX_TOTAL_MINUTES else MAX_SIDE_MINUTES, value)
        } else {
            val max = if (isMetric) MAX_ML else MAX_OZ_TENTHS
            // A stored amount above the usual range stays selectable.
            wheels.showAmount(isMetric, value, maxOf(max, value))
        }

        view.findViewById<MaterialButton>(R.id.btPositive).setOnClickListener {
            // Each listener is called when set: the meter one with both wheels as they stand, and
            // the duration one with totalSeconds for a duration or, for an amount, the amount
            // itself in the seconds slot.
            meterListener?.onMeterUpdate(wheels.firstValue, wheels.secondValue)
            durationListener?.onDurationSet(
                wheels, if (isDuration) wheels.totalSeconds else wheels.firstValue, isTotalTime
            )
            // dismiss() does not run onCancel, so OK never reaches the cancel listeners.
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.btNegative).setOnClickListener {
            // Called directly because dismiss() skips onCancel, so the listeners run once per
            // cancel.
            notifyCanceled()
            dismiss()
        }
    }

    /**
     * Reached by Back or a touch outside, and only while the dialog is cancelable.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyCanceled()
    }

    override fun onDestroyView() {
        picker = null
        super.onDestroyView()
    }

    private fun notifyCanceled() {
        // Each is called when set; through the factories at most one of them is non-null.
        actionListener?.onAction()
        cancelListener?.onCanceled()
    }

    companion object {
        /**
         * build() writes these keys and onViewCreated reads them; a key missing at read time
         * yields false, 0 or null.
         */
        private const val ARG_TITLE = "title"
        private const val ARG_METRIC = "is_metric"
        private const val ARG_VALUE = "value"
        private const val ARG_DURATION = "is_duration"
        private const val ARG_TOTAL_TIME = "is_total_time"

        /** Longest time for one breast, in minutes. */
        const val MAX_SIDE_MINUTES = 60

        /** Longest total time, in minutes. */
        const val MAX_TOTAL_MINUTES = 120

        /** Largest amount in millilitres (the bottle seek bar's range). */
        const val MAX_ML = 240

        /** Largest amount in tenths of an ounce (8.0 oz, the bottle seek bar's range). */
        const val MAX_OZ_TENTHS = 80

        /**
         * Static, so they reach every instance; a picker re-created from saved state in a new
         * process finds them null, and its buttons report to no one.
         */
        private var meterListener: MeterUpdateListener? = null
        private var actionListener: ActionListener? = null
        private var durationListener: OnDurationSetListener? = null
        private var cancelListener: OnCancelListener? = null

        /**
         * The two newInstance overloads taking a MeterUpdateListener differ only in a String or
         * CharSequence title and build the same picker, as does create(); a String argument
         * resolves to the String overload. Only the OnDurationSetListener overload sets the
         * seconds and cancel listeners.
         */
        private fun build(
            title: CharSequence?, isMetric: Boolean, value: Int, isDuration: Boolean,
            isTotalTime: Boolean, meter: MeterUpdateListener?, action: ActionListener?,
            duration: OnDurationSetListener?, cancel: OnCancelListener?
        ): DurationPickerDialog {
            // All four are overwritten, nulls included, so a picker already on screen switches to
            // the new listeners or loses its old ones.
            meterListener = meter
            actionListener = action
            durationListener = duration
            cancelListener = cancel
            return DurationPickerDialog().apply {
                arguments = Bundle().apply {
                    // Stored as a CharSequence so both String and CharSequence titles fit the one
                    // key.
                    putCharSequence(ARG_TITLE, title)
                    putBoolean(ARG_METRIC, isMetric)
                    putInt(ARG_VALUE, value)
                    putBoolean(ARG_DURATION, isDuration)
                    putBoolean(ARG_TOTAL_TIME, isTotalTime)
                }
            }
        }

        /** A duration picker reporting (minutes, seconds); isTabletLargeUI is the unit flag (2). */
        fun newInstance(
            title: String?,
            isTabletLargeUI: Boolean,
            initialValue: Int,
            showSeconds: Boolean,
            isTotalTime: Boolean,
            listener: MeterUpdateListener,
            actionCallback: ActionListener
        ): DurationPickerDialog = build(
            title, isTabletLargeUI, initialValue, showSeconds, isTotalTime,
            listener, actionCallback, null, null
        )

        /**
         * The same picker as the factory above, under the names the amount pickers use:
         * isDismissable is the duration flag (4) and hoursEnabled the total-time flag (5).
         */
        fun newInstance(
            title: CharSequence?,
            isMetric: Boolean,
            currentValue: Int,
            isDismissable: Boolean,
            hoursEnabled: Boolean,
            updateListener: MeterUpdateListener,
            actionListener: ActionListener
        ): DurationPickerDialog = build(
            title, isMetric, currentValue, isDismissable, hoursEnabled,
            updateListener, actionListener, null, null
        )

        /** A picker reporting the duration in seconds. */
        fun newInstance(
            title: String?,
            isMetric: Boolean,
            initialValue: Int,
            isDuration: Boolean,
            isTotalTime: Boolean,
            listener: OnDurationSetListener,
            cancelListener: OnCancelListener
        ): DurationPickerDialog = build(
            title, isMetric, initialValue, isDuration, isTotalTime,
            null, null, listener, cancelListener
        )

        /** The same picker; isAmountSelection is the duration flag (4), isPartialShowed the total flag (5). */
        fun create(
            title: String?,
            isMetric: Boolean,
            value: Int,
            isAmountSelection: Boolean,
            isPartialShowed: Boolean,
            actionListener: MeterUpdateListener,
            cancelListener: ActionListener
        ): DurationPickerDialog = build(
            title, isMetric, value, isAmountSelection, isPartialShowed,
            actionListener, cancelListener, null, null
        )
    }
}
