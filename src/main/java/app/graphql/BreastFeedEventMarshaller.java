package app.graphql;

class BreastFeedEventMarshaller implements app.graphql.F2.a.f.o {
    final GetUserEventsOnDateQuery.AsBreastFeedEvent data;

    BreastFeedEventMarshaller(GetUserEventsOnDateQuery.AsBreastFeedEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        // Writes the event's fields back in the order of the FIELDS array, and each index must
        // match the descriptor defined there.
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[1], (Object) this.data.id);
        // activityType is dereferenced with no null check, so an event without it throws here.
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[4], this.data.reminderId);
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[5], this.data.leftDuration);
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[6], this.data.rightDuration);
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[7], this.data.notes);
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[8], this.data.isPreviousSession);
        // startSide is optional, so null is written as null instead of calling name() on it.
        writer.a(GetUserEventsOnDateQuery.AsBreastFeedEvent.FIELDS[9], this.data.startSide != null ? this.data.startSide.name() : null);
    }
}
