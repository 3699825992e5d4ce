/*
 * Writes one GetUserRemindersByDateQuery.Reminders1 into a response writer, taking each descriptor
 * from Reminders1.FIELDS by index.
 */
package app.graphql;

import app.baby.Weekday;
import app.graphql.GetUserRemindersByDateQuery.Reminders1;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderUpdateFieldMarshaller implements ResponseFieldMarshaller {
  final Reminders1 reminders1;

  ReminderUpdateFieldMarshaller(Reminders1 reminders1) {
    this.reminders1 = reminders1;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(Reminders1.FIELDS[0], reminders1.typename);
    writer.writeCustom((ResponseField.CustomTypeField) Reminders1.FIELDS[1], reminders1.id);
    // A null activity type is written as null. Otherwise the enum name is written.
    writer.writeString(Reminders1.FIELDS[2], reminders1.activityType != null ? reminders1.activityType.name() : null);
    // Here recurring sits at index 3 and setDays at index 4, the reverse of the created-reminder
    // layout in BabyReminderMarshaller2. The indices must follow Reminders1.FIELDS and cannot be
    // copied across.
    writer.writeBoolean(Reminders1.FIELDS[3], reminders1.recurring);
    writer.writeList(Reminders1.FIELDS[4], reminders1.setDays, new ResponseWriter.ListWriter() {
      @Override
      public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        // Each day is written by its Weekday name, so a null element throws here.
        listItemWriter.writeString(((Weekday) value).name());
      }
    });
    writer.writeString(Reminders1.FIELDS[5], reminders1.eventTime);
    writer.writeCustom((ResponseField.CustomTypeField) Reminders1.FIELDS[6], reminders1.startDate);
    writer.writeString(Reminders1.FIELDS[7], reminders1.endDate);
    writer.writeString(Reminders1.FIELDS[8], reminders1.note);
  }
}
