/*
 * Writes one BreastFeedHistory entry into a ResponseWriter: typename and eventDate as strings,
 * then leftValue, rightValue and total as doubles, at BreastFeedHistory.FIELDS indexes 0 to 4 in
 * that order. RecurringFieldsWriterBase creates one for each breastFeedHistory item. FIELDS must
 * keep the same order, or values are written under the wrong field names.
 */
package app.graphql;

import app.graphql.GetHistoryQuery.BreastFeedHistory;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SettingsFieldsWriter implements ResponseFieldMarshaller {
        final BreastFeedHistory breastFeedHistory;

        SettingsFieldsWriter(BreastFeedHistory breastFeedHistory) {
            this.breastFeedHistory = breastFeedHistory;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(BreastFeedHistory.FIELDS[0], this.breastFeedHistory.typename);
            writer.writeString(BreastFeedHistory.FIELDS[1], this.breastFeedHistory.eventDate);
            writer.writeDouble(BreastFeedHistory.FIELDS[2], this.breastFeedHistory.leftValue);
            writer.writeDouble(BreastFeedHistory.FIELDS[3], this.breastFeedHistory.rightValue);
            writer.writeDouble(BreastFeedHistory.FIELDS[4], this.breastFeedHistory.total);
        }
    }
