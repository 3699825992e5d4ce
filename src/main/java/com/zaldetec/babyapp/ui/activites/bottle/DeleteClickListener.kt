/*
 * Asks the user to confirm deleting the feed, then deletes it either at once or after the baby
 * lookup.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.deleteFeed
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.networkViewModelOf

internal class DeleteClickListener(private val activity: LogBottleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAlertDialog(
            message = activity.getString(R.string.alert_delete_event),
            negativeButtonText = activity.getString(R.string.cancel),
            positiveButtonAction = {
                activity.let {
                    // When online, the delete is stored in dismissAction and the lookup starts.
                    // BabyFetchObserver invokes it only on a lookup error or when data returns.
                    // When offline, the delete runs at once.
                    if (it.isNetworkAvailable()) {
                        activity.dismissAction = { deleteFeed(activity) }
                        activity.showWaitingState()
                        networkViewModelOf(activity).fetchBaby(babyIdOf(activity))
                    } else {
                        deleteFeed(activity)
                    }
                }
            }
        )
    }

}
