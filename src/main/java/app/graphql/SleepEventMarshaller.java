package app.graphql;

/**
 * Writes a smartpump history event, using the same field order as the FIELDS array of its query
 * type.
 */
class SleepEventMarshaller implements app.graphql.F2.a.f.o {
    final BabyOverviewHistoryQuery.SmartpumpEvent data;

    SleepEventMarshaller(BabyOverviewHistoryQuery.SmartpumpEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[1], (Object) this.data.id);
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[4], this.data.reminderId);
        // leftQuantity and rightQuantity are boxed with Double.valueOf, so they are primitives
        // here and can never be written as null.
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[7], this.data.duration);
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[8], this.data.notes);
        writer.a(BabyOverviewHistoryQuery.SmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
