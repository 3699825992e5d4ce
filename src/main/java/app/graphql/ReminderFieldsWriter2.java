/*
 * Writes a smart-pump event to a response, field by field in the order of
 * UserEventsQuery.AsSmartpumpEvent.FIELDS, indexes 0 to 9.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsWriter2 implements ResponseFieldMarshaller {
  final UserEventsQuery.AsSmartpumpEvent reminder;

  ReminderFieldsWriter2(UserEventsQuery.AsSmartpumpEvent reminder) {
    this.reminder = reminder;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(UserEventsQuery.AsSmartpumpEvent.FIELDS[0], reminder.typeName);
    writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsSmartpumpEvent.FIELDS[1], (Object) reminder.id);
    // activityType must be non-null here, since its name() is written without a null check.
    writer.writeString(UserEventsQuery.AsSmartpumpEvent.FIELDS[2], reminder.activityType.name());
    // eventTime goes out as a custom-type value, as FIELDS[3] declares.
    writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsSmartpumpEvent.FIELDS[3], (Object) reminder.eventTime);
    writer.writeString(UserEventsQuery.AsSmartpumpEvent.FIELDS[4], reminder.reminderId);
    // The left and right quantities pass through Double.valueOf before being written as doubles.
    writer.writeDouble(UserEventsQuery.AsSmartpumpEvent.FIELDS[5], Double.valueOf(reminder.leftQuantity));
    writer.writeDouble(UserEventsQuery.AsSmartpumpEvent.FIELDS[6], Double.valueOf(reminder.rightQuantity));
    writer.writeDouble(UserEventsQuery.AsSmartpumpEvent.FIELDS[7], reminder.duration);
    writer.writeString(UserEventsQuery.AsSmartpumpEvent.FIELDS[8], reminder.notes);
    writer.writeBoolean(UserEventsQuery.AsSmartpumpEvent.FIELDS[9], reminder.isPreviousSession);
  }
}
