/*
 * Writes one BottleFeedHistory entry into a ResponseWriter, sending typename, eventDate and total
 * to indexes 0, 1 and 2 of BottleFeedHistory.FIELDS, so that array's order must match.
 * RecurringFieldsWriterBase creates one of these for each bottleFeedHistory list item.
 */
package app.graphql;

import app.graphql.GetHistoryQuery.BottleFeedHistory;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BottleFeedHistoryFieldsWriter implements ResponseFieldMarshaller {
        final BottleFeedHistory history;

        BottleFeedHistoryFieldsWriter(BottleFeedHistory bottleFeedHistory) {
            this.history = bottleFeedHistory;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(BottleFeedHistory.FIELDS[0], this.history.typename);
            writer.writeString(BottleFeedHistory.FIELDS[1], this.history.eventDate);
            writer.writeDouble(BottleFeedHistory.FIELDS[2], this.history.total);
        }
    }
