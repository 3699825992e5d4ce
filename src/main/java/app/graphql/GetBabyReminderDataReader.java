package app.graphql;

/**
 * Bridges the nested-object reader to GetBabyReminderByIdDataMapper's result mapper.
 */
class GetBabyReminderDataReader implements app.graphql.F2.a.f.p.d_2 {
    final GetBabyReminderByIdQuery.GetBabyReminderByIdData.GetBabyReminderByIdDataMapper delegate;

    GetBabyReminderDataReader(GetBabyReminderByIdQuery.GetBabyReminderByIdData.GetBabyReminderByIdDataMapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return delegate.resultMapper.a(reader);
    }
}
