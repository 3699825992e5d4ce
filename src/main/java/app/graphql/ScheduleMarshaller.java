/*
 * Writes one AsBottleFeedEvent into a response writer, field by field, in the index order of its
 * FIELDS array. id and eventTime are custom scalars and volume is a double.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ScheduleMarshaller implements ResponseFieldMarshaller {

    final GetUserOverviewHistoryQuery.AsBottleFeedEvent item;

    ScheduleMarshaller(GetUserOverviewHistoryQuery.AsBottleFeedEvent item) {
        this.item = item;
    }

    @Override public void marshal(final ResponseWriter writer) {
        writer.writeString(GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[0], item.typename);
        // The cast requires FIELDS[1] to have been built as a custom-type field.
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[1], (Object) item.id);
        // activityType is dereferenced without a null check, so it must be set on every event
        // passed in.
        writer.writeString(GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[2], item.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[3], (Object) item.eventTime);
        writer.writeString(GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[4], item.reminderId);
        writer.writeDouble(GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[5], item.volume);
        writer.writeString(GetUserOverviewHistoryQuery.AsBottleFeedEvent.FIELDS[6], item.notes);
    }
}
