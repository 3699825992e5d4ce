/*
 * Renders a breastfeeding time, given as epoch milliseconds, into the header's time, AM/PM and
 * date text views.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.twoDigitNumber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BreastfeedTimeObserver<T>(
    private val owner: TimeHeaderFragment
) : Observer<T> {
    override fun onChanged(time: T) {
        val ts = time as Long
        // This writes into the owner's mSelectedDate, so the owner's calendar changes along with
        // the display.
        owner.mSelectedDate.timeInMillis = ts
        val cal = owner.mSelectedDate
        val isAm = (cal.get(Calendar.AM_PM)) == Calendar.AM
        // For 12:30 PM, HOUR is 0 and the PM check turns it into 12; at 12:30 AM it stays 0.
        val hour = cal.get(Calendar.HOUR)
        // HOUR is 0 at noon; in the afternoon it is shown as 12
        owner.requireView().findViewById<TextView>(R.id.tvBreastfeedTime).text =
            "${twoDigitNumber(if (hour == 0 && !isAm) hour + 12 else hour)}:" +
                twoDigitNumber(cal.get(Calendar.MINUTE))

        // Pattern a yields the locale's AM/PM marker.
        owner.requireView().findViewById<TextView>(R.id.tvBreastfeedDay).text =
            SimpleDateFormat("a", Locale.getDefault()).format(cal.time)

        owner.requireView().findViewById<TextView>(R.id.tvBreastfeedDate).text =
            SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(cal.time)
    }
}
