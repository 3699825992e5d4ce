package app.graphql;

/**
 * Writes a created breast-feed event using the eight indexes of CreateBreastFeedEvent.FIELDS.
 */
class BreastFeedEventDataMarshaller implements app.graphql.F2.a.f.o {
    final CreateBreastFeedEventMutation.CreateBreastFeedEvent data;

    BreastFeedEventDataMarshaller(CreateBreastFeedEventMutation.CreateBreastFeedEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[1], (Object) this.data.id);
        // activityType is guaranteed non-null by the CreateBreastFeedEvent constructor, so name()
        // is called without a check.
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[4], this.data.reminderId);
        // Durations are boxed Doubles, so null values pass through to the writer unchanged.
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[5], this.data.leftDuration);
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[6], this.data.rightDuration);
        writer.a(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[7], this.data.notes);
    }
}
