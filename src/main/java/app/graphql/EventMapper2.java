/*
 * Reads each entry of the user-events list as an object by passing itself to ReaderAdapter2, then
 * casts the result to GetUserEventsOnDate. The source field links it back to the owning
 * Data.Mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class EventMapper2 implements ResponseReader.ListReader<GetUserEventsOnDateQuery.GetUserEventsOnDate> {
    final GetUserEventsOnDateQuery.Data.Mapper source;

    EventMapper2(GetUserEventsOnDateQuery.Data.Mapper source) {
        this.source = source;
    }

    @Override
    public GetUserEventsOnDateQuery.GetUserEventsOnDate read(ResponseReader.ListItemReader reader) {
        return (GetUserEventsOnDateQuery.GetUserEventsOnDate) reader.readObject(new ReaderAdapter2(this));
    }
}
