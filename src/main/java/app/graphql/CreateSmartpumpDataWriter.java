package app.graphql;

import app.baby.Weekday;

/**
 * Writes a reminder by FIELDS index. FIELDS[4] is written as a list whose items are cast to
 * Weekday and written by name, so any other item type throws ClassCastException.
 */
class CreateSmartpumpDataWriter implements app.graphql.F2.a.f.o {
    final GetBabyRemindersQuery2.Reminder data;

    CreateSmartpumpDataWriter(GetBabyRemindersQuery2.Reminder reminder) {
        this.data = reminder;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyRemindersQuery2.Reminder.FIELDS[1], (Object) this.data.id);
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[2], this.data.activityType != null ? this.data.activityType.name() : null);
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[3], this.data.eventTime);
        // Each list element becomes its enum name string.
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[4], this.data.reminderId, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object obj, app.graphql.F2.a.f.q.a listItemWriter) {
                listItemWriter.a(((Weekday) obj).name());
            }
        });
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[5], this.data.duration);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyRemindersQuery2.Reminder.FIELDS[6], (Object) this.data.notes);
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[7], this.data.recurring);
        writer.a(GetBabyRemindersQuery2.Reminder.FIELDS[8], this.data.endDate);
    }
}
