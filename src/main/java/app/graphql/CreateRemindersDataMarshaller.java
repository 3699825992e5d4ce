/*
 * Writes a NotificationSettings value to a response writer as its type name followed by five
 * boolean notification flags, each under the field descriptor at the matching position of
 * NotificationSettings.FIELDS.
 */
package app.graphql;

import app.graphql.UpdateNotificationMutation.NotificationSettings;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateRemindersDataMarshaller implements ResponseFieldMarshaller {
    final NotificationSettings notificationSettings;

    CreateRemindersDataMarshaller(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Each index here must line up with the same position in NotificationSettings.FIELDS;
        // writing a flag under a neighbouring index would put its value under another field's
        // response key.
        writer.writeString(NotificationSettings.FIELDS[0], notificationSettings.typename);
        writer.writeBoolean(NotificationSettings.FIELDS[1], notificationSettings.breastFeedNotification);
        writer.writeBoolean(NotificationSettings.FIELDS[2], notificationSettings.smartpumpNotification);
        writer.writeBoolean(NotificationSettings.FIELDS[3], notificationSettings.nonSmartpumpNotification);
        writer.writeBoolean(NotificationSettings.FIELDS[4], notificationSettings.waterIntakeNotification);
        writer.writeBoolean(NotificationSettings.FIELDS[5], notificationSettings.bottleFeedNotification);
    }


}
