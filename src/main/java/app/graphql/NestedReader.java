package app.graphql;

/**
 * Adapter that maps a nested object with the linksByCode mapper kept in the data mapper.
 */
class NestedReader implements app.graphql.F2.a.f.p.d_2<GetLinksByCodeQuery.LinksByCode> {
    final GetLinksByCodeQuery.Data.Mapper source;

    NestedReader(GetLinksByCodeQuery.Data.Mapper source) {
        this.source = source;
    }

    @Override
    public GetLinksByCodeQuery.LinksByCode a(app.graphql.F2.a.f.p reader) {
        return source.linksByCodeMapper.a(reader);
    }
}
