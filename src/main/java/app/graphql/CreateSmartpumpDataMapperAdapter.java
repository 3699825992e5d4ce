package app.graphql;

/**
 * Bridges the object reader to the nested CreateSmartpumpEventMapper held by the data mapper.
 */
class CreateSmartpumpDataMapperAdapter implements app.graphql.F2.a.f.p.d_2 {
    final CreateSmartpumpMutation.CreateSmartpumpData.CreateSmartpumpDataMapper data;

    CreateSmartpumpDataMapperAdapter(CreateSmartpumpMutation.CreateSmartpumpData.CreateSmartpumpDataMapper createSmartpumpDataMapper) {
        this.data = createSmartpumpDataMapper;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return this.data.mapper.a(reader);
    }
}
