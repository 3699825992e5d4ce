package app.graphql;

import app.baby.Weekday;

/**
 * Writes one GetBabyRemindersOnDate response object in FIELDS order; the field sequence matches
 * the CreateUserReminder marshaller.
 */
class SettingsMarshaller implements app.graphql.F2.a.f.o {

    final GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate item;

    SettingsMarshaller(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate item) {
        this.item = item;
    }

    @Override public void a(final app.graphql.F2.a.f.q writer) {
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[0], item.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[1], (Object) item.id);
        // Null-safe: a missing activityType is written as null instead of a constant name.
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[2], item.activityType != null ? item.activityType.name() : null);
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[3], item.setDays, new app.graphql.F2.a.f.q.b() {
            @Override public void a(Object value, app.graphql.F2.a.f.q.a listItemWriter) {
                // Each setDays element must be a Weekday; its constant name is written.
                listItemWriter.a(((Weekday) value).name());
            }
        });
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[4], item.recurring);
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[5], item.eventTime);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[6], (Object) item.startDate);
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[7], item.endDate);
        writer.a(GetBabyRemindersOnDateQuery.GetBabyRemindersOnDate.FIELDS[8], item.note);
    }
}
