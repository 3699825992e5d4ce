/*
 * Writes one UpdateNotificationSetting into a response writer, field by field, following the index
 * order of its FIELDS array. id and email go through custom-type writes, and the nested
 * notificationSettings object is handed to a CreateRemindersDataMarshaller.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class PumpItemMarshaller implements ResponseFieldMarshaller {

    final UpdateNotificationMutation.UpdateNotificationSetting item;

    PumpItemMarshaller(UpdateNotificationMutation.UpdateNotificationSetting item) {
        this.item = item;
    }

    @Override public void marshal(final ResponseWriter writer) {
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[0], item.typename);
        // This cast, like the one for email, needs the matching FIELDS entry to be a custom-type
        // field.
        writer.writeCustom((ResponseField.CustomTypeField) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[1], (Object) item.id);
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[2], item.firstName);
        writer.writeString(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[3], item.lastName);
        writer.writeCustom((ResponseField.CustomTypeField) UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[4], (Object) item.email);
        // A null notificationSettings is written as a null object instead of wrapping null in a
        // marshaller.
        writer.writeObject(UpdateNotificationMutation.UpdateNotificationSetting.FIELDS[5], item.notificationSettings != null ? new CreateRemindersDataMarshaller(item.notificationSettings) : null);
    }
}
