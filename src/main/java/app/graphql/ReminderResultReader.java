package app.graphql;

/**
 * Bridges the nested-object reader to the metric unit mutation's result mapper.
 */
class ReminderResultReader implements app.graphql.F2.a.f.p.d_2 {
    final UpdateMetricUnitMutation.UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper delegate;

    ReminderResultReader(UpdateMetricUnitMutation.UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return delegate.resultMapper.a(reader);
    }
}
