/*
 * Writes one GetBabyRemindersOnDate entry into a response writer, field by field, in the index
 * order of its FIELDS array. Optional enums are written by name or as null, and setDays is written
 * as a list of weekday names.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SettingsMarshaller implements ResponseFieldMarshaller {

    final GetBabyRemindersQuery3.GetBabyRemindersOnDate item;

    SettingsMarshaller(GetBabyRemindersQuery3.GetBabyRemindersOnDate item) {
        this.item = item;
    }

    @Override public void marshal(final ResponseWriter writer) {
        writer.writeString(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[0], item.typename);
        // id and startDate use custom-type writes, so FIELDS[1] and FIELDS[6] must be custom-type
        // fields for the casts to succeed.
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[1], (Object) item.id);
        // A null activityType is written as null instead of calling name().
        writer.writeString(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[2], item.activityType != null ? item.activityType.name() : null);
        // Each Weekday element is written through name(), so a null element would throw
        // NullPointerException in the callback.
        writer.writeList(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[3], item.setDays, new ResponseWriter.ListWriter() {
            @Override public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeString(((Weekday) value).name());
            }
        });
        writer.writeBoolean(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[4], item.recurring);
        writer.writeString(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[5], item.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[6], (Object) item.startDate);
        writer.writeString(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[7], item.endDate);
        writer.writeString(GetBabyRemindersQuery3.GetBabyRemindersOnDate.FIELDS[8], item.note);
    }
}
