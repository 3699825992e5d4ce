package app.graphql;

import app.graphql.FeedEventsOperation.BreastFeedEvent;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes a BreastFeedEvent in FIELDS order, indices 0 through 8.
 */
class ReminderMarshaller4 implements o {
  final BreastFeedEvent event;

  ReminderMarshaller4(BreastFeedEvent event) {
    this.event = event;
  }

  @Override
  public void a(q writer) {
    writer.a(BreastFeedEvent.FIELDS[0], event.typename);
    writer.a((m.c_2) BreastFeedEvent.FIELDS[1], (Object) event.id);
    // activityType is dereferenced without a check, so it must not be null.
    writer.a(BreastFeedEvent.FIELDS[2], event.activityType.name());
    writer.a((m.c_2) BreastFeedEvent.FIELDS[3], (Object) event.eventTime);
    writer.a(BreastFeedEvent.FIELDS[4], event.reminderId);
    writer.a(BreastFeedEvent.FIELDS[5], event.leftDuration);
    writer.a(BreastFeedEvent.FIELDS[6], event.rightDuration);
    writer.a(BreastFeedEvent.FIELDS[7], event.notes);
    writer.a(BreastFeedEvent.FIELDS[8], event.isPreviousSession);
  }
}
