/*
 * Writes one GetUserEventsOnDateQuery.AsNonSmartpumpEvent out through an Apollo ResponseWriter,
 * one value per slot of that type's FIELDS array from 0 to 9. Each write pairs a FIELDS index with
 * one value and a writer method, so all three must agree with how FIELDS declares that slot.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ActivityMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsNonSmartpumpEvent data;

    ActivityMarshaller(GetUserEventsOnDateQuery.AsNonSmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[0], this.data.typename);
        // Slots 1 and 3 are cast to ResponseField.CustomTypeField, so FIELDS must declare them as
        // custom-type fields or the cast throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[1], this.data.id);
        // activityType is written as its name() with no null check, so an event whose activityType
        // is null makes marshal throw NullPointerException.
        writer.writeString(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.writeDouble(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.writeDouble(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.writeString(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.writeBoolean(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
