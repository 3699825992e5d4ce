package app.graphql;

import app.graphql.UserProfileQuery.Baby;
import app.graphql.UserProfileQuery.GetUser;
import app.graphql.UserProfileQuery.MigrationStatus;
import app.graphql.UserProfileQuery.NotificationSettings;
import app.baby.VolumeUnit;

/**
 * Writes the user object field by field in GetUser.FIELDS order, delegating nested objects and
 * lists to their own writers.
 */
class RecurringFieldsWriter implements app.graphql.F2.a.f.o {
        final GetUser user;

        RecurringFieldsWriter(GetUser getUser) {
            this.user = getUser;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(GetUser.FIELDS[0], this.user.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) GetUser.FIELDS[1], (Object) this.user.id);
            writer.a(GetUser.FIELDS[2], this.user.firstName);
            writer.a(GetUser.FIELDS[3], this.user.lastName);
            writer.a((app.graphql.F2.a.f.m.c_2) GetUser.FIELDS[4], (Object) this.user.email);
            app.graphql.F2.a.f.m unitField = GetUser.FIELDS[5];
            VolumeUnit unit = this.user.unit;
            // unit may be null; the enum is written by its constant name.
            writer.a(unitField, unit != null ? unit.name() : null);
            // Each list element is cast to Baby and written by its own writer, so the list must
            // hold only Baby objects.
            writer.a(GetUser.FIELDS[6], this.user.baby, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    final Baby baby = (Baby) item;
                    listItemWriter.a(new RecurringReminderFieldsWriter(baby));
                }
            });
            writer.a(GetUser.FIELDS[7], this.user.lastActivity);
            writer.a(GetUser.FIELDS[8], this.user.country);
            writer.a(GetUser.FIELDS[9], this.user.timezone);
            writer.a(GetUser.FIELDS[10], this.user.connectedPumps, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    // connectedPumps elements are passed through unchanged, as plain scalar
                    // values.
                    listItemWriter.a(item);
                }
            });
            writer.a(GetUser.FIELDS[11], this.user.activePumpSlNo);
            app.graphql.F2.a.f.m notificationSettingsField = GetUser.FIELDS[12];
            NotificationSettings notificationSettings = this.user.notificationSettings;
            ScheduleFieldsWriter scheduleFieldsWriter = null;
            // A null notificationSettings writes a null object instead of building a writer.
            writer.a(notificationSettingsField, notificationSettings != null ? new RecurrenceFieldsWriter(notificationSettings) : null);
            app.graphql.F2.a.f.m migrationStatusField = GetUser.FIELDS[13];
            MigrationStatus migrationStatus = this.user.migrationStatus;
            // migrationStatus is optional; the writer stays null when it is absent.
            if (migrationStatus != null) {
                scheduleFieldsWriter = new ScheduleFieldsWriter(migrationStatus);
            }
            writer.a(migrationStatusField, scheduleFieldsWriter);
        }
    }
