package app.graphql;

class NonSmartpumpEventMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.GetUserEventsOnDate event;

    NonSmartpumpEventMarshaller(GetUserEventsOnDateQuery.GetUserEventsOnDate event) {
        this.event = event;
    }

    /**
     * The common fields are written first, then each non-null fragment adds its own fields;
     * several fragments may write when more than one is set.
     */
    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetUserEventsOnDateQuery.GetUserEventsOnDate.fields[0], event.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.GetUserEventsOnDate.fields[1], (Object) event.id);
        // activityType must be non-null, since name() is called on it directly.
        writer.a(GetUserEventsOnDateQuery.GetUserEventsOnDate.fields[2], event.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.GetUserEventsOnDate.fields[3], (Object) event.eventTime);
        writer.a(GetUserEventsOnDateQuery.GetUserEventsOnDate.fields[4], event.reminderId);
        if (event.asBreastFeedEvent != null) {
            new BreastFeedEventMarshaller(event.asBreastFeedEvent).a(writer);
        }
        if (event.asNonSmartpumpEvent != null) {
            new ActivityMarshaller(event.asNonSmartpumpEvent).a(writer);
        }
        if (event.asWaterIntakeEvent != null) {
            new ListMarshaller(event.asWaterIntakeEvent).a(writer);
        }
        if (event.asSmartpumpEvent != null) {
            new FeedingEventMarshaller(event.asSmartpumpEvent).a(writer);
        }
        if (event.asDiaperChangeEvent != null) {
            new DiaperEventMarshaller(event.asDiaperChangeEvent).a(writer);
        }
        if (event.asBottleFeedEvent != null) {
            new ReminderMarshaller5(event.asBottleFeedEvent).a(writer);
        }
    }
}
