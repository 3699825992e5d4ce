package app.graphql;

/**
 * Writes a bottle-feed event in FIELDS order.
 */
class ScheduleMarshaller implements app.graphql.F2.a.f.o {

    final BabyEvents.AsBottleFeedEvent item;

    ScheduleMarshaller(BabyEvents.AsBottleFeedEvent item) {
        this.item = item;
    }

    @Override public void a(final app.graphql.F2.a.f.q writer) {
        writer.a(BabyEvents.AsBottleFeedEvent.FIELDS[0], item.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) BabyEvents.AsBottleFeedEvent.FIELDS[1], (Object) item.id);
        // activityType is dereferenced without a null check, so a null value throws
        // NullPointerException here.
        writer.a(BabyEvents.AsBottleFeedEvent.FIELDS[2], item.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) BabyEvents.AsBottleFeedEvent.FIELDS[3], (Object) item.eventTime);
        writer.a(BabyEvents.AsBottleFeedEvent.FIELDS[4], item.reminderId);
        writer.a(BabyEvents.AsBottleFeedEvent.FIELDS[5], item.volume);
        writer.a(BabyEvents.AsBottleFeedEvent.FIELDS[6], item.notes);
    }
}
