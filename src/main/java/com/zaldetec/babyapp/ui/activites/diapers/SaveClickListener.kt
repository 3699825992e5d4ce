/*
 * Saves the diaper change. Online, the save is first parked with setPendingAction and progress is
 * shown. fetchBaby's answer then reaches GetBabyObserver, which alone decides whether the save
 * runs.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.view.View
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.babyIdOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.networkViewModelOf
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.saveDiaper
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.setPendingAction
import com.zaldetec.babyapp.ui.activites.diapers.DiapersActivity.Companion.showProgressOf

/**
 * Save: online, the save waits until GetBabyObserver has found the baby on the server; offline it
 * runs at once (and is sent when the connection is back).
 */
internal class SaveClickListener(private val activity: DiapersActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isNetworkAvailable()) {
            // The action is parked before the lookup starts, so the observer always finds it when
            // the answer arrives.
            setPendingAction(activity) { saveDiaper(activity) }
            showProgressOf(activity)
            networkViewModelOf(activity).fetchBaby(babyIdOf(activity))
        } else {
            saveDiaper(activity)
        }
    }
}
