package app.graphql;

/**
 * Serializes a smart pump event back into response form, field by field in FIELDS order.
 */
class ReminderFieldsWriter2 implements app.graphql.F2.a.f.o {
  final UserEventsQuery.AsSmartpumpEvent reminder;

  ReminderFieldsWriter2(UserEventsQuery.AsSmartpumpEvent reminder) {
    this.reminder = reminder;
  }

  @Override
  public void a(app.graphql.F2.a.f.q writer) {
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[0], reminder.typeName);
    writer.a((app.graphql.F2.a.f.m.c_2) UserEventsQuery.AsSmartpumpEvent.FIELDS[1], (Object) reminder.id);
    // activityType is dereferenced without a null check, so it must be set.
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[2], reminder.activityType.name());
    writer.a((app.graphql.F2.a.f.m.c_2) UserEventsQuery.AsSmartpumpEvent.FIELDS[3], (Object) reminder.eventTime);
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[4], reminder.reminderId);
    // Quantities are boxed as Double before writing.
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[5], Double.valueOf(reminder.leftQuantity));
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[6], Double.valueOf(reminder.rightQuantity));
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[7], reminder.duration);
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[8], reminder.notes);
    writer.a(UserEventsQuery.AsSmartpumpEvent.FIELDS[9], reminder.isPreviousSession);
  }
}
