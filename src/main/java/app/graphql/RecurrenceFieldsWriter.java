/*
 * Writes a user's NotificationSettings into a ResponseWriter as a typename followed by five
 * booleans at NotificationSettings.FIELDS indexes 0 to 5. The booleans are the nonSmartpump,
 * smartpump, breastFeed, bottleFeed and waterIntake notification flags. RecurringFieldsWriter
 * creates this writer only when the user has non-null settings. The descriptor order in FIELDS
 * must match these indexes.
 */
package app.graphql;

import app.graphql.UserProfileQuery.NotificationSettings;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RecurrenceFieldsWriter implements ResponseFieldMarshaller {
        final NotificationSettings notificationSettings;

        RecurrenceFieldsWriter(NotificationSettings notificationSettings) {
            this.notificationSettings = notificationSettings;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(NotificationSettings.FIELDS[0], this.notificationSettings.typename);
            writer.writeBoolean(NotificationSettings.FIELDS[1], this.notificationSettings.nonSmartpumpNotification);
            writer.writeBoolean(NotificationSettings.FIELDS[2], this.notificationSettings.smartpumpNotification);
            writer.writeBoolean(NotificationSettings.FIELDS[3], this.notificationSettings.breastFeedNotification);
            writer.writeBoolean(NotificationSettings.FIELDS[4], this.notificationSettings.bottleFeedNotification);
            writer.writeBoolean(NotificationSettings.FIELDS[5], this.notificationSettings.waterIntakeNotification);
        }
    }
