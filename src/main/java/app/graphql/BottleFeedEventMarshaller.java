/*
 * Writes one NonSmartpumpEvent from the baby overview history query back into a response writer,
 * field by field. Each value is paired with its descriptor only by index into
 * NonSmartpumpEvent.FIELDS, from 0 to 9, so the order of the calls here must follow the order of
 * that array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BottleFeedEventMarshaller implements ResponseFieldMarshaller {
        final BabyOverviewHistoryQuery.NonSmartpumpEvent event;

        BottleFeedEventMarshaller(BabyOverviewHistoryQuery.NonSmartpumpEvent event) {
          this.event = event;
        }

        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[0], event.typename);
          // id and eventTime go through writeCustom, so descriptors 1 and 3 must be custom-type
          // fields for these casts to succeed.
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[1], (Object) event.id);
          // activityType must be non-null here, because its enum name is taken directly with no
          // null check.
          writer.writeString(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[2], event.activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[3], (Object) event.eventTime);
          writer.writeString(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[4], event.reminderId);
          writer.writeDouble(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[5], event.leftQuantity);
          writer.writeDouble(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[6], event.rightQuantity);
          writer.writeDouble(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[7], event.duration);
          writer.writeString(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[8], event.notes);
          writer.writeBoolean(BabyOverviewHistoryQuery.NonSmartpumpEvent.FIELDS[9], event.isPreviousSession);
        }
      }
