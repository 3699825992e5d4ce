/*
 * Mutable holder of four optional summaries, each null until assigned; being a plain class,
 * equality is by reference.
 */
package com.zaldetec.babyapp.data

class OverviewBaby
{
    var bottleFed: OverviewBabyBottleFed? = null
    var breastFed: OverviewBabyBreastFed? = null
    var diaper: OverviewBabyDiaper? = null
    var growth: OverViewBabyGrowth? = null
}
