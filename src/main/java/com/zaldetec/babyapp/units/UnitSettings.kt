package com.zaldetec.babyapp.units

import com.zaldetec.babyapp.util.AppPreferences

object UnitSettings {
    // Read once from preferences; changed afterwards through setMeasurement
    private var current: Measurement =
        if (AppPreferences.instance.getBoolean("is_metric", false)) MetricMeasurement else ImperialMeasurement

    @JvmStatic
    fun getMeasurement(): Measurement {
        return current
    }

    @JvmStatic
    fun setMeasurement(measurement: Measurement) {
        current = measurement
    }

    /** The same as getMeasurement(). */
    @JvmStatic
    fun getInstance(): Measurement = current

    /** The same as getMeasurement(), for callers that read it as a property. */
    val measurement: Measurement
        @JvmName("currentMeasurement") get() = current
}
