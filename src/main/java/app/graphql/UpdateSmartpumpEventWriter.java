package app.graphql;

/**
 * Serialises a diaper-change event by FIELDS index. activityType is dereferenced without a check,
 * so it must be non-null; diaperChangeType may be null.
 */
class UpdateSmartpumpEventWriter implements app.graphql.F2.a.f.o {
    final ActivityEventsQuery.AsDiaperChangeEvent data;

    UpdateSmartpumpEventWriter(ActivityEventsQuery.AsDiaperChangeEvent asDiaperChangeEvent) {
        this.data = asDiaperChangeEvent;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[0], this.data.typeName);
        writer.a((app.graphql.F2.a.f.m.c_2) ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[1], (Object) this.data.id);
        writer.a(ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[4], this.data.reminderId);
        writer.a(ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[5], this.data.diaperChangeType != null ? this.data.diaperChangeType.name() : null);
        writer.a(ActivityEventsQuery.AsDiaperChangeEvent.FIELDS[6], this.data.notes);
    }
}
