/*
 * Confirms, then removes the diaper change being edited. updateDiaper carries out the removal.
 * Online, it is parked with setPendingAction, and only GetBabyObserver's lookup result releases
 * it, through runPendingAction.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.view.View
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.networkViewModelOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.setPendingAction
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.showProgressOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.updateDiaper

/**
 * Delete (edit mode): asks first; then, as for saving, online the delete waits for the baby
 * lookup and offline it runs at once.
 */
internal class DeleteClickListener(private val activity: DiapersActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAlert(
            message = activity.getString(R.string.alert_delete_event),
            negative = activity.getString(R.string.cancel),
            positiveFunc = {
                if (activity.isNetworkAvailable()) {
                    // The action must be parked before fetchBaby starts, since the observer runs
                    // it as soon as the lookup answers.
                    setPendingAction(activity) { updateDiaper(activity) }
                    // The progress state lasts until an observer restores the buttons or the
                    // screen is left.
                    showProgressOf(activity)
                    networkViewModelOf(activity).fetchBaby(babyIdOf(activity))
                } else {
                    // Offline there is no lookup, so no progress is shown and the delete goes
                    // straight through.
                    updateDiaper(activity)
                }
            }
        )
    }
}
