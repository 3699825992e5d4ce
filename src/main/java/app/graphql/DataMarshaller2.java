package app.graphql;

import app.baby.Weekday;

/**
 * Writes a reminder, and it is the only marshaller here that emits a list field.
 */
class DataMarshaller2 implements app.graphql.F2.a.f.o {
    final GetUserRemindersQuery.GetUserReminder data;

    DataMarshaller2(GetUserRemindersQuery.GetUserReminder data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserRemindersQuery.GetUserReminder.FIELDS[1], (Object) this.data.id);
        // A reminder's activityType is nullable, unlike on events, so it is guarded before name()
        // is called.
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[2], this.data.activityType != null ? this.data.activityType.name() : null);
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[3], this.data.recurring);
        // setDays is written item by item, and each element is cast to Weekday and sent as its
        // enum name.
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[4], this.data.setDays, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
                listItemWriter.a(((Weekday) item).name());
            }
        });
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[5], this.data.eventTime);
        // startDate goes through the custom-scalar overload, while endDate is written as a plain
        // value.
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserRemindersQuery.GetUserReminder.FIELDS[6], (Object) this.data.startDate);
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[7], this.data.endDate);
        writer.a(GetUserRemindersQuery.GetUserReminder.FIELDS[8], this.data.note);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserRemindersQuery.GetUserReminder.FIELDS[9], (Object) this.data.babyId);
    }
}
