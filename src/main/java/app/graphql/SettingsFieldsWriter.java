package app.graphql;

import app.graphql.GetHistoryQuery.BreastFeedHistory;

/**
 * Writes one breast-feed history entry; left, right and total values go to FIELDS 2, 3 and 4 in
 * that order, which must match BreastFeedHistory.FIELDS.
 */
class SettingsFieldsWriter implements app.graphql.F2.a.f.o {
        final BreastFeedHistory breastFeedHistory;

        SettingsFieldsWriter(BreastFeedHistory breastFeedHistory) {
            this.breastFeedHistory = breastFeedHistory;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(BreastFeedHistory.FIELDS[0], this.breastFeedHistory.__typename);
            writer.a(BreastFeedHistory.FIELDS[1], this.breastFeedHistory.eventDate);
            writer.a(BreastFeedHistory.FIELDS[2], this.breastFeedHistory.leftValue);
            writer.a(BreastFeedHistory.FIELDS[3], this.breastFeedHistory.rightValue);
            writer.a(BreastFeedHistory.FIELDS[4], this.breastFeedHistory.total);
        }
    }
