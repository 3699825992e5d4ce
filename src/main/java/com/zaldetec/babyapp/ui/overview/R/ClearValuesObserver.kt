/*
 * When the observed value is true, empties the six maps that OverviewFragment keeps through the
 * OverviewJoins helpers.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer

/**
 * The dashboard posts true when it switches to another person (mother or baby): everything
 * gathered for the previous one is dropped, so nothing of it is counted in the next overview.
 */
internal class ClearValuesObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Null and false leave the maps alone, and the cast throws ClassCastException for a value
        // that is not a Boolean.
        if (t as Boolean? == true) {
            fragment.getHashedUserList().clear()
            fragment.getHashedBabyList().clear()
            fragment.getHashedSecondBabyList().clear()
            fragment.getHashedUserReminder().clear()
            fragment.getHashedBabyReminder().clear()
            fragment.getHashedBabyGrowthRecords().clear()
        }
    }
}
