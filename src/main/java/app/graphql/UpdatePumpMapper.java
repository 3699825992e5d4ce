package app.graphql;

/**
 * Reads the nested updatePumpOnboarding object using the mapper held by the owning DataMapper.
 */
class UpdatePumpMapper implements app.graphql.F2.a.f.p.d_2 {

    final UpdatePumpOnboardingMutation.Data.DataMapper dataMapper;

    UpdatePumpMapper(UpdatePumpOnboardingMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override public Object a(app.graphql.F2.a.f.p reader) {
        return dataMapper.updatePumpOnboardingMapper.a(reader);
    }
}
