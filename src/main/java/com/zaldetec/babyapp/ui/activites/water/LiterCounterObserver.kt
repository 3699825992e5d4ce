/*
 * Redraws the 1-liter bottle row whenever the delegated liter count is assigned, passing the new
 * value, the liter group and its count text to LogWaterActivity.updateDisplay.
 */
package com.zaldetec.babyapp.ui.activites.water

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.activity_log_water.*

internal class LiterCounterObserver(
    private val captured: Int,
    initialValue: Int,
    private val activity: LogWaterActivity
) :
    ObservableProperty<Int>(initialValue) {
    // Runs after every assignment, unchanged values included, since beforeChange is not
    // overridden.
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val group = activity.gpLiter
        val view = activity.tvWaterSelectedLiter
        LogWaterActivity.updateDisplay(
            activity,
            newValue,
            group,
            view
        )
    }
}
