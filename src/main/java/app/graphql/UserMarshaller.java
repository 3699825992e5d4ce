/*
 * Writes a BabyOverviewHistoryQuery.WaterIntakeEvent to a ResponseWriter, slots 0 to 10 of that
 * type's FIELDS array, making the same eleven writes in the same order as ListMarshaller does for
 * GetUserEventsOnDateQuery.AsWaterIntakeEvent. Each index must match the FIELDS slot for its
 * value.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class UserMarshaller implements ResponseFieldMarshaller {
    final BabyOverviewHistoryQuery.WaterIntakeEvent data;

    UserMarshaller(BabyOverviewHistoryQuery.WaterIntakeEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[0], this.data.typename);
        // Slots 1 and 3 are cast to CustomTypeField for the id and eventTime writes, so FIELDS
        // must declare them as custom-type fields.
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[1], (Object) this.data.id);
        // activityType must be non-null, since name() is called on it directly.
        writer.writeString(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.writeString(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[5], this.data.volume);
        writer.writeString(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[6], this.data.notes);
        // The four counts at slots 7 to 10 are written with writeInt, after volume and notes.
        writer.writeInt(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[7], this.data.glassCount);
        writer.writeInt(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[8], this.data.bottleCount);
        writer.writeInt(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[9], this.data.sodaWaterCount);
        writer.writeInt(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[10], this.data.bottle1ltCount);
    }
}
