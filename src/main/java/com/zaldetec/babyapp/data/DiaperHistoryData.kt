/*
 * Bundles diaper chart data with pee, poo and both count lists, a maximum and an average.
 */
package com.zaldetec.babyapp.data

import com.github.mikephil.charting.data.CombinedData

class DiaperHistoryData(val maxValue: Int, val average : Float, val combinedData: CombinedData, val peeCount : List<Int>, val pooCount : List<Int>, val bothCount : List<Int>)
