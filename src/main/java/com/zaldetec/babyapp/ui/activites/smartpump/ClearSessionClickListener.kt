package com.zaldetec.babyapp.ui.activites.smartpump

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.util.formatMinutesSeconds
import com.zaldetec.babyapp.util.setGone
import com.zaldetec.babyapp.util.setVisible

class ClearSessionClickListener(private val activity: SmartPumpActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // The clearing steps are passed as onNegative alongside a Cancel title, so they run on the
        // dialog's negative action.
        activity.showAlertDialog(
            message = activity.getString(R.string.alert_clear_session),
            negativeTitle = activity.getString(R.string.cancel),
            onNegative = {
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
