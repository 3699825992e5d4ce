package app.graphql;

import app.graphql.GetHistoryQuery.BottleFeedHistory;
import app.graphql.GetHistoryQuery.BreastFeedHistory;
import app.graphql.GetHistoryQuery.DiaperChangeHistory;
import app.graphql.GetHistoryQuery.GetHistory;
import app.graphql.GetHistoryQuery.PumpHistory;

/**
 * Writes the history object: the average, then four typed lists, each in GetHistory.FIELDS order.
 */
class RecurringFieldsWriterBase implements app.graphql.F2.a.f.o {
        final GetHistory history;

        RecurringFieldsWriterBase(GetHistory getHistory) {
            this.history = getHistory;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(GetHistory.FIELDS[0], this.history.__typename);
            writer.a(GetHistory.FIELDS[1], this.history.average);
            // Each list has its own element writer; every callback casts its items, so each list
            // must hold only its own history type.
            writer.a(GetHistory.FIELDS[2], this.history.pumpHistory, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    final PumpHistory pumpHistory = (PumpHistory) item;
                    // Pump history entries are written by ReminderSummaryWriter.
                    listItemWriter.a(new ReminderSummaryWriter(pumpHistory));
                }
            });
            writer.a(GetHistory.FIELDS[3], this.history.breastFeedHistory, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    final BreastFeedHistory breastFeedHistory = (BreastFeedHistory) item;
                    // Breast-feed entries are written by SettingsFieldsWriter.
                    listItemWriter.a(new SettingsFieldsWriter(breastFeedHistory));
                }
            });
            writer.a(GetHistory.FIELDS[4], this.history.diaperChangeHistory, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    final DiaperChangeHistory diaperChangeHistory = (DiaperChangeHistory) item;
                    // Diaper-change entries are written by TimeFieldsWriter.
                    listItemWriter.a(new TimeFieldsWriter(diaperChangeHistory));
                }
            });
            writer.a(GetHistory.FIELDS[5], this.history.bottleFeedHistory, new app.graphql.F2.a.f.q.b() {
                @Override
                public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                    final BottleFeedHistory bottleFeedHistory = (BottleFeedHistory) item;
                    // Bottle-feed entries are written by BottleFeedHistoryFieldsWriter.
                    listItemWriter.a(new BottleFeedHistoryFieldsWriter(bottleFeedHistory));
                }
            });
        }
    }
