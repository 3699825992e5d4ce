/*
 * Writes one DiaperChangeHistory entry into a ResponseWriter: typename and eventDate as strings,
 * then peeValue, pooValue, bothValue and total as ints at DiaperChangeHistory.FIELDS indexes 2 to
 * 5. RecurringFieldsWriterBase creates one for each diaperChangeHistory item. Unlike the other
 * history writers, the counts here go through writeInt.
 */
package app.graphql;

import app.graphql.GetHistoryQuery.DiaperChangeHistory;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class TimeFieldsWriter implements ResponseFieldMarshaller {
        final DiaperChangeHistory diaperChangeHistory;

        TimeFieldsWriter(DiaperChangeHistory diaperChangeHistory) {
            this.diaperChangeHistory = diaperChangeHistory;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(DiaperChangeHistory.FIELDS[0], this.diaperChangeHistory.typename);
            writer.writeString(DiaperChangeHistory.FIELDS[1], this.diaperChangeHistory.eventDate);
            writer.writeInt(DiaperChangeHistory.FIELDS[2], this.diaperChangeHistory.peeValue);
            writer.writeInt(DiaperChangeHistory.FIELDS[3], this.diaperChangeHistory.pooValue);
            writer.writeInt(DiaperChangeHistory.FIELDS[4], this.diaperChangeHistory.bothValue);
            writer.writeInt(DiaperChangeHistory.FIELDS[5], this.diaperChangeHistory.total);
        }
    }
