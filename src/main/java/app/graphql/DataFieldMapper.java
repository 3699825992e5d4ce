package app.graphql;

/**
 * Reads one GetUserEvent object by handing the reader to a UserEventReader that points back at
 * this mapper.
 */
class DataFieldMapper implements app.graphql.F2.a.f.p.c_2 {

    final GetUserOverviewHistoryQuery.Data.DataMapper dataMapper;

    DataFieldMapper(GetUserOverviewHistoryQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public GetUserOverviewHistoryQuery.GetUserEvent a(app.graphql.F2.a.f.p.b _reader_) {
        // The cast assumes the UserEventReader yields a GetUserEvent.
        return (GetUserOverviewHistoryQuery.GetUserEvent) _reader_.a(new UserEventReader(this));
    }
}
