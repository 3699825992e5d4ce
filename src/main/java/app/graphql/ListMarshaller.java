package app.graphql;

/**
 * Writes a water intake event from the date query, and the eleven indexes must match
 * AsWaterIntakeEvent.FIELDS.
 */
class ListMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.AsWaterIntakeEvent data;

    ListMarshaller(GetUserEventsOnDateQuery.AsWaterIntakeEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[1], (Object) this.data.id);
        // activityType is dereferenced without a check, so it must never be null for this event
        // type.
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[4], this.data.reminderId);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[5], this.data.volume);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[6], this.data.notes);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[7], this.data.glassCount);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[8], this.data.bottleCount);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[9], this.data.sodaWaterCount);
        writer.a(GetUserEventsOnDateQuery.AsWaterIntakeEvent.FIELDS[10], this.data.bottle1ltCount);
    }
}
