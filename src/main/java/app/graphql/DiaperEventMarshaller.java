package app.graphql;

/**
 * Writes a diaper change event, and FIELDS indexes 0 to 6 must stay in step with the query's field
 * list.
 */
class DiaperEventMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.AsDiaperChangeEvent data;

    DiaperEventMarshaller(GetUserEventsOnDateQuery.AsDiaperChangeEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[1], (Object) this.data.id);
        writer.a(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[4], this.data.reminderId);
        // diaperChangeType may be absent, so null is passed through and only present values are
        // turned into enum names.
        writer.a(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[5], this.data.diaperChangeType != null ? this.data.diaperChangeType.name() : null);
        writer.a(GetUserEventsOnDateQuery.AsDiaperChangeEvent.FIELDS[6], this.data.notes);
    }
}
