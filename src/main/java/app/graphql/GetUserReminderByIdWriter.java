package app.graphql;

import app.baby.Weekday;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.q;

/**
 * Serialises a reminder back into response form, mirroring GetUserReminderByIdMapper so a write
 * then read gives an equal object.
 */
class GetUserReminderByIdWriter implements o {

    final GetUserReminderByIdQuery.GetUserReminderById source;

    GetUserReminderByIdWriter(GetUserReminderByIdQuery.GetUserReminderById source) {
        this.source = source;
    }

    @Override
    public void a(q writer) {
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[0], source.typename);
        writer.a((m.c_2) GetUserReminderByIdQuery.GetUserReminderById.FIELDS[1], (Object) source.id);
        // Weekdays are written by constant name, the same form the mapper parses with valueOf.
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[2], source.setDays, new q.b() {
            @Override
            public void a(Object item, q.a listItemWriter) {
                listItemWriter.a(((Weekday)item).name());
            }
        });
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[3], source.recurring);
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[4], source.eventTime);
        writer.a((m.c_2) GetUserReminderByIdQuery.GetUserReminderById.FIELDS[5], (Object) source.startDate);
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[6], source.endDate);
        writer.a(GetUserReminderByIdQuery.GetUserReminderById.FIELDS[7], source.note);
    }

}
