/*
 * Writes a date chosen in the date picker into the activity's shared calendar, then shows that
 * calendar in the given text view as abbreviated month, two-digit day and four-digit year in the
 * default locale.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.widget.TextView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import com.zaldetec.babyapp.ui.dashboard.DatePickerFragment

class BirthDateSetListener(
    private val activity: BabyProfileActivity,
    private val dateView: TextView
) : DatePickerFragment.DateSelectedListener {
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        activity.mCurrentCalendar.also {
            it[Calendar.DAY_OF_MONTH] = day
            it[Calendar.MONTH] = month
            it[Calendar.YEAR] = year
        }
        dateView.text =
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(activity.mCurrentCalendar.time)
    }
}
