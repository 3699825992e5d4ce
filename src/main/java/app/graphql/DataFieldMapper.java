package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads one GetUserEvent object by handing the reader to a ReaderAdapter that points back at
 * this mapper.
 */
class DataFieldMapper implements ResponseReader.ListReader<GetUserOverviewHistoryQuery.GetUserEvent> {

    final GetUserOverviewHistoryQuery.Data.Mapper dataMapper;

    DataFieldMapper(GetUserOverviewHistoryQuery.Data.Mapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public GetUserOverviewHistoryQuery.GetUserEvent read(ResponseReader.ListItemReader _reader_) {
        // The cast assumes the ReaderAdapter yields a GetUserEvent.
        return (GetUserOverviewHistoryQuery.GetUserEvent) _reader_.readObject(new ReaderAdapter(this));
    }
}
