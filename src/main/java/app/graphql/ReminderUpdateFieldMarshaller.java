package app.graphql;

import app.baby.Weekday;
import app.graphql.GetUserRemindersByDateQuery.Reminders1;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Writes a Reminders1 entry; its FIELDS order puts recurring before setDays, unlike BabyReminder.
 */
class ReminderUpdateFieldMarshaller implements o {
  final Reminders1 reminders1;

  ReminderUpdateFieldMarshaller(Reminders1 reminders1) {
    this.reminders1 = reminders1;
  }

  @Override
  public void a(q writer) {
    writer.a(Reminders1.FIELDS[0], reminders1.typename);
    writer.a((m.c_2) Reminders1.FIELDS[1], (Object) reminders1.id);
    // A null activityType is written as null rather than throwing.
    writer.a(Reminders1.FIELDS[2], reminders1.activityType != null ? reminders1.activityType.name() : null);
    writer.a(Reminders1.FIELDS[3], reminders1.recurring);
    writer.a(Reminders1.FIELDS[4], reminders1.setDays, new q.b() {
      @Override
      public void a(Object value, q.a listItemWriter) {
        // Day names come from the Weekday constants, so renaming a constant changes the output.
        listItemWriter.a(((Weekday) value).name());
      }
    });
    writer.a(Reminders1.FIELDS[5], reminders1.eventTime);
    writer.a((m.c_2) Reminders1.FIELDS[6], (Object) reminders1.startDate);
    writer.a(Reminders1.FIELDS[7], reminders1.endDate);
    writer.a(Reminders1.FIELDS[8], reminders1.note);
  }
}
