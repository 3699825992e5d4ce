package app.graphql;

/**
 * Maps one reminder object in the list through the data mapper's shared reminderMapper.
 */
class ListItemReader implements app.graphql.F2.a.f.p.d_2<GetUserRemindersOnDateQuery.Reminder> {
    final ListReader source;

    ListItemReader(ListReader source) {
        this.source = source;
    }

    @Override
    public GetUserRemindersOnDateQuery.Reminder a(app.graphql.F2.a.f.p reader) {
        // Goes through ListReader to DataMapper, so every item reuses the same Mapper instance.
        return source.source.reminderMapper.a(reader);
    }
}
