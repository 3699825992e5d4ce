package app.graphql;

import app.baby.Weekday;

/**
 * Writes one CreateUserReminder response object field by field, in the order of its FIELDS array,
 * so each value lines up with its field definition.
 */
class BabyReminderMarshaller implements app.graphql.F2.a.f.o {

    final CreateUserReminderMutation.CreateUserReminder item;

    BabyReminderMarshaller(CreateUserReminderMutation.CreateUserReminder item) {
        this.item = item;
    }

    @Override public void a(final app.graphql.F2.a.f.q writer) {
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[0], item.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) CreateUserReminderMutation.CreateUserReminder.FIELDS[1], (Object) item.id);
        // activityType may be null; it is written as its enum constant name, or null, never
        // through toString.
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[2], item.activityType != null ? item.activityType.name() : null);
        // setDays entries are cast to Weekday and written by constant name; any other element type
        // throws ClassCastException here.
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[3], item.setDays, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object value, app.graphql.F2.a.f.q.a listItemWriter) {
                listItemWriter.a(((Weekday) value).name());
            }
        });
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[4], item.recurring);
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[5], item.eventTime);
        writer.a((app.graphql.F2.a.f.m.c_2) CreateUserReminderMutation.CreateUserReminder.FIELDS[6], (Object) item.startDate);
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[7], item.endDate);
        writer.a(CreateUserReminderMutation.CreateUserReminder.FIELDS[8], item.note);
    }
}
