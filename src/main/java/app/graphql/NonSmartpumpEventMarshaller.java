/*
 * Writes one entry of the user-events list: first the five fields every event has, then the fields
 * of each concrete event variant that is present. Every variant marshaller receives the same
 * writer, so all output goes into one object.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class NonSmartpumpEventMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.GetUserEventsOnDate event;

    NonSmartpumpEventMarshaller(GetUserEventsOnDateQuery.GetUserEventsOnDate event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.GetUserEventsOnDate.FIELDS[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.GetUserEventsOnDate.FIELDS[1], event.id);
        // activityType is used without a null check, so it must be set. reminderId may be null and
        // is written as it is.
        writer.writeString(GetUserEventsOnDateQuery.GetUserEventsOnDate.FIELDS[2], event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.GetUserEventsOnDate.FIELDS[3], event.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.GetUserEventsOnDate.FIELDS[4], event.reminderId);
        // Each variant is checked on its own rather than with else-if, so every non-null variant
        // is written, in this order. When none is set, only the five common fields are written.
        if (event.asBreastFeedEvent != null) {
            new BreastFeedEventMarshaller(event.asBreastFeedEvent).marshal(writer);
        }
        if (event.asNonSmartpumpEvent != null) {
            new ActivityMarshaller(event.asNonSmartpumpEvent).marshal(writer);
        }
        if (event.asWaterIntakeEvent != null) {
            new ListMarshaller(event.asWaterIntakeEvent).marshal(writer);
        }
        if (event.asSmartpumpEvent != null) {
            new FeedingEventMarshaller(event.asSmartpumpEvent).marshal(writer);
        }
        if (event.asDiaperChangeEvent != null) {
            new DiaperEventMarshaller(event.asDiaperChangeEvent).marshal(writer);
        }
        if (event.asBottleFeedEvent != null) {
            new ReminderMarshaller5(event.asBottleFeedEvent).marshal(writer);
        }
    }
}
