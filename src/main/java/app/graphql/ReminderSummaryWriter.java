package app.graphql;

import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Serialises a PumpHistory entry in FIELDS index order; any mismatch with that array writes values
 * under the wrong names.
 */
class ReminderSummaryWriter implements o {

    final GetHistoryQuery.PumpHistory source;

    ReminderSummaryWriter(GetHistoryQuery.PumpHistory source) {
        this.source = source;
    }

    @Override
    public void a(q writer) {
        writer.a(GetHistoryQuery.PumpHistory.FIELDS[0], source.typename);
        writer.a(GetHistoryQuery.PumpHistory.FIELDS[1], source.eventDate);
        writer.a(GetHistoryQuery.PumpHistory.FIELDS[2], source.leftValue);
        writer.a(GetHistoryQuery.PumpHistory.FIELDS[3], source.rightValue);
        writer.a(GetHistoryQuery.PumpHistory.FIELDS[4], source.total);
    }

}
