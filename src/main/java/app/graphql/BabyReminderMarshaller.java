/*
 * Writes one CreateUserReminder back into a response writer, one field at a time, in the order of
 * its FIELDS array. Each write pairs an array index with the matching item field, so the array
 * order and these indices must stay in step. Enum values are written as their constant names.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BabyReminderMarshaller implements ResponseFieldMarshaller {

    final CreateUserRemindersMutation.CreateUserReminder item;

    BabyReminderMarshaller(CreateUserRemindersMutation.CreateUserReminder item) {
        this.item = item;
    }

    @Override public void marshal(final ResponseWriter writer) {
        writer.writeString(CreateUserRemindersMutation.CreateUserReminder.FIELDS[0], item.typename);
        // The cast requires FIELDS[1] to have been built as a custom-type field; any other kind of
        // field throws ClassCastException here.
        writer.writeCustom((ResponseField.CustomTypeField) CreateUserRemindersMutation.CreateUserReminder.FIELDS[1], item.id);
        writer.writeString(CreateUserRemindersMutation.CreateUserReminder.FIELDS[2], item.activityType != null ? item.activityType.name() : null);
        // Each weekday is written as its enum name(), so a null element in setDays would throw
        // NullPointerException inside the callback.
        writer.writeList(CreateUserRemindersMutation.CreateUserReminder.FIELDS[3], item.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeString(((Weekday) value).name());
            }
        });
        writer.writeBoolean(CreateUserRemindersMutation.CreateUserReminder.FIELDS[4], item.recurring);
        writer.writeString(CreateUserRemindersMutation.CreateUserReminder.FIELDS[5], item.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) CreateUserRemindersMutation.CreateUserReminder.FIELDS[6], item.startDate);
        writer.writeString(CreateUserRemindersMutation.CreateUserReminder.FIELDS[7], item.endDate);
        writer.writeString(CreateUserRemindersMutation.CreateUserReminder.FIELDS[8], item.note);
    }
}
