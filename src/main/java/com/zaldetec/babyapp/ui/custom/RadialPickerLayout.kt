/*
 * Lays out two NumberPicker wheels, each followed by its label, in one centred row, and
 * reconfigures them in place for either a minutes-and-seconds duration or a single amount. Each
 * show call resets the wheels' labels, ranges, starting values and visibility, and records which
 * mode is active. keepWithinMax and secondValue read that mode, so a show call must come before
 * the values are read.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import cn.zaldetec.babyapp.R
import java.util.Locale

/**
 * The wheels of [DurationPickerDialog]: a first wheel with its unit label and, for durations, a
 * second wheel for the seconds.
 *
 * - Duration: minutes 0..maxMinutes and seconds 0..59. At maxMinutes the seconds stay at 0, so the
 *   duration never passes maxMinutes:00.
 * - Amount: one wheel of whole millilitres, or of ounces in tenths shown as "2.5"; the value is the
 *   wheel index (ml, or tenths of an ounce).
 */
class RadialPickerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val firstPicker = NumberPicker(context)
    val firstLabel = TextView(context)
    val secondPicker = NumberPicker(context)
    val secondLabel = TextView(context)

    /**
     * Both are written only by showDuration. showAmount clears durationMode, which turns
     * keepWithinMax off and makes secondValue return 0.
     */
    private var maxMinutes = 0
    private var durationMode = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // This is 8dp in pixels, e.g. 16 px at density 2: the first label then gets 16 px before
        // it and 32 px after it, which separates it from the seconds wheel.
        val gap = (8 * resources.displayMetrics.density).toInt()
        addView(firstPicker)
        addView(firstLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = gap
            marginEnd = gap * 2
        })
        addView(secondPicker)
        addView(secondLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = gap
        })
        // Either wheel can reach the limit. Moving minutes onto maxMinutes zeroes the seconds, and
        // spinning the seconds while minutes sit at maxMinutes snaps them back to 0.
        firstPicker.setOnValueChangedListener { _, _, _ -> keepWithinMax() }
        secondPicker.setOnValueChangedListener { _, _, _ -> keepWithinMax() }
    }

    /** Shows minutes (0..[maxMinutes]) and seconds, starting at [seconds] (clamped to the range). */
    fun showDuration(maxMinutes: Int, seconds: Int) {
        durationMode = true
        this.maxMinutes = maxMinutes
        // With maxMinutes 5: 125 gives 2 min 5 s, 400 is clamped to 300 and gives 5 min 0 s, and
        // -10 gives 0 min 0 s.
        val start = seconds.coerceIn(0, maxMinutes * 60)
        // Labels from an earlier amount setup are cleared before the range changes, so the wheel
        // shows plain numbers again.
        firstPicker.displayedValues = null
        firstPicker.minValue = 0
        firstPicker.maxValue = maxMinutes
        firstPicker.value = start / 60
        firstLabel.text = context.getString(R.string.picker_label_minutes)
        secondPicker.displayedValues = null
        secondPicker.minValue = 0
        secondPicker.maxValue = 59
        secondPicker.value = start % 60
        secondPicker.visibility = VISIBLE
        secondLabel.visibility = VISIBLE
        secondLabel.text = context.getString(R.string.picker_label_seconds)
        keepWithinMax()
    }

    /**
     * Shows one wheel of amounts 0..[max]: millilitres when [isMetric], else tenths of an ounce
     * shown with one decimal. Starts at [value] (clamped to the range).
     */
    fun showAmount(isMetric: Boolean, value: Int, max: Int) {
        durationMode = false
        firstPicker.displayedValues = null
        firstPicker.minValue = 0
        firstPicker.maxValue = max
        // There is one label per index. With ounces, index 25 reads "2.5" and index 0 reads "0.0";
        // in millilitres, index 25 reads "25".
        firstPicker.displayedValues = Array(max + 1) { index ->
            if (isMetric) index.toString() else String.format(Locale.US, "%.1f", index / 10.0)
        }
        firstPicker.value = value.coerceIn(0, max)
        firstLabel.text = context.getString(if (isMetric) R.string.units_ml else R.string.units_oz)
        // The hidden seconds wheel keeps whatever value it had, but secondValue ignores it while
        // durationMode is false.
        secondPicker.visibility = GONE
        secondLabel.visibility = GONE
    }

    /** Minutes, or the amount (ml or tenths of an ounce). */
    val firstValue: Int
        get() = firstPicker.value

    /** Seconds; 0 for amounts. */
    val secondValue: Int
        get() = if (durationMode) secondPicker.value else 0

    /** The duration in seconds (durations only). */
    val totalSeconds: Int
        get() = firstValue * 60 + secondValue

    private fun keepWithinMax() {
        if (durationMode && firstPicker.value == maxMinutes) {
            secondPicker.value = 0
        }
    }
}
