/*
 * Writes a GetUserEventsOnDateQuery.AsDiaperChangeEvent to a ResponseWriter, one value per slot of
 * that type's FIELDS array from 0 to 6. Slots 1 and 3 are written as custom-type fields, so FIELDS
 * must declare them that way.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DiaperEventMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsDiaperChangeEvent data;

    DiaperEventMarshaller(GetUserEventsOnDateQuery.AsDiaperChangeEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[0], this.data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[1], this.data.id);
        // activityType must be non-null because name() is called on it directly.
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[4], this.data.reminderId);
        // diaperChangeType is guarded: when it is null, null is written at slot 5 instead of
        // calling name().
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[5], this.data.diaperChangeType != null ? this.data.diaperChangeType.name() : null);
        writer.writeString(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[6], this.data.notes);
    }
}
