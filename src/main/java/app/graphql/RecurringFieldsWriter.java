/*
 * Serializes a GetUser profile into a ResponseWriter, descending into nested writers for its
 * parts. Scalar fields go to GetUser.FIELDS by index, and connectedPumps is written as a list of
 * strings. The baby list is written item by item through RecurringReminderFieldsWriter, and
 * notificationSettings goes through RecurrenceFieldsWriter. migrationStatus goes through
 * ScheduleFieldsWriter, which in turn uses RangeFieldsWriter. Indexes 0 to 13 must line up with
 * the order of GetUser.FIELDS.
 */
package app.graphql;

import app.graphql.UserProfileQuery.Baby;
import app.graphql.UserProfileQuery.GetUser;
import app.graphql.UserProfileQuery.MigrationStatus;
import app.graphql.UserProfileQuery.NotificationSettings;
import app.baby.VolumeUnit;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RecurringFieldsWriter implements ResponseFieldMarshaller {
        final GetUser user;

        RecurringFieldsWriter(GetUser getUser) {
            this.user = getUser;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(GetUser.FIELDS[0], this.user.typename);
            writer.writeCustom((ResponseField.CustomTypeField) GetUser.FIELDS[1], (Object) this.user.id);
            writer.writeString(GetUser.FIELDS[2], this.user.firstName);
            writer.writeString(GetUser.FIELDS[3], this.user.lastName);
            // email is a custom scalar like id, so its descriptor is also cast to CustomTypeField.
            writer.writeCustom((ResponseField.CustomTypeField) GetUser.FIELDS[4], (Object) this.user.email);
            ResponseField unitField = GetUser.FIELDS[5];
            VolumeUnit unit = this.user.unit;
            writer.writeString(unitField, unit != null ? unit.name() : null);
            // The ListWriter runs once per element; each element is cast to Baby and written as a
            // nested object by its own marshaller, so the list must hold only Baby items.
            writer.writeList(GetUser.FIELDS[6], this.user.baby, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    final Baby baby = (Baby) item;
                    listItemWriter.writeObject(new RecurringReminderFieldsWriter(baby));
                }
            });
            writer.writeString(GetUser.FIELDS[7], this.user.lastActivity);
            writer.writeString(GetUser.FIELDS[8], this.user.country);
            writer.writeString(GetUser.FIELDS[9], this.user.timezone);
            writer.writeList(GetUser.FIELDS[10], this.user.connectedPumps, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    // Pump entries are written as plain strings, with no nested marshaller.
                    listItemWriter.writeString(item);
                }
            });
            writer.writeString(GetUser.FIELDS[11], this.user.activePumpSlNo);
            ResponseField notificationSettingsField = GetUser.FIELDS[12];
            NotificationSettings notificationSettings = this.user.notificationSettings;
            ScheduleFieldsWriter scheduleFieldsWriter = null;
            // For null settings a null marshaller is passed, which writes the nested object as
            // null instead of building a writer around nothing.
            writer.writeObject(notificationSettingsField, notificationSettings != null ? new RecurrenceFieldsWriter(notificationSettings) : null);
            ResponseField migrationStatusField = GetUser.FIELDS[13];
            MigrationStatus migrationStatus = this.user.migrationStatus;
            // scheduleFieldsWriter starts as null and is replaced only when a migration status
            // exists, so a missing status is written as null the same way as the settings above.
            if (migrationStatus != null) {
                scheduleFieldsWriter = new ScheduleFieldsWriter(migrationStatus);
            }
            writer.writeObject(migrationStatusField, scheduleFieldsWriter);
        }
    }
