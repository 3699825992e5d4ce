/*
 * Writes one GetUserEvent back through a ResponseWriter. The five common fields come first, in the
 * order of GetUserEvent.FIELDS. Then, for each of the six type-specific parts that is set, a
 * dedicated marshaller writes its fields to the same writer.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventMarshaller implements ResponseFieldMarshaller {

    final GetUserOverviewHistoryQuery.GetUserEvent event;

    EventMarshaller(GetUserOverviewHistoryQuery.GetUserEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[0], event.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[1], event.id);
        // The enum goes out as its constant name through writeString.
        writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[2], event.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[3], event.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[4], event.reminderId);
        // Each part is checked on its own. If several are non-null, all of them write, in the
        // order shown here.
        if (event.asBreastFeedEvent != null) {
            new ReminderItemMarshaller(event.asBreastFeedEvent).marshal(writer);
        }
        if (event.asNonSmartpumpEvent != null) {
            new WaterEventWriter(event.asNonSmartpumpEvent).marshal(writer);
        }
        if (event.asWaterIntakeEvent != null) {
            new GrowthFieldsMarshaller(event.asWaterIntakeEvent).marshal(writer);
        }
        if (event.asSmartpumpEvent != null) {
            new MetricEventWriter(event.asSmartpumpEvent).marshal(writer);
        }
        if (event.asDiaperChangeEvent != null) {
            new EventFieldWriter(event.asDiaperChangeEvent).marshal(writer);
        }
        if (event.asBottleFeedEvent != null) {
            new ScheduleMarshaller(event.asBottleFeedEvent).marshal(writer);
        }
    }
}
