/*
 * Writes a BabyOverviewHistoryQuery.SmartpumpEvent to a ResponseWriter, slots 0 to 9 of that
 * type's FIELDS array, making the same ten writes in the same order as FeedingEventMarshaller does
 * for the GetUserEventsOnDateQuery smartpump event. Each index must match the FIELDS slot for its
 * value.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SleepEventMarshaller implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.SmartpumpEvent data;

    SleepEventMarshaller(BabyOverviewHistoryQuery.SmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[0], this.data.typename);
        // id and eventTime are cast to Object and written as custom-type fields, so slots 1 and 3
        // must be CustomTypeField instances or the cast throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[1], (Object) this.data.id);
        // activityType is dereferenced for name() without a check and must be non-null.
        writer.writeString(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.writeString(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.writeDouble(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.writeDouble(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[7], this.data.duration);
        writer.writeString(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[8], this.data.notes);
        writer.writeBoolean(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
