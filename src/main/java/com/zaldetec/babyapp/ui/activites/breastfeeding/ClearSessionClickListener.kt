/*
 * Asks for confirmation before wiping the logged session: a click opens an alert with not-now and
 * clear labels, and hands resetSession to it as the action.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import cn.zaldetec.babyapp.R

class ClearSessionClickListener(private val activity: LogBreastfeedActivity): View.OnClickListener {
    override fun onClick(v: View) {

        activity.showAlertDialog(
            alert = activity.getString(R.string.alert_clear_session),
            negativeBtn = activity.getString(R.string.not_now),
            positiveBtn = activity.getString(R.string.clear),
            action = { activity.resetSession() })


    }
}
