/*
 * Confirms before deleting the growth entry; when online it first syncs the baby and leaves the
 * delete to BabyDataObserver through activity.callback, otherwise it deletes at once.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.view.View
import cn.zaldetec.babyapp.R

internal class DeleteClickListener(private val activity: GrowthActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.showAlertDialog(
            message = activity.getString(R.string.alert_delete_event),
            negativeText = activity.getString(R.string.cancel),
            positiveListener = {
                if (activity.isNetworkAvailable()) {
                    // Set before the sync starts so the sync observer finds and runs the delete.
                    activity.callback = { activity.deleteGrowth() }
                    activity.showProgressBar()
                    activity.networkViewModel.sync(activity.babyId)
                } else {
                    activity.deleteGrowth()
                }
            })
    }
}
