/*
 * Handles the save tap: it refuses to save while the weight still shows its starting value, and
 * otherwise saves the growth entry, first syncing the baby when the network is available so
 * BabyDataObserver runs the save afterwards.
 */
package com.zaldetec.babyapp.ui.activites.growth

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.units.UnitSettings

internal class ProfileClickListener(private val activity: GrowthActivity): View.OnClickListener {

    override fun onClick(view: View?) {
        val weight = activity.findViewById<AppCompatTextView>(R.id.tvWeightSelector)
        val unitSettings = UnitSettings.getInstance()
        // The weight selector still shows its initial value
        if (weight.text.toString() == "${unitSettings.getWeightValues(activity).first()}${unitSettings.getWeightFractionValues(activity).first()}") {
            activity.showAlertDialog(activity.getString(R.string.error_dont_forget_add_baby))
        } else {
            if (activity.isNetworkAvailable()) {
                activity.callback = { activity.saveGrowth() }
                activity.showProgressBar()
                activity.networkViewModel.sync(activity.babyId)
            } else {
                activity.saveGrowth()
            }
        }
    }
}
