/*
 * Writes a smart-pump entry of the user overview history back through a ResponseWriter, one value
 * per position of AsSmartpumpEvent.FIELDS in index order. The quantities and duration go out as
 * doubles and isPreviousSession as a boolean; reordering FIELDS would send values under the wrong
 * names.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class MetricEventWriter implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsSmartpumpEvent event;

    MetricEventWriter(GetUserOverviewHistoryQuery.AsSmartpumpEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[0], event.typename);
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[1], event.id);
        // activityType has no null check, so a null value throws NullPointerException when marshal
        // runs; the other values are passed through as they are.
        $writer.writeString(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[2], event.activityType.name());
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[3], event.eventTime);
        $writer.writeString(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[4], event.reminderId);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[5], event.leftQuantity);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[6], event.rightQuantity);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[7], event.duration);
        $writer.writeString(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[8], event.notes);
        $writer.writeBoolean(GetUserOverviewHistoryQuery.AsSmartpumpEvent.FIELDS[9], event.isPreviousSession);
    }
}
