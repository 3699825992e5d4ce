/*
 * Serializes an AsBottleFeedEvent into a ResponseWriter. Each value is paired with the entry of
 * AsBottleFeedEvent.FIELDS at the same index, written in order from 0 to 6.
 */
package app.graphql;

import app.graphql.UserEventsQuery.AsBottleFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BabySummaryMarshaller implements ResponseFieldMarshaller {
  final AsBottleFeedEvent data;

  BabySummaryMarshaller(AsBottleFeedEvent data) {
    this.data = data;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(AsBottleFeedEvent.FIELDS[0], data.typeName);
    writer.writeCustom((ResponseField.CustomTypeField) AsBottleFeedEvent.FIELDS[1], (Object) data.id);
    // activityType is read without a null check, so a null value makes marshal throw before volume
    // and notes are written.
    writer.writeString(AsBottleFeedEvent.FIELDS[2], data.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) AsBottleFeedEvent.FIELDS[3], (Object) data.eventTime);
    writer.writeString(AsBottleFeedEvent.FIELDS[4], data.reminderId);
    writer.writeDouble(AsBottleFeedEvent.FIELDS[5], data.volume);
    writer.writeString(AsBottleFeedEvent.FIELDS[6], data.notes);
  }
}
