package app.graphql;

import app.graphql.FeedEventOperation.AsBottleFeedEvent;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes an AsBottleFeedEvent in FIELDS order; despite the class name, it marshals bottle-feed
 * events.
 */
class BabySummaryMarshaller implements o {
  final AsBottleFeedEvent data;

  BabySummaryMarshaller(AsBottleFeedEvent data) {
    this.data = data;
  }

  @Override public void a(q writer) {
    writer.a(AsBottleFeedEvent.FIELDS[0], data.typeName);
    writer.a((m.c_2) AsBottleFeedEvent.FIELDS[1], (Object) data.id);
    // activityType has no null check here and must be set before marshalling.
    writer.a(AsBottleFeedEvent.FIELDS[2], data.activityType.name());
    writer.a((m.c_2) AsBottleFeedEvent.FIELDS[3], (Object) data.eventTime);
    writer.a(AsBottleFeedEvent.FIELDS[4], data.reminderId);
    writer.a(AsBottleFeedEvent.FIELDS[5], data.volume);
    writer.a(AsBottleFeedEvent.FIELDS[6], data.notes);
  }
}
