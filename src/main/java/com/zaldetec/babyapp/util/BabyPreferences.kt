/*
 * Saves profile data into shared preferences through PreferenceStore edits. It delegates to
 * BabiesWriter for the baby list, to MetricWriter for the unit flag and to BabyInfoWriter for
 * single-baby updates.
 */
package com.zaldetec.babyapp.util

import com.zaldetec.babyapp.units.ImperialMeasurement
import com.zaldetec.babyapp.units.MetricMeasurement
import com.zaldetec.babyapp.units.UnitSettings
import app.graphql.UserProfileQuery
import app.baby.BabySex
import app.baby.VolumeUnit

object BabyPreferences {
    fun saveBabies(babies: List<UserProfileQuery.Baby>?) {
        // A null or empty list is ignored, so the stored babies stay as they were, and
        // BabiesWriter always receives at least one entry.
        if (babies != null && !babies.isEmpty()) PreferenceStore.edit(BabiesWriter(babies))
    }

    fun saveMeasuringUnit(measuringUnit: VolumeUnit?) {
        // Null counts as OZ. For example, with is_metric stored as false the preferred unit is OZ.
        // An incoming ML differs, so is_metric becomes true and MetricMeasurement is set, while an
        // incoming OZ matches and nothing is written.
        val unit = measuringUnit ?: VolumeUnit.OZ
        val isMetric = PreferenceStore.getBoolean("is_metric", false)
        val preferredUnit = if (isMetric) VolumeUnit.ML else VolumeUnit.OZ
        if (unit != preferredUnit) {
            if (unit == VolumeUnit.OZ) {
                PreferenceStore.edit(MetricWriter.metricOff)
                UnitSettings.setMeasurement(ImperialMeasurement)
            } else {
                PreferenceStore.edit(MetricWriter.metricOn)
                UnitSettings.setMeasurement(MetricMeasurement)
            }
        }
    }

    fun saveBabyInfo(
            babyId: String,
            babyName: String,
            expectedDate: String,
            actualDate: String,
            babyGender: BabySex
    ) {
        // A result of 1 from getBabyNumber selects the first-baby slot and any other result writes
        // the second-baby slot. Note that BabyInfoWriter takes actualDate before expectedDate.
        if (getBabyNumber(babyId) == 1) {
            PreferenceStore.edit(BabyInfoWriter(0, babyName, actualDate, expectedDate, babyGender))
        } else {
            PreferenceStore.edit(BabyInfoWriter(1, babyName, actualDate, expectedDate, babyGender))
        }
    }

    /** Callers reach the object as BabyPreferences.instance as well. */
    val instance: BabyPreferences
        get() = this
}
