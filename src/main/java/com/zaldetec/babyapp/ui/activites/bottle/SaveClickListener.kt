/*
 * Checks the bottle volume, then saves the session at once when offline, or after the baby lookup
 * when online.
 */
package com.zaldetec.babyapp.ui.activites.bottle

import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.networkViewModelOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.parseVolumeOf
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity.Companion.saveSession

internal class SaveClickListener(private val activity: LogBottleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val volumeDouble = parseVolumeOf(activity, activity.findViewById(R.id.tvBottleTotalValue))
        // An unparsable total gives null and counts as 0.0, so empty and zero amounts both get the
        // set-amount alert.
        if ((volumeDouble ?: 0.0) <= 0) {
            activity.showAlertDialog(activity.getString(R.string.alert_set_total_milk_amount))
        } else {
            // When online, saving waits in dismissAction until BabyFetchObserver runs it. A
            // missing baby or a response with errors therefore stops the save, while a lookup
            // error still lets it proceed.
            if (activity.isNetworkAvailable()) {
                activity.dismissAction = { saveSession(activity) }
                activity.showWaitingState()
                networkViewModelOf(activity).fetchBaby(babyIdOf(activity))
            } else {
                saveSession(activity)
            }
        }
    }

}
