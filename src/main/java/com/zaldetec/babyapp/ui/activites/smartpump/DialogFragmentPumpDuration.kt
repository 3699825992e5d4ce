/*
 * Builds the duration picker of the pump review screen. show() decides whether the dialog may open
 * at all, and onCreateDialog hands off to buildDialog. buildDialog reads the duration currently
 * shown on ReviewPumpActivity, splits it over two NumberPickers and, on OK, reports the picked
 * total in seconds back to that activity. buildDialog is internal so that DialogFragmentReviewPump
 * can reuse it for its duration mode.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditPumpSession
import com.zaldetec.babyapp.util.parseDurationSeconds

/**
 * Picks the length of a pump session on the review screen, in minutes (0 to 120) and seconds,
 * starting from the length shown; OK gives it to ReviewPumpActivity.onDurationPicked. The length of
 * a smart pump session comes from the pump: it is only picked for a manual (non-smart) session or
 * when a saved session is edited.
 */
class DialogFragmentPumpDuration : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = buildDialog(this)

    companion object {
        private const val MAX_MINUTES = 120

        fun show(fragmentManager: FragmentManager, pumpSessionType: String, pumpSession: EditPumpSession?, editMode: Boolean) {
            // Only a non-smart session or edit mode opens the picker; any other call returns
            // without showing anything.
            if (pumpSessionType != "non_smartpump_session" && !editMode) return
            DialogFragmentPumpDuration().show(fragmentManager, "review_pump_duration")
        }

        internal fun buildDialog(fragment: DialogFragment): Dialog {
            val context = fragment.requireContext()
            // The cast throws if the dialog is hosted by any other activity: both the starting
            // value and the result go through ReviewPumpActivity.
            val activity = fragment.requireActivity() as ReviewPumpActivity
            val shown = activity.findViewById<TextView>(R.id.tvReviewPumpDuration).text.toString()
            // The shown text is parsed back to seconds and clamped to what the pickers can show, 0
            // to 7259 (120 min 59 s). For example, 125 s becomes 2 on the minute picker and 5 on
            // the second picker.
            val seconds = parseDurationSeconds(shown).toInt().coerceIn(0, MAX_MINUTES * 60 + 59)

            val minutes = NumberPicker(context).apply {
                minValue = 0
                maxValue = MAX_MINUTES
                value = seconds / 60
                setFormatter { "%02d".format(it) }
            }
            val secs = NumberPicker(context).apply {
                minValue = 0
                maxValue = 59
                value = seconds % 60
                setFormatter { "%02d".format(it) }
            }
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                addView(minutes)
                addView(TextView(context).apply { text = ":" })
                addView(secs)
            }
            return AlertDialog.Builder(context, R.style.Theme_CustomAlertDialog)
                .setTitle(R.string.toolbar_title_pump_session)
                .setView(layout)
                .setPositiveButton(R.string.alert_ok) { _, _ ->
                    minutes.clearFocus()
                    // Clearing focus commits a number still being typed into a picker's text
                    // field, so value holds it when read below.
                    secs.clearFocus()
                    // For example, 3 minutes and 7 seconds give 187.
                    activity.onDurationPicked(minutes.value * 60 + secs.value)
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
        }
    }
}
