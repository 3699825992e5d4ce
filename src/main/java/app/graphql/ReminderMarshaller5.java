/*
 * Writes one AsBottleFeedEvent from the events-on-date query into a response writer, pairing each
 * value with AsBottleFeedEvent.FIELDS by position from 0 to 6. The calls must stay in the same
 * order as that array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller5 implements ResponseFieldMarshaller {
          final GetUserEventsOnDateQuery.AsBottleFeedEvent reminder;

          ReminderMarshaller5(GetUserEventsOnDateQuery.AsBottleFeedEvent reminder) {
            this.reminder = reminder;
          }

          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString(GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[0], reminder.typename);
            writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[1], (Object) reminder.id);
            // activityType must be present, since its name is taken without a null check. The
            // reminderId, volume and notes values are passed through as they are.
            writer.writeString(GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[2], reminder.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[3], (Object) reminder.eventTime);
            writer.writeString(GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[4], reminder.reminderId);
            writer.writeDouble(GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[5], reminder.volume);
            writer.writeString(GetUserEventsOnDateQuery.AsBottleFeedEvent.FIELDS[6], reminder.notes);
          }
        }
