/*
 * On click, shows a dialog with a cancel option; sendWaterEvent on the activity runs only through
 * the dialog's action callback.
 */
package com.zaldetec.babyapp.ui.activites.water

import android.view.View
import cn.zaldetec.babyapp.R

internal class DeleteEventClickListener(
    private val activity: LogWaterActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showDialog(
            activity.getString(R.string.alert_delete_event),
            negativeText = activity.getString(R.string.cancel),
            action = { activity.sendWaterEvent() }
        )
    }
}
