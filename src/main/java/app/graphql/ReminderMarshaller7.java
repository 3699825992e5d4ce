/*
 * Serializes a NonSmartpumpEvent into a ResponseWriter. Each value is paired with the
 * NonSmartpumpEvent.fields entry at the same index, written in order from 0 to 9.
 */
package app.graphql;

import app.graphql.CreateNonSmartpumpMutation.NonSmartpumpEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller7 implements ResponseFieldMarshaller {
  final NonSmartpumpEvent data;

  ReminderMarshaller7(NonSmartpumpEvent data) {
    this.data = data;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(NonSmartpumpEvent.fields[0], data.typename);
    // The id and eventTime entries are cast to ResponseField.CustomTypeField so the writer treats
    // them as custom-typed scalars rather than plain strings.
    writer.writeCustom((ResponseField.CustomTypeField) NonSmartpumpEvent.fields[1], (Object) data.id);
    // name() is called without a null check, so activityType must be non-null; otherwise marshal
    // throws NullPointerException after the first two fields are already written.
    writer.writeString(NonSmartpumpEvent.fields[2], data.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) NonSmartpumpEvent.fields[3], (Object) data.eventTime);
    writer.writeString(NonSmartpumpEvent.fields[4], data.reminderId);
    writer.writeDouble(NonSmartpumpEvent.fields[5], data.leftQuantity);
    writer.writeDouble(NonSmartpumpEvent.fields[6], data.rightQuantity);
    writer.writeDouble(NonSmartpumpEvent.fields[7], data.duration);
    writer.writeString(NonSmartpumpEvent.fields[8], data.notes);
    writer.writeBoolean(NonSmartpumpEvent.fields[9], data.isPreviousSession);
  }
}
