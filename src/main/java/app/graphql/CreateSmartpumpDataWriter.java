/*
 * Writes one GetBabyRemindersQuery2.Reminder into a response writer, field by field, pairing each
 * value by index with an entry in the reminder's FIELDS array.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateSmartpumpDataWriter implements ResponseFieldMarshaller {
    final GetBabyRemindersQuery2.Reminder data;

    CreateSmartpumpDataWriter(GetBabyRemindersQuery2.Reminder reminder) {
        this.data = reminder;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyRemindersQuery2.Reminder.FIELDS[0], this.data.typename);
        // FIELDS[1] and FIELDS[6] are cast to CustomTypeField, so those entries must be
        // custom-type fields or the cast fails.
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery2.Reminder.FIELDS[1], (Object) this.data.id);
        // A null activityType is written as null; otherwise the enum constant's name is sent.
        writer.writeString(GetBabyRemindersQuery2.Reminder.FIELDS[2], this.data.activityType != null ? this.data.activityType.name() : null);
        writer.writeBoolean(GetBabyRemindersQuery2.Reminder.FIELDS[3], this.data.recurring);
        // Each weekday in setDays is written as its enum constant name, one string per list item.
        writer.writeList(GetBabyRemindersQuery2.Reminder.FIELDS[4], this.data.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object obj, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeString(((Weekday) obj).name());
            }
        });
        writer.writeString(GetBabyRemindersQuery2.Reminder.FIELDS[5], this.data.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery2.Reminder.FIELDS[6], (Object) this.data.startDate);
        writer.writeString(GetBabyRemindersQuery2.Reminder.FIELDS[7], this.data.endDate);
        writer.writeString(GetBabyRemindersQuery2.Reminder.FIELDS[8], this.data.note);
    }
}
