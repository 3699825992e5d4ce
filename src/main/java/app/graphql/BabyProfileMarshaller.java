/*
 * Serializes an AsBreastFeedEvent into a ResponseWriter. Each value is paired with the entry of
 * AsBreastFeedEvent.FIELDS at the same index, written in order from 0 to 10, and each uses the
 * writer method that matches the field's kind.
 */
package app.graphql;

import app.graphql.UserEventsQuery.AsBreastFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BabyProfileMarshaller implements ResponseFieldMarshaller {
  final AsBreastFeedEvent data;

  BabyProfileMarshaller(AsBreastFeedEvent data) {
    this.data = data;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(AsBreastFeedEvent.FIELDS[0], data.typeName);
    writer.writeCustom((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[1], (Object) data.id);
    // name() is called without a null check, so activityType must be non-null or marshal throws
    // NullPointerException partway through writing.
    writer.writeString(AsBreastFeedEvent.FIELDS[2], data.activityType.name());
    writer.writeCustom((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[3], (Object) data.eventTime);
    writer.writeString(AsBreastFeedEvent.FIELDS[4], data.reminderId);
    writer.writeDouble(AsBreastFeedEvent.FIELDS[5], data.leftDuration);
    writer.writeDouble(AsBreastFeedEvent.FIELDS[6], data.rightDuration);
    writer.writeString(AsBreastFeedEvent.FIELDS[7], data.notes);
    writer.writeBoolean(AsBreastFeedEvent.FIELDS[8], data.isPreviousSession);
    // Unlike activityType, startSide may be absent; a null startSide writes null rather than
    // calling name().
    writer.writeString(AsBreastFeedEvent.FIELDS[9], data.startSide != null ? data.startSide.name() : null);
    // babyId is the only field past index 3 written as a custom scalar, via the CustomTypeField cast.
    writer.writeCustom((ResponseField.CustomTypeField) AsBreastFeedEvent.FIELDS[10], (Object) data.babyId);
  }
}
