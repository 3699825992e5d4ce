package app.graphql;

/**
 * Writes the common event fields, then the fields of whichever concrete event variant is present.
 */
class EventMarshaller implements app.graphql.F2.a.f.o {

    final GetUserOverviewHistoryQuery.GetUserEvent event;

    EventMarshaller(GetUserOverviewHistoryQuery.GetUserEvent event) {
        this.event = event;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[0], event.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[1], (Object) event.id);
        // Unlike the other fields, activityType is dereferenced without a null check, so a null
        // value throws here.
        writer.a(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[2], event.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[3], (Object) event.eventTime);
        writer.a(GetUserOverviewHistoryQuery.GetUserEvent.FIELDS[4], event.reminderId);
        // Each variant is checked separately; in practice at most one is non-null, and null
        // variants write nothing.
        if (event.asBreastFeedEvent != null) {
            new ReminderItemMarshaller(event.asBreastFeedEvent).a(writer);
        }
        if (event.asNonSmartpumpEvent != null) {
            new WaterEventWriter(event.asNonSmartpumpEvent).a(writer);
        }
        if (event.asWaterIntakeEvent != null) {
            new GrowthFieldsMarshaller(event.asWaterIntakeEvent).a(writer);
        }
        if (event.asSmartpumpEvent != null) {
            new MetricEventWriter(event.asSmartpumpEvent).a(writer);
        }
        if (event.asDiaperChangeEvent != null) {
            new EventFieldWriter(event.asDiaperChangeEvent).a(writer);
        }
        if (event.asBottleFeedEvent != null) {
            new ScheduleMarshaller(event.asBottleFeedEvent).a(writer);
        }
    }
}
