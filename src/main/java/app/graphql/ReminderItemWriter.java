package app.graphql;

import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Serialises a SmartpumpEvent back into response form, writing fields in the index order of its
 * FIELDS array.
 */
class ReminderItemWriter implements o {

    final GetBabyEventsQuery.SmartpumpEvent source;

    ReminderItemWriter(GetBabyEventsQuery.SmartpumpEvent source) {
        this.source = source;
    }

    @Override
    public void a(q writer) {
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[0], source.typename);
        writer.a((m.c_2) GetBabyEventsQuery.SmartpumpEvent.FIELDS[1], (Object) source.id);
        // activityType is written by enum constant name and must be non-null here, or this throws.
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[2], source.activityType.name());
        writer.a((m.c_2) GetBabyEventsQuery.SmartpumpEvent.FIELDS[3], (Object) source.eventTime);
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[4], source.reminderId);
        // The quantities are boxed from primitives, so they are never written as null.
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[5], Double.valueOf(source.leftQuantity));
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[6], Double.valueOf(source.rightQuantity));
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[7], source.duration);
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[8], source.notes);
        writer.a(GetBabyEventsQuery.SmartpumpEvent.FIELDS[9], source.isPreviousSession);
    }

}
