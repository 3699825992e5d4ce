/*
 * Writes a diaper-change entry of the user overview history back through a ResponseWriter, in the
 * index order of AsDiaperChangeEvent.FIELDS. The step that writes value i must stay aligned with
 * entry i of that array.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventFieldWriter implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsDiaperChangeEvent event;

    EventFieldWriter(GetUserOverviewHistoryQuery.AsDiaperChangeEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[0], event.typename);
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[1], event.id);
        // activityType is written with no null check, so a null value throws NullPointerException
        // here. diaperChangeType on the line after may be null, in which case it writes a null
        // string.
        $writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[2], event.activityType.name());
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[3], event.eventTime);
        $writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[4], event.reminderId);
        $writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[5], event.diaperChangeType != null ? event.diaperChangeType.name() : null);
        $writer.writeString(GetUserOverviewHistoryQuery.AsDiaperChangeEvent.FIELDS[6], event.notes);
    }
}
