/*
 * Reacts to the dashboard mode value by pointing the host's view model at the right data. Mode 1
 * reloads smart pump data for the host's current date. Modes 2 and 3 feed the active baby id to
 * the growth, event and reminder sources, and mode 3 also feeds it to the smart pump source. Null
 * or any other value does nothing.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import com.zaldetec.babyapp.util.getActiveBabyId
import com.zaldetec.babyapp.util.formatAwsDateTimeUtc

internal class ToggleModeObserver(
    private val host: DashboardFragment
) : Observer<Int?> {
    override fun onChanged(t: Int?) {
        when (t) {
            1 -> {
                host.viewModel.run {
                    observeSmartPumpSource()
                    fetchCacheAndNetwork()
                    // The host's mCurrentDateCal is formatted as an AWS UTC date-time string to
                    // set the event date.
                    setEventDate(
                        formatAwsDateTimeUtc(host.mCurrentDateCal)
                    )
                }
            }
            2 -> {
                // A blank active baby id becomes null, so no baby id is pushed and the previous
                // selection remains.
                val selectedBabyId = getActiveBabyId().takeIf { it.isNotBlank() }
                selectedBabyId?.let { babyId ->
                    host.viewModel.setGrowthBabyId(babyId)
                    host.viewModel.setBabyEventsBabyId(babyId)
                    host.viewModel.setBabyRemindersBabyId(babyId)
                }
            }
            3 -> {
                val selectedBabyId = getActiveBabyId().takeIf { it.isNotBlank() }
                selectedBabyId?.let { babyId ->
                    host.viewModel.setGrowthBabyId(babyId)
                    host.viewModel.setBabyEventsBabyId(babyId)
                    host.viewModel.setBabyRemindersBabyId(babyId)
                    // Only mode 3 also scopes the smart pump source to the baby.
                    host.viewModel.setSmartPumpBabyId(babyId)
                }
            }
        }
    }
}
