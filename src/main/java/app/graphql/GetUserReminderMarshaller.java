/*
 * Marshals one DiaperChangeEvent of the baby overview history query into a response writer, using
 * DiaperChangeEvent.FIELDS by position from 0 to 9. Enum values are written as their constant
 * names, while id and eventTime take the custom-type path.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes the fields of a diaper change event.
 */
class GetUserReminderMarshaller implements ResponseFieldMarshaller {
        final BabyOverviewHistoryQuery.DiaperChangeEvent data;

        GetUserReminderMarshaller(BabyOverviewHistoryQuery.DiaperChangeEvent data) {
          this.data = data;
        }

        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[0], data.typename);
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[1], (Object) data.id);
          // activityType is assumed present and is written by name without a check.
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[2], data.activityType.name());
          writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[3], (Object) data.eventTime);
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[4], data.reminderId);
          // The three diaper enums are optional: for a null enum, a null string is written instead
          // of calling name().
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[5], data.diaperChangeType != null ? data.diaperChangeType.name() : null);
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[6], data.diaperColor != null ? data.diaperColor.name() : null);
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[7], data.diaperTexture != null ? data.diaperTexture.name() : null);
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[8], data.image);
          writer.writeString(BabyOverviewHistoryQuery.DiaperChangeEvent.FIELDS[9], data.notes);
        }
      }
