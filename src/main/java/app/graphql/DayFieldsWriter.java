package app.graphql;

import app.graphql.UserEventsQuery.GrowthEvent;

/**
 * Writes one growth event in GrowthEvent.FIELDS index order.
 */
class DayFieldsWriter implements app.graphql.F2.a.f.o {
        final GrowthEvent growthEvent;

        DayFieldsWriter(GrowthEvent growthEvent) {
            this.growthEvent = growthEvent;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(GrowthEvent.FIELDS[0], this.growthEvent.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) GrowthEvent.FIELDS[1], (Object) this.growthEvent.id);
            // activityType must be non-null; name() on null throws NullPointerException.
            writer.a(GrowthEvent.FIELDS[2], this.growthEvent.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) GrowthEvent.FIELDS[3], (Object) this.growthEvent.eventTime);
            writer.a(GrowthEvent.FIELDS[4], this.growthEvent.reminderId);
            writer.a(GrowthEvent.FIELDS[5], this.growthEvent.height);
            writer.a(GrowthEvent.FIELDS[6], this.growthEvent.weight);
            writer.a(GrowthEvent.FIELDS[7], this.growthEvent.headCircumference);
            writer.a(GrowthEvent.FIELDS[8], this.growthEvent.notes);
        }
    }
