package app.graphql;

/**
 * Writes one growth history entry, in the order of its FIELDS array; any value may be null.
 */
class ReminderMarshaller implements app.graphql.F2.a.f.o {

    final GetGrowthHistoryQuery.GrowthHistory growthHistory;

    ReminderMarshaller(GetGrowthHistoryQuery.GrowthHistory growthHistory) {
        this.growthHistory = growthHistory;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetGrowthHistoryQuery.GrowthHistory.FIELDS[0], growthHistory.eventDate);
        writer.a(GetGrowthHistoryQuery.GrowthHistory.FIELDS[1], growthHistory.weight);
        writer.a(GetGrowthHistoryQuery.GrowthHistory.FIELDS[2], growthHistory.height);
        writer.a(GetGrowthHistoryQuery.GrowthHistory.FIELDS[3], growthHistory.headCircumference);
        // This writes the entry's field named fields, not the FIELDS descriptor array.
        writer.a(GetGrowthHistoryQuery.GrowthHistory.FIELDS[4], growthHistory.fields);
    }
}
