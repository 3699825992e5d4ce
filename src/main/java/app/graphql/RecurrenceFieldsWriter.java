package app.graphql;

import app.graphql.UserProfileQuery.NotificationSettings;

/**
 * Writes the five notification toggles in NotificationSettings.FIELDS order; adding a toggle means
 * adding a descriptor at the same index.
 */
class RecurrenceFieldsWriter implements app.graphql.F2.a.f.o {
        final NotificationSettings notificationSettings;

        RecurrenceFieldsWriter(NotificationSettings notificationSettings) {
            this.notificationSettings = notificationSettings;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(NotificationSettings.FIELDS[0], this.notificationSettings.__typename);
            writer.a(NotificationSettings.FIELDS[1], this.notificationSettings.nonSmartpumpNotification);
            writer.a(NotificationSettings.FIELDS[2], this.notificationSettings.smartpumpNotification);
            writer.a(NotificationSettings.FIELDS[3], this.notificationSettings.breastFeedNotification);
            writer.a(NotificationSettings.FIELDS[4], this.notificationSettings.bottleFeedNotification);
            writer.a(NotificationSettings.FIELDS[5], this.notificationSettings.waterIntakeNotification);
        }
    }
