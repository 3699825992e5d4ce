package app.graphql;

/**
 * Field-reader callback that reads the nested createBreastFeedEvent object through the owning
 * Data.Mapper.
 */
class DataFieldMapper2 implements app.graphql.F2.a.f.p.d_2 {
    final CreateBreastFeedEventMutation.Data.Mapper data;

    DataFieldMapper2(CreateBreastFeedEventMutation.Data.Mapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return this.data.createBreastFeedEventMapper.a(reader);
    }
}
