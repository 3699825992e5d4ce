/*
 * Formats weights, lengths and volumes in pounds, ounces and inches, and builds the picker labels
 * for them; each label takes its unit text from a string resource of the passed Context. Weights
 * come in as grams and lengths as centimetres. toMilliliters and roundVolume convert between
 * ounces and millilitres at 29.574 ml per ounce, and the container sizes are counts of ounces.
 */
package com.zaldetec.babyapp.units

import android.content.Context
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.util.stepDoubleRange
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

object ImperialMeasurement : Measurement {
    override fun formatWeight(gramsValue: Double, context: Context): String {
        // Grams become pounds, rounded to four decimals before being split into whole pounds and
        // ounces.
        val pounds = BigDecimal(gramsValue / 453.592).setScale(4, RoundingMode.HALF_UP).toDouble()
        // Under one pound the pound part prints as 0 and the whole weight is shown in ounces; this
        // branch also keeps the modulo below from dividing by a p of zero.
        return if (pounds < 1) {
            val ounces = (pounds * 16).roundToInt()
            "${pounds.toInt()}${context.getString(R.string.units_lb)} $ounces${context.getString(R.string.units_oz)}"
        } else {
            val p = pounds.toInt()
            // Example: 1000 g is 2.2046 lb, so p is 2, and the remainder 0.2046 times 16 rounds to
            // 3, giving 2 lb 3 oz.
            val o = ((pounds % p) * 16).roundToInt()
            "$p${context.getString(R.string.units_lb)} $o${context.getString(R.string.units_oz)}"
        }
    }
    
    override fun formatWeightDecimal(gramsValue: Double, context: Context): String {
        return formatWeight(gramsValue, context)
    }

    override fun getWeightOptions(context: Context): List<String> {
        return (0..35).map { "$it${context.getString(R.string.units_lb)}" }
    }

    override fun getSmallWeightOptions(context: Context): List<String> {
        return (0..15).map { "$it${context.getString(R.string.units_oz)}" }
    }

    override fun formatLength(cmValue: Double, context: Context): String {
        // Rounds to the nearest half inch by doubling, rounding and halving: 50 cm is 19.685 in,
        // doubled 39.37, rounded 39, halved 19.5. Half values keep their .5, and whole values
        // print with no decimal.
        val inches = (cmValue / 2.54 * 2).roundToInt() / 2.0
        return if (inches.toString().endsWith(".5")) {
            "$inches${context.getString(R.string.units_inch)}"
        } else {
            "${inches.roundToInt()}${context.getString(R.string.units_inch)}"
        }
    }

    override fun getLengthOptions(context: Context): List<String> {
        // Whole steps such as 12.0 drop their .0, so these labels match what formatLength prints.
        return stepDoubleRange(10.0..36.5, 0.5).map {
            if (it.toString().endsWith(".0")) "${it.toString().replace(".0", "")}${context.getString(R.string.units_inch)}"
            else "$it${context.getString(R.string.units_inch)}"
        }
    }

    override fun getSmallLengthOptions(context: Context): List<String> {
        return stepDoubleRange(7.0..20.0, 0.5).map {
            if (it.toString().endsWith(".0")) "${it.toString().replace(".0", "")}${context.getString(R.string.units_inch)}"
            else "$it${context.getString(R.string.units_inch)}"
        }
    }

    override fun formatVolume(mlValue: Double, context: Context): String {
        return BigDecimal(mlValue).setScale(1, RoundingMode.HALF_UP).toDouble().toString() + " " + getVolumeUnit(context)
    }

    override fun getVolumeUnit(context: Context): String {
        return context.getString(R.string.units_oz)
    }

    override fun getVolumeOptions(context: Context): Array<String> {
        // Gives 121 labels, from 0.0 to 12.0 oz in tenths.
        return Array(121) { "${(it / 10.0)}${context.getString(R.string.units_oz)}" }
    }
    
    // Unit Conversions
    override fun getQuartSize(): Int = 32
    override fun getTwelveOunceSize(): Int = 12
    override fun getPintSize(): Int = 16
    override fun getCupSize(): Int = 8
    override fun toMilliliters(value: Double): Double = value * 29.574
    /**
     * Turns millilitres back into ounces at one decimal: 59.148 ml gives 2.0.
     */
    override fun roundVolume(value: Double): Double = BigDecimal(value / 29.574).setScale(1, RoundingMode.HALF_UP).toDouble()
}
