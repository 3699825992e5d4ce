package com.zaldetec.babyapp.units

import com.zaldetec.babyapp.util.AppPreferences

object UnitSettings {
    // Read once from preferences; changed afterwards through setMeasurement
    private var current: Measurement =
        if (AppPreferences.instance.getBoolean("is_metric", false)) MetricMeasurement else ImperialMeasurement

    fun getMeasurement(): Measurement {
        return current
    }

    fun setMeasurement(measurement: Measurement) {
        current = measurement
    }
}
