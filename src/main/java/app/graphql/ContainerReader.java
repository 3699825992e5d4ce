/*
 * Reads each element of the baby-events list as an object by handing the item reader an
 * OuterDataMapperAdapter built around this reader, whose source keeps the DataMapper reachable.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ContainerReader implements ResponseReader.ListReader<GetBabyEventsQuery.GetBabyEvent> {
    final GetBabyEventsQuery.Data.DataMapper source;

    ContainerReader(GetBabyEventsQuery.Data.DataMapper source) {
        this.source = source;
    }

    @Override
    public GetBabyEventsQuery.GetBabyEvent read(ResponseReader.ListItemReader reader) {
        return (GetBabyEventsQuery.GetBabyEvent) reader.readObject(new OuterDataMapperAdapter(this));
    }
}
