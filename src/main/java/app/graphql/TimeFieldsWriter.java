package app.graphql;

import app.graphql.GetHistoryQuery.DiaperChangeHistory;

/**
 * Writes one diaper-change history entry; pee, poo, both and total go to FIELDS 2 to 5, matching
 * DiaperChangeHistory.FIELDS.
 */
class TimeFieldsWriter implements app.graphql.F2.a.f.o {
        final DiaperChangeHistory diaperChangeHistory;

        TimeFieldsWriter(DiaperChangeHistory diaperChangeHistory) {
            this.diaperChangeHistory = diaperChangeHistory;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(DiaperChangeHistory.FIELDS[0], this.diaperChangeHistory.__typename);
            writer.a(DiaperChangeHistory.FIELDS[1], this.diaperChangeHistory.eventDate);
            writer.a(DiaperChangeHistory.FIELDS[2], this.diaperChangeHistory.peeValue);
            writer.a(DiaperChangeHistory.FIELDS[3], this.diaperChangeHistory.pooValue);
            writer.a(DiaperChangeHistory.FIELDS[4], this.diaperChangeHistory.bothValue);
            writer.a(DiaperChangeHistory.FIELDS[5], this.diaperChangeHistory.total);
        }
    }
