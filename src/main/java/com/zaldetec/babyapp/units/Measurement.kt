package com.zaldetec.babyapp.units

import android.content.Context

interface Measurement {
    // Weight
    fun formatWeight(gramsValue: Double, context: Context): String
    fun formatWeightDecimal(gramsValue: Double, context: Context): String
    fun getWeightOptions(context: Context): List<String>
    fun getSmallWeightOptions(context: Context): List<String>

    // Length
    fun formatLength(cmValue: Double, context: Context): String
    fun getLengthOptions(context: Context): List<String>
    fun getSmallLengthOptions(context: Context): List<String>

    // Volume
    fun formatVolume(mlValue: Double, context: Context): String
    fun getVolumeUnit(context: Context): String
    fun getVolumeOptions(context: Context): Array<String>
    
    // Unit Conversions
    fun getQuartSize(): Int
    fun getTwelveOunceSize(): Int
    fun getPintSize(): Int
    fun getCupSize(): Int
    fun toMilliliters(value: Double): Double
    fun roundVolume(value: Double): Double

    // Names the screens use for the members above. Volumes are stored in millilitres and shown
    // in the unit of this measurement.

    /** A stored volume (ml) in this measurement's unit, unrounded: 29.574 ml is 1.0 oz. */
    fun convert(value: Double): Double = value / toMilliliters(1.0)

    /** A volume in this measurement's unit, in millilitres for storing. */
    fun toBaseUnit(value: Double): Double = toMilliliters(value)

    fun getUnitLabel(context: Context): String = getVolumeUnit(context)
    fun unitLabel(context: Context): String = getVolumeUnit(context)

    // Water containers, in this measurement's unit.
    fun glassSize(): Int = getCupSize()
    fun sodaCanSize(): Int = getTwelveOunceSize()
    fun bottleSize(): Int = getPintSize()
    fun literBottleSize(): Int = getQuartSize()

    // Picker values of the growth screen.
    fun getHeightValues(context: Context): List<String> = getLengthOptions(context)
    fun getHeadValues(context: Context): List<String> = getSmallLengthOptions(context)
    fun getWeightValues(context: Context): List<String> = getWeightOptions(context)
    fun getOunceValues(context: Context): List<String> = getSmallWeightOptions(context)

    /** The same as convert: a stored volume (ml) in this measurement's unit. */
    fun convertMlToUnit(value: Double): Double = convert(value)

    companion object {
        /** The measurement volumes are shown in: the user's unit setting. */
        val VOLUME_DEFAULT: Measurement
            get() = UnitSettings.getMeasurement()
    }
}
