/*
 * Lets call sites written with Apollo-style accessors in parentheses compile against query item
 * classes that only have getters. Each accessor forwards to its getter with the same nullability.
 * Nothing is converted, defaulted or cached, so a null from the getter reaches the caller
 * unchanged, and the pump quantities are the only non-null values. The Measurement properties do
 * the same for the four water container sizes.
 */
package com.zaldetec.babyapp.timeline

import app.baby.BreastSide
import app.baby.FeedingType
import app.graphql.GetBabyRemindersQuery
import app.graphql.UserEventsQuery
import com.zaldetec.babyapp.units.Measurement

/*
 * The Apollo-style accessors (`id()`, `activityType()`, `asWaterIntakeEvent()`...) that the
 * timeline adapters, the dashboard observers and OverviewFragment call on the query items, for the
 * items whose classes only have the getX() form. Each one returns the getter's value.
 */

// ----- the user's events (UserEventsQuery, the query callers name GetUserEventsQuery) -----

fun UserEventsQuery.GetUserEvent.activityType(): FeedingType? = getActivityType()

fun UserEventsQuery.GetUserEvent.eventTime(): String? = getEventTime()

/**
 * Each as-accessor returns whatever its getter returns, null included, so callers must handle null
 * before reading the event's fields.
 */
fun UserEventsQuery.GetUserEvent.asWaterIntakeEvent(): UserEventsQuery.AsWaterIntakeEvent? = getAsWaterIntakeEvent()

fun UserEventsQuery.GetUserEvent.asSmartpumpEvent(): UserEventsQuery.AsSmartpumpEvent? = getAsSmartpumpEvent()

fun UserEventsQuery.GetUserEvent.asNonSmartpumpEvent(): UserEventsQuery.AsNonSmartpumpEvent? = getAsNonSmartpumpEvent()

fun UserEventsQuery.GetUserEvent.asBreastFeedEvent(): UserEventsQuery.AsBreastFeedEvent? = getAsBreastFeedEvent()

fun UserEventsQuery.AsWaterIntakeEvent.glassCount(): Int? = getGlassCount()

fun UserEventsQuery.AsWaterIntakeEvent.sodaWaterCount(): Int? = getSodaWaterCount()

fun UserEventsQuery.AsWaterIntakeEvent.bottleCount(): Int? = getBottleCount()

fun UserEventsQuery.AsWaterIntakeEvent.bottle1ltCount(): Int? = getBottle1ltCount()

/**
 * The quantity is non-null, so once the smartpump event itself is non-null, reading it needs no
 * null check.
 */
fun UserEventsQuery.AsSmartpumpEvent.leftQuantity(): Double = getLeftQuantity()

fun UserEventsQuery.AsSmartpumpEvent.rightQuantity(): Double = getRightQuantity()

fun UserEventsQuery.AsNonSmartpumpEvent.leftQuantity(): Double = getLeftQuantity()

fun UserEventsQuery.AsNonSmartpumpEvent.rightQuantity(): Double = getRightQuantity()

/**
 * The durations and the start side may be null, so a row that sums both durations has to default
 * each one.
 */
fun UserEventsQuery.AsBreastFeedEvent.leftDuration(): Double? = getLeftDuration()

fun UserEventsQuery.AsBreastFeedEvent.rightDuration(): Double? = getRightDuration()

fun UserEventsQuery.AsBreastFeedEvent.startSide(): BreastSide? = getStartSide()

// ----- a baby's one-time and recurring reminders (GetBabyRemindersQuery) -----

fun GetBabyRemindersQuery.GetBabyReminder.activityType(): FeedingType? = getActivityType()

/**
 * The result is Boolean? and not Boolean, so `if (reminder.recurring() == true)` is the form that
 * compiles.
 */
fun GetBabyRemindersQuery.GetBabyReminder.recurring(): Boolean? = getRecurring()

fun GetBabyRemindersQuery.GetBabyReminder.startDate(): String? = getStartDate()

fun GetBabyRemindersQuery.GetBabyReminder.eventTime(): String? = getEventTime()

fun GetBabyRemindersQuery.GetBabyReminder.endDate(): String? = getEndDate()

// ----- the water container sizes of the current unit, as the water row adds them up -----

/** A glass, in the current volume unit. */
val Measurement.cupSize: Int get() = getCupSize()

/** A 12 oz can of soda water, in the current volume unit. */
val Measurement.twelveOunceSize: Int get() = getTwelveOunceSize()

/** A bottle, in the current volume unit. */
val Measurement.pintSize: Int get() = getPintSize()

/** A one-litre bottle, in the current volume unit. */
val Measurement.quartSize: Int get() = getQuartSize()
