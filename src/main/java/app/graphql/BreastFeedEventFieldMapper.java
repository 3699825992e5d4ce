package app.graphql;

/**
 * Field-reader callback that delegates one object read to the reminder mapper held by the outer
 * data mapper.
 */
class BreastFeedEventFieldMapper implements app.graphql.F2.a.f.p.d_2 {
    final CreateBreastFeedEventResponseMapper data;

    BreastFeedEventFieldMapper(CreateBreastFeedEventResponseMapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        // The read goes through two hops, this mapper's data and then that object's data, to reach
        // the shared reminderMapper.
        return this.data.data.reminderMapper.a(reader);
    }
}
