/*
 * Writes a GetUserEventsOnDateQuery.AsWaterIntakeEvent to a ResponseWriter through that type's
 * FIELDS array, slots 0 to 10: the common event fields first, then volume and notes, then four
 * counts. Each index must match the FIELDS slot for the value written with it.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ListMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsWaterIntakeEvent data;

    ListMarshaller(GetUserEventsOnDateQuery.AsWaterIntakeEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[0], this.data.typename);
        // Slots 1 and 3 are cast to CustomTypeField for writeCustom, so FIELDS must declare them
        // as custom-type fields.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[1], this.data.id);
        // activityType must be non-null because name() is called on it directly.
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[5], this.data.volume);
        writer.writeString(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[6], this.data.notes);
        // The four counts are written with writeInt; UserMarshaller makes the same eleven writes
        // in the same order for BabyOverviewHistoryQuery.WaterIntakeEvent.
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[7], this.data.glassCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[8], this.data.bottleCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[9], this.data.sodaWaterCount);
        writer.writeInt(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[10], this.data.bottle1ltCount);
    }
}
