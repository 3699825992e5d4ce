/*
 * Copies each emitted time into sessionStartTime only while active is true; false or null leaves
 * it unchanged.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.overview.active

class SessionTimeObserver(private val activity: LogBreastfeedActivity): Observer<Long> {
    override fun onChanged(value: Long) {
        if ( activity.dateTimeViewModel.active.value == true) {
            activity.sessionStartTime = value }
    }
}
