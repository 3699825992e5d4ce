/*
 * Writes one GetBabyEvent back into a response writer. First come the five fields shared by every
 * event, in the order of GetBabyEvent.FIELDS. Then each non-null as… subtype view of the same
 * event is handed to the marshaller paired with it here, and that marshaller writes its extra
 * fields to the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DiaperChangeEventMarshaller implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.GetBabyEvent data;

    DiaperChangeEventMarshaller(BabyOverviewHistoryQuery.GetBabyEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Indices 1 and 3 are custom scalars, so they go through writeCustom with a
        // CustomTypeField cast; the other three are plain strings.
        writer.writeString(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[0], data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[1], (Object) data.id);
        // activityType is written by its name(), so a null activityType throws
        // NullPointerException here.
        writer.writeString(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[2], data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[3], (Object) data.eventTime);
        writer.writeString(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[4], data.reminderId);
        // Views are checked independently, so if several were set, each would write its fields in
        // the order listed here.
        final BabyOverviewHistoryQuery.BreastFeedEvent breastFeedEvent = data.asBreastFeedEvent;
        if (breastFeedEvent != null) {
            new ReminderMarshaller4(breastFeedEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.NonSmartpumpEvent nonSmartpumpEvent = data.asNonSmartpumpEvent;
        if (nonSmartpumpEvent != null) {
            new BottleFeedEventMarshaller(nonSmartpumpEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.WaterIntakeEvent waterIntakeEvent = data.asWaterIntakeEvent;
        if (waterIntakeEvent != null) {
            new UserMarshaller(waterIntakeEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.SmartpumpEvent smartpumpEvent = data.asSmartpumpEvent;
        if (smartpumpEvent != null) {
            new SleepEventMarshaller(smartpumpEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.DiaperChangeEvent diaperChangeEvent = data.asDiaperChangeEvent;
        if (diaperChangeEvent != null) {
            new GetUserReminderMarshaller(diaperChangeEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.BottleFeedEvent bottleFeedEvent = data.asBottleFeedEvent;
        if (bottleFeedEvent != null) {
            new ReminderUpdateMarshaller(bottleFeedEvent).marshal(writer);
        }
        final BabyOverviewHistoryQuery.GrowthEvent growthEvent = data.asGrowthEvent;
        if (growthEvent != null) {
            new FeedEventMarshaller(growthEvent).marshal(writer);
        }
    }
}
