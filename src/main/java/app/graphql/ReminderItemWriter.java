/*
 * Writes a GetBabyEventsQuery.SmartpumpEvent into a response, one field at each
 * SmartpumpEvent.FIELDS index from 0 to 9, in that order. id and eventTime go out as custom
 * scalars, and the quantities and duration as doubles.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderItemWriter implements ResponseFieldMarshaller {

    final GetBabyEventsQuery.SmartpumpEvent source;

    ReminderItemWriter(GetBabyEventsQuery.SmartpumpEvent source) {
        this.source = source;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyEventsQuery.SmartpumpEvent.FIELDS[0], source.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.SmartpumpEvent.FIELDS[1], (Object) source.id);
        // name() is called on activityType, so a null activityType throws NullPointerException and
        // nothing from index 2 onward is written.
        writer.writeString(GetBabyEventsQuery.SmartpumpEvent.FIELDS[2], source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.SmartpumpEvent.FIELDS[3], (Object) source.eventTime);
        writer.writeString(GetBabyEventsQuery.SmartpumpEvent.FIELDS[4], source.reminderId);
        // Both quantities pass through Double.valueOf before they are written, while duration at
        // index 7 is passed as it is.
        writer.writeDouble(GetBabyEventsQuery.SmartpumpEvent.FIELDS[5], Double.valueOf(source.leftQuantity));
        writer.writeDouble(GetBabyEventsQuery.SmartpumpEvent.FIELDS[6], Double.valueOf(source.rightQuantity));
        writer.writeDouble(GetBabyEventsQuery.SmartpumpEvent.FIELDS[7], source.duration);
        writer.writeString(GetBabyEventsQuery.SmartpumpEvent.FIELDS[8], source.notes);
        writer.writeBoolean(GetBabyEventsQuery.SmartpumpEvent.FIELDS[9], source.isPreviousSession);
    }

}
