/*
 * Writes a GetBabyReminderByIdResult back to a response in the order of its FIELDS table, index 0
 * through 8. Enum values go out as their constant names, the same form the result mapper turns
 * back into enums with valueOf.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GetBabyReminderDataWriter implements ResponseFieldMarshaller {
  final GetBabyReminderByIdQuery.GetBabyReminderByIdResult data;

  GetBabyReminderDataWriter(GetBabyReminderByIdQuery.GetBabyReminderByIdResult data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[0], data.typename);
    writer.writeCustom((ResponseField.CustomTypeField) GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[1], (Object) data.id);
    // A null activity type is written as null; otherwise its constant name is written.
    writer.writeString(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[2], data.activityType != null ? data.activityType.name() : null);
    // Each Weekday is written as its name; items are cast, so the list must hold only Weekday
    // values.
    writer.writeList(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[3], data.setDays, new ResponseWriter.ListWriter() {
      @Override
      public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeString(((Weekday) item).name());
      }
    });
    writer.writeBoolean(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[4], data.recurring);
    writer.writeString(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[5], data.eventTime);
    // startDate is written as the AWSDATE custom type, the same way the mapper reads it.
    writer.writeCustom((ResponseField.CustomTypeField) GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[6], (Object) data.startDate);
    writer.writeString(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[7], data.endDate);
    writer.writeString(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[8], data.note);
  }
}
