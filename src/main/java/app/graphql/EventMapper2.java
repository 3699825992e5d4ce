package app.graphql;

class EventMapper2 implements app.graphql.F2.a.f.p.c_2 {
    final GetUserEventsOnDateQuery.Data.Mapper source;

    EventMapper2(GetUserEventsOnDateQuery.Data.Mapper source) {
        this.source = source;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p.b reader) {
        // Reads one list element as an object and maps it to GetUserEventsOnDate through
        // ReaderAdapter2.
        return (GetUserEventsOnDateQuery.GetUserEventsOnDate) reader.a(new ReaderAdapter2(this));
    }
}
