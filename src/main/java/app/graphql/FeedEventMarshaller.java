/*
 * Writes the fields of one GrowthEvent from the baby overview history query to a response writer,
 * pairing each value with GrowthEvent.FIELDS by index from 0 to 8. The order of the calls follows
 * the descriptor array, so adding or moving a descriptor there needs the same change here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class FeedEventMarshaller implements ResponseFieldMarshaller {
        final BabyOverviewHistoryQuery.GrowthEvent event;

        FeedEventMarshaller(BabyOverviewHistoryQuery.GrowthEvent event) {
          this.event = event;
        }

        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[0], event.typename);
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.GrowthEvent.FIELDS[1], (Object) event.id);
          // activityType must be non-null because its enum name is taken directly. The measurement
          // and notes fields are passed through as they are.
          writer.writeString(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[2], event.activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.GrowthEvent.FIELDS[3], (Object) event.eventTime);
          writer.writeString(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[4], event.reminderId);
          writer.writeDouble(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[5], event.height);
          writer.writeDouble(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[6], event.weight);
          writer.writeDouble(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[7], event.headCircumference);
          writer.writeString(BabyOverviewHistoryQuery.GrowthEvent.FIELDS[8], event.notes);
        }
      }
