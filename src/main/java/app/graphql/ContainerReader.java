package app.graphql;

/**
 * Adapter that reads one element of the baby-events list by delegating to an object mapper.
 */
class ContainerReader implements app.graphql.F2.a.f.p.c_2<GetBabyEventsQuery.GetBabyEvent> {
    final GetBabyEventsQuery.Data.DataMapper source;

    ContainerReader(GetBabyEventsQuery.Data.DataMapper source) {
        this.source = source;
    }

    @Override
    public GetBabyEventsQuery.GetBabyEvent a(app.graphql.F2.a.f.p.b reader) {
        // The read is wrapped in an adapter that holds this reader, which gives it access to the
        // source mapper.
        return (GetBabyEventsQuery.GetBabyEvent) reader.a(new OuterDataMapperAdapter(this));
    }
}
