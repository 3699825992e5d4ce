package app.graphql;

/**
 * Mirrors CreateSmartpumpEventWriter for the non-smartpump event type, using the same ten-field
 * index order. activityType must be non-null.
 */
class SmartpumpEventDataWriter implements app.graphql.F2.a.f.o {
    final ActivityEventsQuery.AsNonSmartpumpEvent data;

    SmartpumpEventDataWriter(ActivityEventsQuery.AsNonSmartpumpEvent asNonSmartpumpEvent) {
        this.data = asNonSmartpumpEvent;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[0], this.data.typeName);
        writer.a((app.graphql.F2.a.f.m.c_2) ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.a(ActivityEventsQuery.AsNonSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
