/*
 * Turns one GrowthHistory entry into response fields, writing five values at indices 0 to 4 of
 * GrowthHistory.fields.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes one growth history entry, in the order of its fields array; any value except typename
 * may be null.
 */
class ReminderMarshaller implements ResponseFieldMarshaller {

    final GetGrowthHistoryQuery.GrowthHistory growthHistory;

    ReminderMarshaller(GetGrowthHistoryQuery.GrowthHistory growthHistory) {
        this.growthHistory = growthHistory;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetGrowthHistoryQuery.GrowthHistory.fields[0], growthHistory.typename);
        // eventDate is written as a plain string, not through a custom type.
        writer.writeString(GetGrowthHistoryQuery.GrowthHistory.fields[1], growthHistory.eventDate);
        // Weight, height and head circumference are each written with writeDouble at the following
        // indices.
        writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.fields[2], growthHistory.weight);
        writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.fields[3], growthHistory.height);
        writer.writeDouble(GetGrowthHistoryQuery.GrowthHistory.fields[4], growthHistory.headCircumference);
    }
}
