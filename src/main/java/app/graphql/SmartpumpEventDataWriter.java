/*
 * Writes a UserEventsQuery.AsNonSmartpumpEvent into a response writer, pairing each value by index
 * with an entry of that class's FIELDS array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SmartpumpEventDataWriter implements ResponseFieldMarshaller {
    final UserEventsQuery.AsNonSmartpumpEvent data;

    SmartpumpEventDataWriter(UserEventsQuery.AsNonSmartpumpEvent asNonSmartpumpEvent) {
        this.data = asNonSmartpumpEvent;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[0], this.data.typeName);
        // Indices 1 and 3 are cast to CustomTypeField, so those FIELDS entries must be custom-type
        // fields.
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsNonSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        // name() is called on activityType with no null guard, so the event must carry an activity
        // type; reminderId, duration and notes are passed through as they are.
        writer.writeString(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsNonSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.writeString(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.writeDouble(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.writeDouble(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.writeString(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.writeBoolean(UserEventsQuery.AsNonSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
