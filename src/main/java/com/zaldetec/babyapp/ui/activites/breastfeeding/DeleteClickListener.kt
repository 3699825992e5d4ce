/*
 * Asks the user to confirm a delete. On confirmation, an online device queues updateEvent as the
 * pending action, requests a save and sets the baby id on the network view model, while an offline
 * device runs updateEvent at once.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import android.view.View

import cn.zaldetec.babyapp.R

class DeleteClickListener(private val activity: BreastfeedReviewActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.showAlert(
            message = activity.getString(R.string.alert_delete_event),
            cancelText = activity.getString(R.string.cancel),
            listener = {
                if (activity.isNetworkAvailable()) {
                    // Set before the requests, because SyncResultObserver invokes pendingAction
                    // when the result comes back.
                    activity.pendingAction = { activity.updateEvent() }
                    activity.onSaveRequested()
                    activity.mNetworkViewModel.setBabyId(activity.getBabyId())
                } else {
                    activity.updateEvent()
                }
            }
        )
    }
}
