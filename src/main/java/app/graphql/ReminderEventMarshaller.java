/*
 * Writes one Reminders2 from the reminders-by-date query into a response writer, pairing each
 * value with Reminders2.FIELDS by index from 0 to 8. Optional enums become their names or null,
 * and setDays is written as a list of weekday names.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderEventMarshaller implements ResponseFieldMarshaller {
        final GetUserRemindersByDateQuery.Reminders2 event;

        ReminderEventMarshaller(GetUserRemindersByDateQuery.Reminders2 event) {
          this.event = event;
        }

        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(GetUserRemindersByDateQuery.Reminders2.FIELDS[0], event.typename);
          writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersByDateQuery.Reminders2.FIELDS[1], (Object) event.id);
          // activityType is optional here: when it is null, a null string is written instead of
          // calling name().
          writer.writeString(GetUserRemindersByDateQuery.Reminders2.FIELDS[2], event.activityType != null ? event.activityType.name() : null);
          writer.writeBoolean(GetUserRemindersByDateQuery.Reminders2.FIELDS[3], event.recurring);
          writer.writeList(GetUserRemindersByDateQuery.Reminders2.FIELDS[4], event.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              // Each entry is cast to Weekday and written by name, so the list may hold only
              // Weekday values and no null entries.
              listItemWriter.writeString(((Weekday) item).name());
            }
          });
          writer.writeString(GetUserRemindersByDateQuery.Reminders2.FIELDS[5], event.eventTime);
          // startDate takes the custom-type path while endDate is a plain string, matching the
          // kinds of their descriptors.
          writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersByDateQuery.Reminders2.FIELDS[6], (Object) event.startDate);
          writer.writeString(GetUserRemindersByDateQuery.Reminders2.FIELDS[7], event.endDate);
          writer.writeString(GetUserRemindersByDateQuery.Reminders2.FIELDS[8], event.note);
        }
      }
