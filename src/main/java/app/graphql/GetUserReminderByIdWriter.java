/*
 * Writes a GetUserReminderById back into a response, the reverse of GetUserReminderByIdMapper.
 * marshal writes the eight fields at the same FIELDS indexes the mapper reads, in the same order.
 * Data's marshaller creates one of these for each non-null reminder.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GetUserReminderByIdWriter implements ResponseFieldMarshaller {

    final GetUserReminderByIdQuery.GetUserReminderById source;

    GetUserReminderByIdWriter(GetUserReminderByIdQuery.GetUserReminderById source) {
        this.source = source;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[0], source.typename);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserReminderByIdQuery.GetUserReminderById.FIELDS[1], source.id);
        writer.writeList(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[2], source.setDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                // Each item is written as its constant name, which the mapper turns back into a
                // Weekday with valueOf; an item that is not a Weekday throws ClassCastException.
                listItemWriter.writeString(((Weekday)item).name());
            }
        });
        writer.writeBoolean(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[3], source.recurring);
        writer.writeString(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[4], source.eventTime);
        // startDate goes through the AWSDATE custom type, just as id goes through ID, while
        // endDate at index 6 is written as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserReminderByIdQuery.GetUserReminderById.FIELDS[5], source.startDate);
        writer.writeString(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[6], source.endDate);
        writer.writeString(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[7], source.note);
    }

}
