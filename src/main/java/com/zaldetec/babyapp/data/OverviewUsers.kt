/*
 * Mutable holder of three optional records, all null until set; as a plain class, equality is by
 * reference.
 */
package com.zaldetec.babyapp.data

class OverviewUsers
{
    var breastFed: BreastFed? = null
    var pumped: Pumped? = null
    var waterDrank: WaterInTake? = null
}
