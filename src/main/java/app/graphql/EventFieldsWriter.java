package app.graphql;

import app.graphql.UserEventsQuery.BreastFeedEvent;
import app.baby.BreastSide;

/**
 * Writes one breast-feed event in BreastFeedEvent.FIELDS index order.
 */
class EventFieldsWriter implements app.graphql.F2.a.f.o {
        final BreastFeedEvent breastFeedEvent;

        EventFieldsWriter(BreastFeedEvent breastFeedEvent) {
            this.breastFeedEvent = breastFeedEvent;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(BreastFeedEvent.FIELDS[0], this.breastFeedEvent.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) BreastFeedEvent.FIELDS[1], (Object) this.breastFeedEvent.id);
            // activityType must be non-null; name() on null throws NullPointerException.
            writer.a(BreastFeedEvent.FIELDS[2], this.breastFeedEvent.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) BreastFeedEvent.FIELDS[3], (Object) this.breastFeedEvent.eventTime);
            writer.a(BreastFeedEvent.FIELDS[4], this.breastFeedEvent.reminderId);
            writer.a(BreastFeedEvent.FIELDS[5], this.breastFeedEvent.leftDuration);
            writer.a(BreastFeedEvent.FIELDS[6], this.breastFeedEvent.rightDuration);
            writer.a(BreastFeedEvent.FIELDS[7], this.breastFeedEvent.notes);
            writer.a(BreastFeedEvent.FIELDS[8], this.breastFeedEvent.isPreviousSession);
            app.graphql.F2.a.f.m startSideField = BreastFeedEvent.FIELDS[9];
            BreastSide breastSide = this.breastFeedEvent.startSide;
            // startSide is optional; a null side writes null instead of a constant name.
            writer.a(startSideField, breastSide != null ? breastSide.name() : null);
        }
    }
