/*
 * Writes a water-intake event to a response in the order of
 * UserEventsQuery.AsWaterIntakeEvent.FIELDS, indexes 0 to 10. The identity and time come first,
 * then volume and notes, then the four container counts as ints.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderInputFieldsWriter implements ResponseFieldMarshaller {
  final UserEventsQuery.AsWaterIntakeEvent fields;

  ReminderInputFieldsWriter(UserEventsQuery.AsWaterIntakeEvent fields) {
    this.fields = fields;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(UserEventsQuery.AsWaterIntakeEvent.FIELDS[0], fields.typeName);
    writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsWaterIntakeEvent.FIELDS[1], (Object) fields.id);
    // activityType is written by name with no null check, so it must be set.
    writer.writeString(UserEventsQuery.AsWaterIntakeEvent.FIELDS[2], fields.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) UserEventsQuery.AsWaterIntakeEvent.FIELDS[3], (Object) fields.eventTime);
    writer.writeString(UserEventsQuery.AsWaterIntakeEvent.FIELDS[4], fields.reminderId);
    writer.writeDouble(UserEventsQuery.AsWaterIntakeEvent.FIELDS[5], fields.volume);
    writer.writeString(UserEventsQuery.AsWaterIntakeEvent.FIELDS[6], fields.notes);
    writer.writeInt(UserEventsQuery.AsWaterIntakeEvent.FIELDS[7], fields.glassCount);
    writer.writeInt(UserEventsQuery.AsWaterIntakeEvent.FIELDS[8], fields.bottleCount);
    writer.writeInt(UserEventsQuery.AsWaterIntakeEvent.FIELDS[9], fields.sodaWaterCount);
    writer.writeInt(UserEventsQuery.AsWaterIntakeEvent.FIELDS[10], fields.bottle1ltCount);
  }
}
