/*
 * Writes a GetBabyFutureRemindersQuery.Reminder back into a response with one write for each entry
 * of Reminder.FIELDS, from index 0 to 8, turning each enum into its constant name.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseWriter.ListItemWriter;
import com.apollographql.apollo.api.ResponseWriter.ListWriter;

class Reminders1Marshaller implements ResponseFieldMarshaller {

    final GetBabyFutureRemindersQuery.Reminder reminders1;

    Reminders1Marshaller(GetBabyFutureRemindersQuery.Reminder reminder) {
        reminders1 = reminder;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[0], reminders1.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyFutureRemindersQuery.Reminder.FIELDS[1], (Object) reminders1.id);
        // A null activityType is written as null. Otherwise name() gives the exact constant name,
        // the same form that valueOf turns back into the constant.
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[2], reminders1.activityType != null ? reminders1.activityType.name() : null);
        // Each day is cast to Weekday and written by name; an item of any other type throws
        // ClassCastException.
        writer.writeList(GetBabyFutureRemindersQuery.Reminder.FIELDS[3], reminders1.setDays, new ListWriter() {
            @Override
            public void write(Object list, ListItemWriter listItemWriter) {
                listItemWriter.writeString(((Weekday) list).name());
            }
        });
        writer.writeBoolean(GetBabyFutureRemindersQuery.Reminder.FIELDS[4], reminders1.recurring);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[5], reminders1.eventTime);
        // startDate goes through the custom-type path like id, so FIELDS[6] must be a custom-type
        // field for the cast to succeed.
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyFutureRemindersQuery.Reminder.FIELDS[6], (Object) reminders1.startDate);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[7], reminders1.endDate);
        writer.writeString(GetBabyFutureRemindersQuery.Reminder.FIELDS[8], reminders1.note);
    }
}
