package app.graphql;

/**
 * Writes a history event back out: first the five fields shared by every event, then the fragment
 * for whichever concrete type is present.
 */
class DiaperChangeEventMarshaller implements app.graphql.F2.a.f.o {
    final BabyOverviewHistoryQuery.GetBabyEvent data;

    DiaperChangeEventMarshaller(BabyOverviewHistoryQuery.GetBabyEvent data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        // The shared fields are written by index from GetBabyEvent.FIELDS, so this order must
        // follow that array. activityType is written by enum name and must not be null.
        writer.a(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[0], data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[1], (Object) data.id);
        writer.a(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[2], data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[3], (Object) data.eventTime);
        writer.a(BabyOverviewHistoryQuery.GetBabyEvent.FIELDS[4], data.reminderId);
        // Each as... field is null unless the event is of that type; each one present is written
        // in turn, adding its own type-specific fields.
        final BabyOverviewHistoryQuery.BreastFeedEvent breastFeedEvent = data.asBreastFeedEvent;
        if (breastFeedEvent != null) {
            new AsBreastFeedEventMarshaller(breastFeedEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.NonSmartpumpEvent nonSmartpumpEvent = data.asNonSmartpumpEvent;
        if (nonSmartpumpEvent != null) {
            new AsNonSmartpumpEventMarshaller(nonSmartpumpEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.WaterIntakeEvent waterIntakeEvent = data.asWaterIntakeEvent;
        if (waterIntakeEvent != null) {
            new AsWaterIntakeEventMarshaller(waterIntakeEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.SmartpumpEvent smartpumpEvent = data.asSmartpumpEvent;
        if (smartpumpEvent != null) {
            new AsSmartpumpEventMarshaller(smartpumpEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.DiaperChangeEvent diaperChangeEvent = data.asDiaperChangeEvent;
        if (diaperChangeEvent != null) {
            new AsDiaperChangeEventMarshaller(diaperChangeEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.BottleFeedEvent bottleFeedEvent = data.asBottleFeedEvent;
        if (bottleFeedEvent != null) {
            new AsBottleFeedEventMarshaller(bottleFeedEvent).a(writer);
        }
        final BabyOverviewHistoryQuery.GrowthEvent growthEvent = data.asGrowthEvent;
        if (growthEvent != null) {
            new AsGrowthEventMarshaller(growthEvent).a(writer);
        }
    }
}
