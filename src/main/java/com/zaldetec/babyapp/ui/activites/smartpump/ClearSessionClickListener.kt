/*
 * Asks the user to confirm clearing the smart pump session. On confirmation it zeroes and unpauses
 * the activity's counter, shows the zeroed time and resets counting. It then shows the settings
 * link, hides the save group, and returns to the home screen with the back stack cleared.
 */
package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setVisible

/**
 * Keeps the activity so each clearing step acts on its shared counter and views.
 */
class ClearSessionClickListener(private val activity: SmartPumpActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The clearing steps run when OK confirms; Cancel only closes the dialog.
        activity.showConfirm(
            message = activity.getString(R.string.alert_clear_session),
            negativeButton = activity.getString(R.string.cancel),
            onPositiveButtonClickListener = {
                activity.counter = 0
                activity.setCounterPaused(false)
                activity.findViewById<TextView>(R.id.tvBleCounter).text =
                    formatMinutesSeconds(activity.counter)
                activity.resetCounting()
                activity.findViewById<TextView>(R.id.tvChangePumpSettings).setVisible()
                activity.findViewById<Group>(R.id.gpSave).setGone()
                activity.launchActivityWithClearStack(HomeActivity::class.java)
                activity.finish()
            }
        )
    }
}
