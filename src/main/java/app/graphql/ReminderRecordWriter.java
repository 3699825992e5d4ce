package app.graphql;

import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Serialises a WaterIntakeEvent back into response form; each value goes to the FIELDS slot with
 * the same index, so the two orders must stay aligned.
 */
class ReminderRecordWriter implements o {

    final GetBabyEventsQuery.WaterIntakeEvent source;

    ReminderRecordWriter(GetBabyEventsQuery.WaterIntakeEvent source) {
        this.source = source;
    }

    @Override
    public void a(q writer) {
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[0], source.typename);
        writer.a((m.c_2) GetBabyEventsQuery.WaterIntakeEvent.FIELDS[1], (Object) source.id);
        // activityType is written by enum constant name and must be non-null here, or this throws.
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[2], source.activityType.name());
        writer.a((m.c_2) GetBabyEventsQuery.WaterIntakeEvent.FIELDS[3], (Object) source.eventTime);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[4], source.reminderId);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[5], source.volume);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[6], source.notes);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[7], source.glassCount);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[8], source.bottleCount);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[9], source.sodaWaterCount);
        writer.a(GetBabyEventsQuery.WaterIntakeEvent.FIELDS[10], source.bottle1ltCount);
    }

}
