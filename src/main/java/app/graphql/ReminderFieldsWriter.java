package app.graphql;

import app.graphql.UserEventsQuery.BottleFeedEvent;

/**
 * Writes one bottle-feed event in FIELDS index order.
 */
class ReminderFieldsWriter implements app.graphql.F2.a.f.o {
        final BottleFeedEvent bottleFeedEvent;

        ReminderFieldsWriter(BottleFeedEvent bottleFeedEvent) {
            this.bottleFeedEvent = bottleFeedEvent;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(BottleFeedEvent.FIELDS[0], this.bottleFeedEvent.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) BottleFeedEvent.FIELDS[1], (Object) this.bottleFeedEvent.id);
            // activityType must be non-null here; calling name() on null throws
            // NullPointerException.
            writer.a(BottleFeedEvent.FIELDS[2], this.bottleFeedEvent.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) BottleFeedEvent.FIELDS[3], (Object) this.bottleFeedEvent.eventTime);
            writer.a(BottleFeedEvent.FIELDS[4], this.bottleFeedEvent.reminderId);
            writer.a(BottleFeedEvent.FIELDS[5], this.bottleFeedEvent.volume);
            writer.a(BottleFeedEvent.FIELDS[6], this.bottleFeedEvent.notes);
        }
    }
