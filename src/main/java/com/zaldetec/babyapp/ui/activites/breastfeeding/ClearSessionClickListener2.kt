/*
 * Asks for confirmation before clearing the session. Only the clear button runs
 * exitAfterPauseCheck, and the not-now button is given no action.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import cn.zaldetec.babyapp.R

class ClearSessionClickListener2(private val activity: BreastfeedActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Show clear session alert
        val negativeButtonTitle = activity.getString(R.string.not_now)
        activity.showAlertDialog(
            activity.getString(R.string.alert_clear_session),
            null, activity.getString(R.string.clear), negativeButtonTitle, null,
            {
                activity.exitAfterPauseCheck()
            })
    }
}
