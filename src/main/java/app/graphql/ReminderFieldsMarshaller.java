package app.graphql;

/**
 * Writes one GetGrowthHistory object field by field, in the order of its fields array, so index i
 * here must match the field declared at position i.
 */
class ReminderFieldsMarshaller implements app.graphql.F2.a.f.o {

    final GetGrowthHistoryQuery.GetGrowthHistory growthHistory;

    ReminderFieldsMarshaller(GetGrowthHistoryQuery.GetGrowthHistory growthHistory) {
        this.growthHistory = growthHistory;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetGrowthHistoryQuery.GetGrowthHistory.fields[0], growthHistory.typename);
        // The enum goes out by its constant name, and a missing chart type is written as null
        // rather than dereferenced.
        writer.a(GetGrowthHistoryQuery.GetGrowthHistory.fields[1], growthHistory.chartType != null ? growthHistory.chartType.name() : null);
        writer.a(GetGrowthHistoryQuery.GetGrowthHistory.fields[2], growthHistory.chartDifference);
        // Each list element is cast to GrowthHistory and written by its own marshaller, so the
        // list must hold only that type.
        writer.a(GetGrowthHistoryQuery.GetGrowthHistory.fields[3], growthHistory.growthHistory, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object listItem, app.graphql.F2.a.f.q.a listItemWriter) {
                listItemWriter.a(new ReminderMarshaller((GetGrowthHistoryQuery.GrowthHistory) listItem));
            }
        });
    }
}
