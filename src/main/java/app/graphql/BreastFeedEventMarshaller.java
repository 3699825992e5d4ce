/*
 * Writes a GetUserEventsOnDateQuery.AsBreastFeedEvent to a ResponseWriter through that type's
 * FIELDS array, slots 0 to 9. Its first eight writes carry the same values in the same order as
 * BreastFeedEventDataMarshaller, followed by isPreviousSession and startSide.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BreastFeedEventMarshaller implements ResponseFieldMarshaller {
    final GetUserEventsOnDateQuery.AsBreastFeedEvent data;

    BreastFeedEventMarshaller(GetUserEventsOnDateQuery.AsBreastFeedEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[0], this.data.typename);
        // The writeCustom calls cast slots 1 and 3 to CustomTypeField, so those FIELDS entries
        // must be custom-type fields.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[1], this.data.id);
        // activityType is dereferenced without a check and so must be non-null.
        writer.writeString(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[5], this.data.leftDuration);
        writer.writeDouble(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[6], this.data.rightDuration);
        writer.writeString(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[7], this.data.notes);
        writer.writeBoolean(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[8], this.data.isPreviousSession);
        // startSide is the one enum value here with a guard: when it is null, null is written
        // instead of calling name().
        writer.writeString(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[9], this.data.startSide != null ? this.data.startSide.name() : null);
    }
}
