/*
 * Writes one BottleFeedEvent into a response writer, pairing each value with the descriptor at the
 * same index in BottleFeedEvent.FIELDS.
 */
package app.graphql;

import app.graphql.BabyOverviewHistoryQuery.BottleFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderUpdateMarshaller implements ResponseFieldMarshaller {
  final BottleFeedEvent event;

  ReminderUpdateMarshaller(BottleFeedEvent event) {
    this.event = event;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BottleFeedEvent.FIELDS[0], event.typename);
    writer.writeCustom((ResponseField.CustomTypeField) BottleFeedEvent.FIELDS[1], (Object) event.id);
    // The activityType field is dereferenced directly, so it must be non-null here.
    writer.writeString(BottleFeedEvent.FIELDS[2], event.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) BottleFeedEvent.FIELDS[3], (Object) event.eventTime);
    writer.writeString(BottleFeedEvent.FIELDS[4], event.reminderId);
    // The volume is written through writeDouble at index 5, between reminderId and notes.
    writer.writeDouble(BottleFeedEvent.FIELDS[5], event.volume);
    writer.writeString(BottleFeedEvent.FIELDS[6], event.notes);
  }
}
