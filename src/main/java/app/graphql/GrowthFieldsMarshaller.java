/*
 * Writes a GetUserOverviewHistoryQuery.AsWaterIntakeEvent back into response form, pairing each
 * source field with the FIELDS entry at the same index, from 0 to 10. id and eventTime go through
 * writeCustom as custom scalar fields, activityType is written as its constant name, volume as a
 * double, and the four counts as ints.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GrowthFieldsMarshaller implements ResponseFieldMarshaller {
    final GetUserOverviewHistoryQuery.AsWaterIntakeEvent source;

    GrowthFieldsMarshaller(GetUserOverviewHistoryQuery.AsWaterIntakeEvent source) {
        this.source = source;
    }

    @Override public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[0], source.typename);
        // These casts hold only while FIELDS[1] and FIELDS[3] are custom-type fields. Reordering
        // FIELDS makes them throw ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[1], source.id);
        // name() is called directly, so this method needs a non-null activityType; a null one
        // throws NullPointerException.
        writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[2], source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[3], source.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[4], source.reminderId);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[5], source.volume);
        writer.writeString(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[6], source.notes);
        writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[7], source.glassCount);
        writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[8], source.bottleCount);
        writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[9], source.sodaWaterCount);
        writer.writeInt(GetUserOverviewHistoryQuery.AsWaterIntakeEvent.FIELDS[10], source.bottle1ltCount);
    }
}
