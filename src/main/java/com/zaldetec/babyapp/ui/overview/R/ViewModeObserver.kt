/*
 * Maps an integer view mode to the fragment's baby flag and baby count, then always refreshes the
 * overview. Modes 3 and 2 clear baby reminders and growth records and set two or one babies; mode
 * 1 sets no baby data and a count of 0.
 */
package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer

internal class ViewModeObserver<T>(
    private val fragment: OverviewFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // A value that is not an Int throws here. Null or any other number changes nothing but
        // still reaches refreshOverview.
        when (t as Int?) {
            3 -> {
                fragment.getHashedBabyReminder().clear()
                fragment.getHashedBabyGrowthRecords().clear()
                fragment.setHasBabyData(true)
                fragment.setBabyCount(2)
            }
            2 -> {
                fragment.getHashedBabyReminder().clear()
                fragment.getHashedBabyGrowthRecords().clear()
                fragment.setHasBabyData(true)
                fragment.setBabyCount(1)
            }
            1 -> {
                fragment.setHasBabyData(false)
                fragment.setBabyCount(0)
            }
        }
        fragment.refreshOverview()
    }

}
