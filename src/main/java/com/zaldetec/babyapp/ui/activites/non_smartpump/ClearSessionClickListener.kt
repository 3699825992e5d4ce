/*
 * On click, shows a confirmation dialog for clearing the session. Only the positive answer runs
 * the callback, which first resets the activity to its start state and then asks the service to
 * stop. Declining leaves the session untouched.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump

import android.view.View
import cn.zaldetec.babyapp.R

class ClearSessionClickListener(private val activity: NonSmartpumpSessionActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showConfirmDialog(
            activity.getString(R.string.alert_clear_session),
            negativeText = activity.getString(R.string.alert_no),
            positiveText = activity.getString(R.string.clear)
        ) {
            NonSmartpumpSessionActivity.resetActivityToStart(activity)
            NonSmartPumpService.requestStop(activity)
        }
    }

}
