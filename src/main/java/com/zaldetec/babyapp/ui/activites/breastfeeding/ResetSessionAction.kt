/*
 * Returns the breastfeed screen to a fresh, unstarted session. It clears both side start times and
 * the session start, and it deactivates the date-time view model. It restores the default meter
 * and start labels, colours, images and groups, and tells the service to go idle. When the screen
 * was opened with from_user and there are two or more babies, it also reselects the first baby.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.util.getBabyIdByIndex
import com.zaldetec.babyapp.util.getTotalBabyCount

class ResetSessionAction(private val activity: BreastfeedActivity) : Function0<Unit> {

    override fun invoke() {
        // Both side start times go back to 0, the same value sessionStartTime gets at the end.
        activity.leftStartTime = 0
        activity.rightStartTime = 0

        activity.dateTimeViewModel.setActive(false)


        activity.findViewById<MaterialButton>(R.id.mbSaveSession).isEnabled = true
        activity.findViewById<TextView>(R.id.tvBreastfeedRightMeter).text =
            activity.getString(R.string.default_pump_time)
        activity.findViewById<TextView>(R.id.tvBreastfeedLeftMeter).text =
            activity.getString(R.string.default_pump_time)
        activity.findViewById<TextView>(R.id.tvBreastfeedTotalTime).text =
            activity.getString(R.string.default_pump_time)

        //clear the baby name and reset to the first item
        activity.findViewById<TextView>(R.id.tvStartLeft).text=activity.getString(R.string.breastfeeding_start)
        activity.findViewById<TextView>(R.id.tvStartRight).text=activity.getString(R.string.breastfeeding_start)

        // The name is cleared and the index reset to 0 for every caller; only the from_user branch
        // below fills the name back in.
        activity.findViewById<TextView>(R.id.tvSelectBaby).text=""

        activity.selectedBabyIndex=0

        activity.findViewById<TextView>(R.id.tvStartLeft).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.breast_feed_start
            )
        )
        activity.findViewById<TextView>(R.id.tvStartRight).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.breast_feed_start
            )
        )

        activity.findViewById<Group>(R.id.gpSave).visibility = View.GONE
        activity.findViewById<Group>(R.id.gpLogSession).visibility = View.VISIBLE

        activity.findViewById<AppCompatImageView>(R.id.ivBreastfeedLeft)
            .setImageResource(R.drawable.ic_breast_left)
        activity.findViewById<TextView>(R.id.tvStartLeft).visibility = View.VISIBLE


        activity.findViewById<AppCompatImageView>(R.id.ivBreastfeedRight)
            .setImageResource(R.drawable.ic_breast_right)
        activity.findViewById<TextView>(R.id.tvStartRight).visibility = View.VISIBLE

        //clear out break time
        activity.findViewById<TextView>(R.id.tvBreastfeedTotalTime).text =
            activity.getString(R.string.default_pump_time)

        //broadcast to the service to reset the time
        if (com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService.stateLive.value != com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2) {
            // A command goes out only when the current state is not IdleState2, which includes a
            // null stateLive value; an already idle service gets none.
            com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService.sendCommand(
                activity,
                com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2
            )
        }


        // A missing intent or missing extras counts as not from_user, so the baby selection stays
        // blank.
        if (activity.intent?.extras?.getBoolean("from_user", false) == true) {
            if (getTotalBabyCount() >= 2) { //only when there are two or more babies
                activity.selectedBabyIndex = 0
                // Requires babyNames to have an entry at index 0.
                activity.findViewById<TextView>(R.id.tvSelectBaby).text = activity.babyNames[activity.selectedBabyIndex]
                // getBabyIdByIndex gets the index plus one, as in SelectBabyClickListener2, so
                // index 0 asks for 1.
                activity.babyId = getBabyIdByIndex(activity.selectedBabyIndex+1)
                activity.findViewById<TextInputEditText>(R.id.etSelectBaby)
                    .setText(" ")
            }
        }
        // The session start goes back to 0 and its label empties, matching the cleared side start
        // times.
        activity.sessionStartTime = 0
        activity.findViewById<TextView>(R.id.tvBreastfeedSession).text=""

    }
}
