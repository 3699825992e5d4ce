package com.zaldetec.babyapp.ui.overview.R

import androidx.lifecycle.Observer

/**
 * Shows the first baby's summary (OverviewViewModel.babyData). It is the same OverviewBaby the
 * second-baby model publishes, so it is drawn exactly as BabyOverviewObserver draws that one.
 */
internal class OverviewBabyObserver<T>(
    fragment: OverviewFragment
) : Observer<T> by BabyOverviewObserver<T>(fragment)
