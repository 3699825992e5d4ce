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
}
