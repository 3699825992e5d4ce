package app.graphql;

import app.baby.Weekday;

/**
 * Writes a reminder back in response form; indexes must match GetBabyReminderByIdResult.FIELDS.
 */
class GetBabyReminderDataWriter implements app.graphql.F2.a.f.o {
  final GetBabyReminderByIdQuery.GetBabyReminderByIdResult data;

  GetBabyReminderDataWriter(GetBabyReminderByIdQuery.GetBabyReminderByIdResult data) {
    this.data = data;
  }

  @Override
  public void a(app.graphql.F2.a.f.q writer) {
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[0], data.typename);
    writer.a((app.graphql.F2.a.f.m.c_2) GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[1], (Object) data.id);
    // activityType and setDays are optional; the enum is written by constant name, mirroring how
    // the mapper reads it.
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[2], data.activityType != null ? data.activityType.name() : null);
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[3], data.setDays, new app.graphql.F2.a.f.q.b() {
      @Override
      public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
        // Each weekday is written by its name, so FIELDS[3] round-trips through Weekday.valueOf.
        listItemWriter.a(((Weekday) item).name());
      }
    });
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[4], data.recurring);
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[5], data.eventTime);
    writer.a((app.graphql.F2.a.f.m.c_2) GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[6], (Object) data.startDate);
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[7], data.endDate);
    writer.a(GetBabyReminderByIdQuery.GetBabyReminderByIdResult.FIELDS[8], data.note);
  }
}
