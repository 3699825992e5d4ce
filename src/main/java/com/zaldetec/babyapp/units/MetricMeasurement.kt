/*
 * Formats weights as kilograms plus grams rounded to 50 g, lengths in whole centimetres and
 * volumes in whole millilitres, and builds the matching picker labels from Context string
 * resources. Volumes are already in millilitres here, so toMilliliters returns its input and the
 * container sizes are counts of millilitres.
 */
package com.zaldetec.babyapp.units

import android.content.Context
import cn.zaldetec.babyapp.R
import kotlin.math.roundToInt

object MetricMeasurement : Measurement {
    override fun formatWeight(gramsValue: Double, context: Context): String {
        var kg = gramsValue / 1000
        val g = gramsValue % 1000
        // The grams below the kilogram round to the nearest 50: 3475 g leaves 475, and 475/50 is
        // 9.5, which rounds to 10, so 500 g.
        var roundedG = (Math.round(g / 50.0) * 50).toLong()

        // Rounding up to a full kilogram carries over
        if (roundedG == 1000L) {
            // kg is still fractional here: 2980 g gives 2.98 + 1 = 3.98, which toInt prints as 3
            // kg 0 g.
            kg += 1
            roundedG = 0L
        }
        return "${kg.toInt()}${context.getString(R.string.units_kg)}" +
            if (g == 0.0) "0${context.getString(R.string.units_g)}" else "$roundedG${context.getString(R.string.units_g)}"
    }

    override fun formatWeightDecimal(gramsValue: Double, context: Context): String {
        val kg = (gramsValue / 1000).toInt()
        val g = gramsValue % 1000
        return try {
            // Uses the same 50 g rounding, then roundedG/10 becomes the two digits after the
            // point: 3475 g gives 3.50 kg.
            var roundedG = (Math.round(g / 50.0) * 50).toLong()
            var finalKg = kg
            if (roundedG == 1000L) {
                finalKg = kg + 1
                roundedG = 0L
            }
            if (g == 0.0) {
                "$finalKg.00 ${context.getString(R.string.units_kg)}"
            } else {
                // Results under 100 g need a zero pad: 3040 g rounds to 50, which gives 3.05 and
                // not 3.5.
                if (roundedG < 100) {
                    "$finalKg.0${(roundedG / 10)} ${context.getString(R.string.units_kg)}"
                } else {
                    "$finalKg.${(roundedG / 10)} ${context.getString(R.string.units_kg)}"
                }
            }
        } catch (e: Exception) {
            // On any exception, the fallback prints the rounded grams after the point with no
            // padding and no carry.
            e.printStackTrace()
            "$kg.${(Math.round(g / 50.0) * 50).toString()}${context.getString(R.string.units_kg)}"
        }
    }

    override fun getWeightOptions(context: Context): List<String> {
        return (0..15).map { "$it${context.getString(R.string.units_kg)}" }
    }

    override fun getSmallWeightOptions(context: Context): List<String> {
        // Gives 20 labels, from 0 to 950 g; 1000 lies past the end value of 990.
        return (0..990 step 50).map { "$it${context.getString(R.string.units_g)}" }
    }

    override fun formatLength(cmValue: Double, context: Context): String {
        return "${cmValue.roundToInt()}${context.getString(R.string.units_cm)}"
    }

    override fun getLengthOptions(context: Context): List<String> {
        // Gives 69 labels, from 25 to 93 cm.
        return (25..93).map { "$it${context.getString(R.string.units_cm)}" }
    }

    override fun getSmallLengthOptions(context: Context): List<String> {
        // Gives 34 labels, from 18 to 51 cm.
        return (18..51).map { "$it${context.getString(R.string.units_cm)}" }
    }

    override fun formatVolume(mlValue: Double, context: Context): String {
        return "${mlValue.roundToInt()} ${getVolumeUnit(context)}"
    }

    override fun getVolumeUnit(context: Context): String {
        return context.getString(R.string.units_ml)
    }

    override fun getVolumeOptions(context: Context): Array<String> {
        // Gives 356 labels, from 0 to 355 ml in steps of 1 ml.
        return Array(356) { "${it}${context.getString(R.string.units_ml)}" }
    }
    
    // Unit Conversions
    override fun getQuartSize(): Int = 946
    override fun getTwelveOunceSize(): Int = 355
    override fun getPintSize(): Int = 473
    override fun getCupSize(): Int = 237
    override fun toMilliliters(value: Double): Double = value
    /**
     * Rounds to whole millilitres, with halves going up as roundToInt does.
     */
    override fun roundVolume(value: Double): Double = value.roundToInt().toDouble()
}
