/*
 * One-line listener classes that forward each control of BottleScaleActivity to a method of that
 * activity. Each side's toggle and amount text act alike: set the selected side, then read that
 * side's value. The seek bar then reports every move through onSeekMoved, and the activity applies
 * it to whichever side is selected.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View
import android.widget.SeekBar

/*
 * The controls of the bottle screen (BottleScaleActivity), where the amount pumped from each
 * breast is set before the session is reviewed.
 */

/** The toolbar's back arrow: the same as the back button (which asks before dropping amounts). */
class ToolbarNavListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}

/** The start time of a previous session: a date, then a time. */
class StartTimeClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showCalendarDialog()
    }
}

/** The length of a manual session. */
class DurationClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showDurationPicker()
    }
}

/** The left breast's toggle: the seek bar edits the left amount from now on. */
class LeftToggleClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The side is selected before its value is read, so the read happens with the left side
        // already chosen.
        activity.setSideSelected(true)
        activity.readLeftValue()
    }
}

/** The right breast's toggle: the seek bar edits the right amount from now on. */
class RightToggleClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The side is selected before its value is read, mirroring the left toggle.
        activity.setSideSelected(false)
        activity.readRightValue()
    }
}

/** The left amount: selects the left side, as its toggle does. */
class LeftValueClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setSideSelected(true)
        activity.readLeftValue()
    }
}

/** The right amount: selects the right side, as its toggle does. */
class RightValueClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.setSideSelected(false)
        activity.readRightValue()
    }
}

/** Next: the amounts go to the review screen (ReviewPumpActivity), where the session is saved. */
class NextButtonClickListener(private val activity: BottleScaleActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openReview()
    }
}

/** The seek bar sets the amount of the selected side and fills the bottle picture. */
class SeekBarChangeListener(private val activity: BottleScaleActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The max is passed along with the progress so the activity can scale the value. fromUser
        // is not passed, so changes made by code through setProgress also reach onSeekMoved.
        activity.onSeekMoved(progress, seekBar.max)
    }

    /**
     * Only progress changes matter; the start and end of a touch do nothing.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
