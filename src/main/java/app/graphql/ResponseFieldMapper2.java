package app.graphql;

/**
 * Field-reader callback that delegates to the event mapper owned by the history query's data
 * mapper.
 */
class ResponseFieldMapper2 implements app.graphql.F2.a.f.p.d_2 {
    final ListResponseMapper data;

    ResponseFieldMapper2(ListResponseMapper data) {
        this.data = data;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return this.data.data.eventMapper.a(reader);
    }
}
