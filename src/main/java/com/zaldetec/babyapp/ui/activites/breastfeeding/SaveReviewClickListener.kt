/*
 * Handles the review screen's save button: it hides the keyboard and rejects a total of zero or
 * less with a dialog. Otherwise, when the network is available it schedules the save through
 * whenNetworkAvailable, then notifies the screen and passes the baby id on; when it is not, it
 * saves at once.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.toSeconds

internal class SaveReviewClickListener(private val reviewActivity: BreastfeedReviewActivity) :
        View.OnClickListener {
    override fun onClick(v: View) {
        reviewActivity.hideKeyboard()
        if (reviewActivity.findViewById<TextView>(R.id.tvReviewTotalFeed).toSeconds() <= 0)
            reviewActivity.showConfirmDialog(reviewActivity.getString(R.string.alert_please_set_milk_amount))
        else
            if (reviewActivity.isNetworkAvailable) {
                // Whether saveSession runs before or after the two calls below depends on
                // whenNetworkAvailable.
                reviewActivity.whenNetworkAvailable {
                    reviewActivity.saveSession()
                }
                reviewActivity.onSaveRequested()
                reviewActivity.networkViewModel.setBabyId(reviewActivity.getBabyId())
            } else {
                reviewActivity.saveSession()
            }
    }
}
