package app.graphql;

/**
 * Writes a smartpump event from the date query, with indexes 0 to 9 matching
 * AsSmartpumpEvent.FIELDS.
 */
class FeedingEventMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.AsSmartpumpEvent data;

    FeedingEventMarshaller(GetUserEventsOnDateQuery.AsSmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[4], this.data.reminderId);
        // Boxing the primitive quantities means they are always sent as numbers, never null.
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.a(GetUserEventsOnDateQuery.AsSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
