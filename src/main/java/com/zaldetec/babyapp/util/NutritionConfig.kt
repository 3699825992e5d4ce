/*
 * Hands callers the unit setting by asking UnitSettings on every call, so nothing is cached here.
 */
package com.zaldetec.babyapp.util

import com.zaldetec.babyapp.units.Measurement
import com.zaldetec.babyapp.units.UnitSettings

/**
 * The unit system the amounts are shown in, for the pickers that ask for it under this name.
 */
object NutritionConfig {
    /**
     * JvmStatic lets Java callers call NutritionConfig.getUnitSettings() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getUnitSettings(): Measurement = UnitSettings.getMeasurement()
}
