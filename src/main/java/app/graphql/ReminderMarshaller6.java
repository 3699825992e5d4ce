package app.graphql;

/**
 * Marshals a created bottle-feed event, with no id field, so the indexes here differ from the
 * event query types.
 */
class ReminderMarshaller6 implements app.graphql.F2.a.f.o {
    final CreateBottleFeedMutation.CreateBottleFeedEvent data;

    ReminderMarshaller6(CreateBottleFeedMutation.CreateBottleFeedEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[0], this.data.typename);
        // Unlike startSide or diaperChangeType, activityType is assumed non-null and name() is
        // called directly.
        writer.a(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[1], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[2], (Object) this.data.eventTime);
        writer.a(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[3], this.data.volume);
        writer.a(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[4], this.data.notes);
        writer.a(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[5], this.data.reminderId);
    }
}
