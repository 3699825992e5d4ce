package app.graphql;

/**
 * Writes a non-smartpump event, with a layout identical to the smartpump marshallers, indexes 0 to
 * 9.
 */
class ActivityMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.AsNonSmartpumpEvent data;

    ActivityMarshaller(GetUserEventsOnDateQuery.AsNonSmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[4], this.data.reminderId);
        // The quantities are primitive doubles boxed for the writer, so a missing value reaches
        // the server as 0.0 and never as null.
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.a(GetUserEventsOnDateQuery.AsNonSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
