package app.graphql;

import app.graphql.CreateNonSmartpumpMutation.NonSmartpumpEvent;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes a NonSmartpumpEvent back out field by field, in the same order as
 * NonSmartpumpEvent.FIELDS.
 */
class ReminderMarshaller7 implements o {
  final NonSmartpumpEvent data;

  ReminderMarshaller7(NonSmartpumpEvent data) {
    this.data = data;
  }

  @Override public void a(q writer) {
    writer.a(NonSmartpumpEvent.FIELDS[0], data.typename);
    // The id and eventTime entries are cast to m.c_2 so the writer treats them as custom-typed
    // scalars rather than plain strings.
    writer.a((m.c_2) NonSmartpumpEvent.FIELDS[1], (Object) data.id);
    // activityType is written by enum name with no null check, so an event without an activity
    // type throws here.
    writer.a(NonSmartpumpEvent.FIELDS[2], data.activityType.name());
    writer.a((m.c_2) NonSmartpumpEvent.FIELDS[3], (Object) data.eventTime);
    writer.a(NonSmartpumpEvent.FIELDS[4], data.reminderId);
    writer.a(NonSmartpumpEvent.FIELDS[5], data.leftQuantity);
    writer.a(NonSmartpumpEvent.FIELDS[6], data.rightQuantity);
    writer.a(NonSmartpumpEvent.FIELDS[7], data.duration);
    writer.a(NonSmartpumpEvent.FIELDS[8], data.notes);
    writer.a(NonSmartpumpEvent.FIELDS[9], data.isPreviousSession);
  }
}
