/*
 * Writes a GetUserRemindersQuery.GetUserReminder to a ResponseWriter through that type's FIELDS
 * array, slots 0 to 9. Scalar values go straight through, id, startDate and babyId are written as
 * custom-type fields, and setDays is written as a list of Weekday names; eventTime and endDate go
 * out as plain strings.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DataMarshaller2 implements ResponseFieldMarshaller {
    final GetUserRemindersQuery.GetUserReminder data;

    DataMarshaller2(GetUserRemindersQuery.GetUserReminder data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[0], this.data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[1], (Object) this.data.id);
        // Unlike the event marshallers, this one guards activityType: a null value is written as
        // null rather than dereferenced.
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[2], this.data.activityType != null ? this.data.activityType.name() : null);
        writer.writeBoolean(GetUserRemindersQuery.GetUserReminder.FIELDS[3], this.data.recurring);
        // The list is written through the ListWriter below, which the writer calls once per
        // element of setDays.
        writer.writeList(GetUserRemindersQuery.GetUserReminder.FIELDS[4], this.data.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                // Each element is cast to Weekday and written as its name(), so setDays may hold
                // only Weekday values; anything else throws ClassCastException.
                listItemWriter.writeString(((Weekday) item).name());
            }
        });
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[5], this.data.eventTime);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[6], (Object) this.data.startDate);
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[7], this.data.endDate);
        writer.writeString(GetUserRemindersQuery.GetUserReminder.FIELDS[8], this.data.note);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserRemindersQuery.GetUserReminder.FIELDS[9], (Object) this.data.babyId);
    }
}
