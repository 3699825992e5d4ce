/*
 * Redraws the glass row whenever the delegated glass count is assigned, passing the new value, the
 * glass group and its count text to LogWaterActivity.updateDisplay.
 */
package com.zaldetec.babyapp.ui.activites.water

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.android.synthetic.main.activity_log_water.*

internal class GlassCounterObserver(
    private val captured: Int,
    initialValue: Int,
    private val activity: LogWaterActivity
) :
    ObservableProperty<Int>(initialValue) {
    // Runs after every assignment, unchanged values included, since beforeChange is not
    // overridden.
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        val group = activity.gpGlass
        val view = activity.tvWaterSelectedGlass
        LogWaterActivity.updateDisplay(activity, newValue, group, view)
    }
}
