package app.graphql;

import app.graphql.GetHistoryQuery.BottleFeedHistory;

/**
 * Writes one bottle-feed history entry in FIELDS index order; the order must match
 * BottleFeedHistory.FIELDS.
 */
class BottleFeedHistoryFieldsWriter implements app.graphql.F2.a.f.o {
        final BottleFeedHistory history;

        BottleFeedHistoryFieldsWriter(BottleFeedHistory bottleFeedHistory) {
            this.history = bottleFeedHistory;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(BottleFeedHistory.FIELDS[0], this.history.__typename);
            writer.a(BottleFeedHistory.FIELDS[1], this.history.eventDate);
            writer.a(BottleFeedHistory.FIELDS[2], this.history.total);
        }
    }
