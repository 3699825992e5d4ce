/*
 * Serializes a GetHistory result into a ResponseWriter: typename and average come first, then four
 * lists, each handed item by item to the writer for its entry type. Pump entries go to
 * ReminderSummaryWriter, breast feed entries to SettingsFieldsWriter, diaper changes to
 * TimeFieldsWriter and bottle feeds to BottleFeedHistoryFieldsWriter. These lists sit at
 * GetHistory.FIELDS indexes 2 to 5, in that order.
 */
package app.graphql;

import app.graphql.GetHistoryQuery.BottleFeedHistory;
import app.graphql.GetHistoryQuery.BreastFeedHistory;
import app.graphql.GetHistoryQuery.DiaperChangeHistory;
import app.graphql.GetHistoryQuery.GetHistory;
import app.graphql.GetHistoryQuery.PumpHistory;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RecurringFieldsWriterBase implements ResponseFieldMarshaller {
        final GetHistory history;

        RecurringFieldsWriterBase(GetHistory getHistory) {
            this.history = getHistory;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(GetHistory.FIELDS[0], this.history.typename);
            writer.writeDouble(GetHistory.FIELDS[1], this.history.average);
            // The ListWriter runs once per element of pumpHistory, and each item is cast to
            // PumpHistory, so the list must hold only that type.
            writer.writeList(GetHistory.FIELDS[2], this.history.pumpHistory, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    final PumpHistory pumpHistory = (PumpHistory) item;
                    listItemWriter.writeObject(new ReminderSummaryWriter(pumpHistory));
                }
            });
            // Follows the same per-item pattern; the list must hold only BreastFeedHistory entries
            // or the cast throws ClassCastException.
            writer.writeList(GetHistory.FIELDS[3], this.history.breastFeedHistory, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    final BreastFeedHistory breastFeedHistory = (BreastFeedHistory) item;
                    listItemWriter.writeObject(new SettingsFieldsWriter(breastFeedHistory));
                }
            });
            // Diaper change entries are delegated to TimeFieldsWriter, which writes their counts
            // as ints rather than doubles.
            writer.writeList(GetHistory.FIELDS[4], this.history.diaperChangeHistory, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    final DiaperChangeHistory diaperChangeHistory = (DiaperChangeHistory) item;
                    listItemWriter.writeObject(new TimeFieldsWriter(diaperChangeHistory));
                }
            });
            // Bottle feed entries are written through BottleFeedHistoryFieldsWriter with only
            // typename, eventDate and total.
            writer.writeList(GetHistory.FIELDS[5], this.history.bottleFeedHistory, new ResponseWriter.ListWriter() {
                @Override
                public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                    final BottleFeedHistory bottleFeedHistory = (BottleFeedHistory) item;
                    listItemWriter.writeObject(new BottleFeedHistoryFieldsWriter(bottleFeedHistory));
                }
            });
        }
    }
