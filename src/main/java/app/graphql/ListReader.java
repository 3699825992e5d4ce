package app.graphql;

/**
 * Reads each element of the reminders list as an object and maps it through ListItemReader.
 */
class ListReader implements app.graphql.F2.a.f.p.c_2<GetUserRemindersOnDateQuery.Reminder> {
    final GetUserRemindersOnDateQuery.Data.DataMapper source;

    ListReader(GetUserRemindersOnDateQuery.Data.DataMapper source) {
        this.source = source;
    }

    @Override
    public GetUserRemindersOnDateQuery.Reminder a(app.graphql.F2.a.f.p.b reader) {
        // A new ListItemReader is made for each element; it holds this reader so it can reach the
        // shared mapper.
        return reader.a(new ListItemReader(this));
    }
}
