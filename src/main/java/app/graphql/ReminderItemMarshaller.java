/*
 * Writes one AsBreastFeedEvent into a response writer in the order of its FIELDS array, pairing
 * each index with a field of the event. id, eventTime and babyId are custom scalars, the two
 * durations are doubles, and enums are written by name.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderItemMarshaller implements ResponseFieldMarshaller {

    final GetUserOverviewHistoryQuery.AsBreastFeedEvent item;

    ReminderItemMarshaller(GetUserOverviewHistoryQuery.AsBreastFeedEvent item) {
        this.item = item;
    }

    @Override public void marshal(final ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[0], item.typename);
        // Each writeCustom cast needs the matching FIELDS entry to be a custom-type field, or a
        // ClassCastException follows.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[1], (Object) item.id);
        // activityType must be non-null here, since name() is called without a check, unlike
        // startSide below.
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[2], item.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[3], (Object) item.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[4], item.reminderId);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[5], item.leftDuration);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[6], item.rightDuration);
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[7], item.notes);
        writer.writeBoolean(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[8], item.isPreviousSession);
        // startSide is optional: null is written as a null string rather than as a constant name.
        writer.writeString(GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[9], item.startSide != null ? item.startSide.name() : null);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBreastFeedEvent.FIELDS[10], (Object) item.babyId);
    }
}
