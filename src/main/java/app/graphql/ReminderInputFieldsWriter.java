package app.graphql;

/**
 * Serializes a water intake event back into response form in FIELDS order.
 */
class ReminderInputFieldsWriter implements app.graphql.F2.a.f.o {
  final UserEventsQuery.AsWaterIntakeEvent fields;

  ReminderInputFieldsWriter(UserEventsQuery.AsWaterIntakeEvent fields) {
    this.fields = fields;
  }

  @Override
  public void a(app.graphql.F2.a.f.q writer) {
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[0], fields.typeName);
    writer.a((app.graphql.F2.a.f.m.c_2) UserEventsQuery.AsWaterIntakeEvent.FIELDS[1], (Object) fields.id);
    // activityType must be non-null; it is dereferenced directly.
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[2], fields.activityType.name());
    writer.a((app.graphql.F2.a.f.m.c_2) UserEventsQuery.AsWaterIntakeEvent.FIELDS[3], (Object) fields.eventTime);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[4], fields.reminderId);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[5], fields.volume);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[6], fields.notes);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[7], fields.glassCount);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[8], fields.bottleCount);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[9], fields.sodaWaterCount);
    writer.a(UserEventsQuery.AsWaterIntakeEvent.FIELDS[10], fields.bottle1ltCount);
  }
}
