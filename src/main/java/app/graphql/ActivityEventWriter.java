/*
 * Serializes one reminder from the baby reminders query back into a GraphQL response writer. It
 * writes the reminder's fields in the index order of the reminder's FIELDS array. The wrapped
 * reminder is held by reference and read only when marshal runs.
 */
package app.graphql;

import app.baby.Weekday;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ActivityEventWriter implements ResponseFieldMarshaller {
    final GetBabyRemindersQuery.GetBabyReminder event;

    ActivityEventWriter(GetBabyRemindersQuery.GetBabyReminder event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(GetBabyRemindersQuery.GetBabyReminder.FIELDS[0], event.typename);
        $writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery.GetBabyReminder.FIELDS[1], event.id);
        // activityType may be null here, so the enum name is written only when it is present;
        // otherwise a null string is written.
        $writer.writeString(GetBabyRemindersQuery.GetBabyReminder.FIELDS[2], event.activityType != null ? event.activityType.name() : null);
        $writer.writeBoolean(GetBabyRemindersQuery.GetBabyReminder.FIELDS[3], event.recurring);
        // Each setDays entry is cast to Weekday and written as its enum name, so a non-Weekday
        // item would throw ClassCastException.
        $writer.writeList(GetBabyRemindersQuery.GetBabyReminder.FIELDS[4], event.setDays, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(Object item, ResponseWriter.ListItemWriter listItemWriter)  {
                        listItemWriter.writeString(((Weekday) item).name());
                    }
                });
        $writer.writeString(GetBabyRemindersQuery.GetBabyReminder.FIELDS[5], event.eventTime);
        $writer.writeCustom((ResponseField.CustomTypeField) GetBabyRemindersQuery.GetBabyReminder.FIELDS[6], event.startDate);
        $writer.writeString(GetBabyRemindersQuery.GetBabyReminder.FIELDS[7], event.endDate);
        $writer.writeString(GetBabyRemindersQuery.GetBabyReminder.FIELDS[8], event.note);
    }
}
