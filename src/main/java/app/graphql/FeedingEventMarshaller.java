/*
 * Writes a GetUserEventsOnDateQuery.AsSmartpumpEvent to a ResponseWriter, slot by slot through
 * that type's FIELDS array from 0 to 9. It makes the same ten writes in the same order as
 * ActivityMarshaller does for the non-smartpump variant, and each index must match the FIELDS slot
 * for its value.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class FeedingEventMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsSmartpumpEvent data;

    FeedingEventMarshaller(GetUserEventsOnDateQuery.AsSmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[0], this.data.typename);
        // Slots 1 and 3 are cast to CustomTypeField, so FIELDS must declare them as custom-type
        // fields or the cast throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[1], this.data.id);
        // activityType is dereferenced for name() without a check, so a null value makes marshal
        // throw NullPointerException.
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.writeDouble(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.writeString(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.writeBoolean(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
