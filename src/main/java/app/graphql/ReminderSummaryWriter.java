/*
 * Writes a GetHistoryQuery.PumpHistory into a response: the typename and eventDate as strings,
 * then leftValue, rightValue and total as doubles, at PumpHistory.FIELDS indexes 0 to 4 in that
 * order.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderSummaryWriter implements ResponseFieldMarshaller {

    final GetHistoryQuery.PumpHistory source;

    ReminderSummaryWriter(GetHistoryQuery.PumpHistory source) {
        this.source = source;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetHistoryQuery.PumpHistory.FIELDS[0], source.typename);
        writer.writeString(GetHistoryQuery.PumpHistory.FIELDS[1], source.eventDate);
        writer.writeDouble(GetHistoryQuery.PumpHistory.FIELDS[2], source.leftValue);
        writer.writeDouble(GetHistoryQuery.PumpHistory.FIELDS[3], source.rightValue);
        writer.writeDouble(GetHistoryQuery.PumpHistory.FIELDS[4], source.total);
    }

}
