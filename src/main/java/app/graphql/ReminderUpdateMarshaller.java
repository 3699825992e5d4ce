package app.graphql;

import app.graphql.FeedEventsOperation.BottleFeedEvent;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes a BottleFeedEvent back out in FIELDS order.
 */
class ReminderUpdateMarshaller implements o {
  final BottleFeedEvent event;

  ReminderUpdateMarshaller(BottleFeedEvent event) {
    this.event = event;
  }

  @Override
  public void a(q writer) {
    writer.a(BottleFeedEvent.FIELDS[0], event.typename);
    writer.a((m.c_2) BottleFeedEvent.FIELDS[1], (Object) event.id);
    // No null guard; activityType must be set, or this throws.
    writer.a(BottleFeedEvent.FIELDS[2], event.activityType.name());
    writer.a((m.c_2) BottleFeedEvent.FIELDS[3], (Object) event.eventTime);
    writer.a(BottleFeedEvent.FIELDS[4], event.reminderId);
    writer.a(BottleFeedEvent.FIELDS[5], event.volume);
    writer.a(BottleFeedEvent.FIELDS[6], event.notes);
  }
}
