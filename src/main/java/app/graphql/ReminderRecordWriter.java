/*
 * Writes a GetBabyEventsQuery.WaterIntakeEvent into a response, going through
 * WaterIntakeEvent.FIELDS from index 0 to 10 in order. It writes the strings, id and eventTime as
 * custom scalars, the volume as a double, and four counts as ints.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderRecordWriter implements ResponseFieldMarshaller {

    final GetBabyEventsQuery.WaterIntakeEvent source;

    ReminderRecordWriter(GetBabyEventsQuery.WaterIntakeEvent source) {
        this.source = source;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[0], source.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.WaterIntakeEvent.FIELDS[1], (Object) source.id);
        // name() is called on activityType, so it must be non-null; the constant's name is what
        // gets written.
        writer.writeString(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[2], source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.WaterIntakeEvent.FIELDS[3], (Object) source.eventTime);
        writer.writeString(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[4], source.reminderId);
        writer.writeDouble(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[5], source.volume);
        writer.writeString(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[6], source.notes);
        // The four counts at indexes 7 to 10 are written with writeInt, unlike volume, which is
        // written with writeDouble.
        writer.writeInt(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[7], source.glassCount);
        writer.writeInt(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[8], source.bottleCount);
        writer.writeInt(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[9], source.sodaWaterCount);
        writer.writeInt(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[10], source.bottle1ltCount);
    }

}
