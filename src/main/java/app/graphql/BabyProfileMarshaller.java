package app.graphql;

import app.graphql.FeedEventOperation.AsBreastFeedEvent;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes an AsBreastFeedEvent in FIELDS order; the class name does not match what it marshals.
 */
class BabyProfileMarshaller implements o {
  final AsBreastFeedEvent data;

  BabyProfileMarshaller(AsBreastFeedEvent data) {
    this.data = data;
  }

  @Override public void a(q writer) {
    writer.a(AsBreastFeedEvent.FIELDS[0], data.typeName);
    writer.a((m.c_2) AsBreastFeedEvent.FIELDS[1], (Object) data.id);
    // activityType is assumed non-null, but startSide below is checked because it may be absent.
    writer.a(AsBreastFeedEvent.FIELDS[2], data.activityType.name());
    writer.a((m.c_2) AsBreastFeedEvent.FIELDS[3], (Object) data.eventTime);
    writer.a(AsBreastFeedEvent.FIELDS[4], data.reminderId);
    writer.a(AsBreastFeedEvent.FIELDS[5], data.leftDuration);
    writer.a(AsBreastFeedEvent.FIELDS[6], data.rightDuration);
    writer.a(AsBreastFeedEvent.FIELDS[7], data.notes);
    writer.a(AsBreastFeedEvent.FIELDS[8], data.isPreviousSession);
    writer.a(AsBreastFeedEvent.FIELDS[9], data.startSide != null ? data.startSide.name() : null);
    // babyId is the only field past index 3 written as a custom scalar, via the m.c_2 cast.
    writer.a((m.c_2) AsBreastFeedEvent.FIELDS[10], (Object) data.babyId);
  }
}
