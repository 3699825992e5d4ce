/*
 * Writes a UserEventsQuery.AsDiaperChangeEvent into a response writer, pairing each value by index
 * with that class's FIELDS entry.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class UpdateSmartpumpEventWriter implements ResponseFieldMarshaller {
    final UserEventsQuery.AsDiaperChangeEvent data;

    UpdateSmartpumpEventWriter(UserEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent) {
        this.data = asDiaperChangeEvent;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UserEventsQuery.AsDiaperChangeEvent.FIELDS[0], this.data.typeName);
        // Indices 1 and 3 are written as custom scalars, so those FIELDS entries must be
        // custom-type fields.
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsDiaperChangeEvent.FIELDS[1], (Object) this.data.id);
        // activityType.name() has no null guard, so the event must carry an activity type, whereas
        // a null diaperChangeType is written as null.
        writer.writeString(UserEventsQuery.AsDiaperChangeEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsDiaperChangeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.writeString(UserEventsQuery.AsDiaperChangeEvent.FIELDS[4], this.data.reminderId);
        writer.writeString(UserEventsQuery.AsDiaperChangeEvent.FIELDS[5], this.data.diaperChangeType != null ? this.data.diaperChangeType.name() : null);
        writer.writeString(UserEventsQuery.AsDiaperChangeEvent.FIELDS[6], this.data.notes);
    }
}
