package app.graphql;

import app.baby.Weekday;
import app.graphql.CreateBabyRemindersMutation.BabyReminder;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes a created reminder in FIELDS order; the custom-typed fields go through the m.c_2
 * overload.
 */
class BabyReminderMarshaller2 implements o {
  final BabyReminder babyReminder;

  BabyReminderMarshaller2(BabyReminder babyReminder) {
    this.babyReminder = babyReminder;
  }

  @Override
  public void a(q writer) {
    writer.a(BabyReminder.FIELDS[0], babyReminder.typename);
    writer.a((m.c_2) BabyReminder.FIELDS[1], (Object) babyReminder.id);
    // Enums are written by constant name, matching the valueOf call in the mapper.
    writer.a(BabyReminder.FIELDS[2], babyReminder.activityType != null ? babyReminder.activityType.name() : null);
    writer.a(BabyReminder.FIELDS[3], babyReminder.setDays, new q.b() {
      @Override
      public void a(Object value, q.a listItemWriter) {
        // Each list element must be a Weekday; any other type throws ClassCastException.
        listItemWriter.a(((Weekday) value).name());
      }
    });
    writer.a(BabyReminder.FIELDS[4], babyReminder.recurring);
    writer.a(BabyReminder.FIELDS[5], babyReminder.eventTime);
    writer.a((m.c_2) BabyReminder.FIELDS[6], (Object) babyReminder.startDate);
    writer.a(BabyReminder.FIELDS[7], babyReminder.endDate);
    writer.a(BabyReminder.FIELDS[8], babyReminder.note);
  }
}
