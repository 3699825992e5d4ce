/*
 * One timeline entry: id, FeedingType and event time, with optional UserEventsQuery event
 * payloads.
 */
package com.zaldetec.babyapp.data

import app.graphql.UserEventsQuery
import app.baby.FeedingType

/**
 * Every payload parameter defaults to null, so a caller can supply just one by name.
 */
data class TimelineInfo(
    val id: String,
    val activityType: FeedingType,
    val eventTime: String,
    val breastfeed: UserEventsQuery.AsBreastFeedEvent? = null,
    val waterIntake: UserEventsQuery.AsWaterIntakeEvent? = null,
    val smartPump: UserEventsQuery.AsSmartpumpEvent? = null,
    val nonSmartPump: UserEventsQuery.AsNonSmartpumpEvent? = null,
    val bottleFeed: UserEventsQuery.AsBottleFeedEvent? = null,
    val diaperChange: UserEventsQuery.AsDiaperChangeEvent? = null
)
