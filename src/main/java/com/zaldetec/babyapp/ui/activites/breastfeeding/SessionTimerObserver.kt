package com.zaldetec.babyapp.ui.activites.breastfeeding

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.overview.isSessionActive

internal class SessionTimerObserver(
    private val activity: BreastfeedActivity
) : Observer<Long> {
    override fun onChanged(it: Long) {
        // If session is active, update the session start time
        if (activity.dateTimeViewModel.isSessionActive.value == true) {
            activity.sessionStartTime = it
        }
    }

}
