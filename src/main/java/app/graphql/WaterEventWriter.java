/*
 * Writes a non-smart-pump entry of the user overview history back through a ResponseWriter. It
 * uses the same ten-field layout as the smart-pump writer, but indexed against
 * AsNonSmartpumpEvent.FIELDS. Each write uses FIELDS[i] for the value at step i, so the array
 * order defines the output.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class WaterEventWriter implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsNonSmartpumpEvent event;

    WaterEventWriter(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[0], event.typename);
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[1], event.id);
        // activityType.name() needs a non-null activityType; the quantities, duration, notes and
        // isPreviousSession are handed to the writer unchanged.
        $writer.writeString(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[2], event.activityType.name());
        $writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[3], event.eventTime);
        $writer.writeString(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[4], event.reminderId);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[5], event.leftQuantity);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[6], event.rightQuantity);
        $writer.writeDouble(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[7], event.duration);
        $writer.writeString(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[8], event.notes);
        $writer.writeBoolean(GetUserOverviewHistoryQuery.AsNonSmartpumpEvent.FIELDS[9], event.isPreviousSession);
    }
}
