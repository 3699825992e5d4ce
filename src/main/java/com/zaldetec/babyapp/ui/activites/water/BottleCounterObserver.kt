/*
 * Redraws the bottle row whenever the delegated bottle count is assigned, passing the new value,
 * the bottle group and its count text to LogWaterActivity.updateDisplay.
 */
package com.zaldetec.babyapp.ui.activites.water

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.activity_log_water.*

internal class BottleCounterObserver(
    private val captured: Int,
    initialValue: Int,
    private val activity: LogWaterActivity
) :
    ObservableProperty<Int>(initialValue) {
    // Runs after every assignment, unchanged values included, since beforeChange is not
    // overridden.
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val group = activity.gpBottle
        val view = activity.tvWaterSelectedBottle
        LogWaterActivity.updateDisplay(activity, newValue, group, view)
    }
}
