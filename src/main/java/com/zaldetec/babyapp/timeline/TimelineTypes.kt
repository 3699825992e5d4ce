/*
 * Gives the timeline adapters their own constant names for values of the API enums, so branches
 * written against those names compare with the real enum constants. Each object holds fixed
 * references and no mapping logic. Several names in different objects point at the same constant,
 * such as BREASTFEED in both activity objects.
 */
package com.zaldetec.babyapp.timeline

import app.baby.DiaperChangeType
import app.baby.DiaperTexture
import app.baby.FeedingType

/*
 * The constant names the timeline adapters compare against, each standing for the constant of the
 * API enum that the items really carry (app.baby.FeedingType, DiaperChangeType, DiaperTexture). The
 * adapters import these objects under the names they use (FeedingType, ActivityType,
 * DiaperChangeType, StoolForm), so their `when` branches compare the items' values with these.
 */

/** The mother timeline's activity types (TimelineAdapter). */
object TimelineFeedingTypes {
    val SMARTPUMP: FeedingType = FeedingType.SMARTPUMP
    val NONSMARTPUMP: FeedingType = FeedingType.NON_SMARTPUMP
    val BREASTFEED: FeedingType = FeedingType.BREASTFEED
    val WATERINTAKE: FeedingType = FeedingType.WATER_INTAKE
    val BOTTLEFEED: FeedingType = FeedingType.BOTTLEFEED

    /** A reminder for anything else than feeding, pumping or water: the diaper change reminder. */
    val OTHER: FeedingType = FeedingType.DIAPER_CHANGE
}

/** The baby timeline's activity types (TimelineAdapter2). */
object TimelineActivityTypes {
    val BOTTLEFEED: FeedingType = FeedingType.BOTTLEFEED
    val BREASTFEED: FeedingType = FeedingType.BREASTFEED
    val DIAPER: FeedingType = FeedingType.DIAPER_CHANGE
    val GROWTH: FeedingType = FeedingType.GROWTH
    val WATER: FeedingType = FeedingType.WATER_INTAKE

    /** Pumping without the SmartPump. */
    val PUMPING: FeedingType = FeedingType.NON_SMARTPUMP

    /** A SmartPump session, which pumps both breasts. */
    val BREASTFEED_AND_PUMP: FeedingType = FeedingType.SMARTPUMP
}

/** Diaper contents as the baby timeline names them: a dirty diaper is poo, a mixed one both. */
object TimelineDiaperTypes {
    /**
     * Only two names exist, so a PEE change matches neither.
     */
    val DIRTY: DiaperChangeType = DiaperChangeType.POO
    val MIX: DiaperChangeType = DiaperChangeType.BOTH
}

/**
 * Stool forms as the baby timeline names them; the icons they pick (seedy, watery, pebble, slimey
 * mucus, formed, chunky) give the texture each stands for.
 */
object TimelineStoolForms {
    val BABY_FOOD: DiaperTexture = DiaperTexture.SEEDY
    val WATER: DiaperTexture = DiaperTexture.WATERY
    val ROCKY: DiaperTexture = DiaperTexture.PEBBLE
    val LIQUID: DiaperTexture = DiaperTexture.SLIMEY_MUCUS
    val FORMED: DiaperTexture = DiaperTexture.FORMED
    val CHUNKY: DiaperTexture = DiaperTexture.CHUNKY
}
