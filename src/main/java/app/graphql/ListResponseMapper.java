package app.graphql;

/**
 * Object-reader callback that wraps itself in ResponseFieldMapper2, which reaches the history
 * query's event mapper through it.
 */
class ListResponseMapper implements app.graphql.F2.a.f.p.c_2 {
    final BabyOverviewHistoryQuery.Data.Mapper data;

    ListResponseMapper(BabyOverviewHistoryQuery.Data.Mapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p.b objectReader) {
        return objectReader.a(new ResponseFieldMapper2(this));
    }
}
