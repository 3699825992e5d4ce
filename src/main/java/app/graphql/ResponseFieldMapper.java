package app.graphql;

/**
 * Field-reader callback that hands a nested read to the bottle-feed event mapper owned by the
 * outer data mapper.
 */
class ResponseFieldMapper implements app.graphql.F2.a.f.p.d_2 {
    final CreateBottleFeedMutation.CreateBottleFeedData.CreateBottleFeedDataMapper data;

    ResponseFieldMapper(CreateBottleFeedMutation.CreateBottleFeedData.CreateBottleFeedDataMapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return this.data.createBottleFeedEventMapper.a(reader);
    }
}
