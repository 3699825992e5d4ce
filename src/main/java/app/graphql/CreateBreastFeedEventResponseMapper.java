package app.graphql;

/**
 * Object-reader callback that wraps itself in a BreastFeedEventFieldMapper, which later reaches
 * back through this instance for the reminder mapper.
 */
class CreateBreastFeedEventResponseMapper implements app.graphql.F2.a.f.p.c_2 {
    final GetUserRemindersQuery.GetUserRemindersData.GetUserRemindersDataMapper data;

    CreateBreastFeedEventResponseMapper(GetUserRemindersQuery.GetUserRemindersData.GetUserRemindersDataMapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p.b objectReader) {
        return objectReader.a(new BreastFeedEventFieldMapper(this));
    }
}
