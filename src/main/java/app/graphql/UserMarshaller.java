package app.graphql;

/**
 * Writes a water intake history event, covering eleven fields that end with the per-container
 * counts at indexes 7 to 10.
 */
class UserMarshaller implements app.graphql.F2.a.f.o {
    final BabyOverviewHistoryQuery.WaterIntakeEvent data;

    UserMarshaller(BabyOverviewHistoryQuery.WaterIntakeEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[1], (Object) this.data.id);
        // activityType has no null guard, so a water intake event must always carry one or this
        // call throws.
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[4], this.data.reminderId);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[5], this.data.volume);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[6], this.data.notes);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[7], this.data.glassCount);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[8], this.data.bottleCount);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[9], this.data.sodaWaterCount);
        writer.a(BabyOverviewHistoryQuery.WaterIntakeEvent.FIELDS[10], this.data.bottle1ltCount);
    }
}
