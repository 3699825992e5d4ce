package app.graphql;

/**
 * Writes a breast-feed event in FIELDS order, the eleven values from typename to babyId.
 */
class ReminderItemMarshaller implements app.graphql.F2.a.f.o {

    final BabyEvents.AsBreastFeedEvent item;

    ReminderItemMarshaller(BabyEvents.AsBreastFeedEvent item) {
        this.item = item;
    }

    @Override public void a(final app.graphql.F2.a.f.q writer) {
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[0], item.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) BabyEvents.AsBreastFeedEvent.FIELDS[1], (Object) item.id);
        // activityType is not null-checked and throws if missing; startSide below is null-safe.
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[2], item.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) BabyEvents.AsBreastFeedEvent.FIELDS[3], (Object) item.eventTime);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[4], item.reminderId);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[5], item.leftDuration);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[6], item.rightDuration);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[7], item.notes);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[8], item.isPreviousSession);
        writer.a(BabyEvents.AsBreastFeedEvent.FIELDS[9], item.startSide != null ? item.startSide.name() : null);
        // babyId is written through the custom-scalar overload, like id and eventTime.
        writer.a((app.graphql.F2.a.f.m.c_2) BabyEvents.AsBreastFeedEvent.FIELDS[10], (Object) item.babyId);
    }
}
