/*
 * Writes one GetUserRemindersOnDateQuery.Reminder into a ResponseWriter, pairing each value with
 * the field at the same index of that class's RESPONSE_FIELDS, from __typename at 0 to note at 8.
 * The id and startDate values go through writeCustom, enum values are written by their names, and
 * the weekday list is written item by item.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller2 implements ResponseFieldMarshaller {
  final GetUserRemindersOnDateQuery.Reminder reminder;

  ReminderMarshaller2(GetUserRemindersOnDateQuery.Reminder reminder) {
    this.reminder = reminder;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[0], reminder.typename);
    // The cast relies on RESPONSE_FIELDS[1] being a custom-type field, which is the kind
    // writeCustom takes.
    writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[1], reminder.id);
    // The enum is written by name(), the form that valueOf accepts when it is read back; a null
    // type is written as null.
    writer.writeString(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[2], reminder.activityType != null ? reminder.activityType.name() : null);
    writer.writeList(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[3], reminder.setDays, new ResponseWriter.ListWriter() {
      @Override
      public void write(Object item, ResponseWriter.ListItemWriter writer) {
        // Each item of setDays is cast to Weekday and written by its enum name.
        writer.writeString(((Weekday) item).name());
      }
    });
    writer.writeBoolean(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[4], reminder.recurring);
    writer.writeString(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[5], reminder.eventTime);
    writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[6], reminder.startDate);
    writer.writeString(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[7], reminder.endDate);
    writer.writeString(GetUserRemindersOnDateQuery.Reminder.RESPONSE_FIELDS[8], reminder.note);
  }
}
