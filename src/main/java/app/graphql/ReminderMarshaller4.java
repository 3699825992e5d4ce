/*
 * Writes one BreastFeedEvent into a response writer. Each field value is paired with the
 * descriptor at the same index of BreastFeedEvent.FIELDS, so the indices must follow that array's
 * order.
 */
package app.graphql;

import app.graphql.BabyOverviewHistoryQuery.BreastFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller4 implements ResponseFieldMarshaller {
  final BreastFeedEvent event;

  ReminderMarshaller4(BreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BreastFeedEvent.FIELDS[0], event.typename);
    writer.writeCustom((ResponseField.CustomTypeField) BreastFeedEvent.FIELDS[1], (Object) event.id);
    // The name() call has no null check, so activityType must be set before marshalling.
    writer.writeString(BreastFeedEvent.FIELDS[2], event.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) BreastFeedEvent.FIELDS[3], (Object) event.eventTime);
    writer.writeString(BreastFeedEvent.FIELDS[4], event.reminderId);
    // Each side's duration is written through writeDouble, left at index 5 and right at index 6.
    writer.writeDouble(BreastFeedEvent.FIELDS[5], event.leftDuration);
    writer.writeDouble(BreastFeedEvent.FIELDS[6], event.rightDuration);
    writer.writeString(BreastFeedEvent.FIELDS[7], event.notes);
    writer.writeBoolean(BreastFeedEvent.FIELDS[8], event.isPreviousSession);
  }
}
