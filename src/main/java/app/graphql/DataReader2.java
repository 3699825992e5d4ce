package app.graphql;

class DataReader2 implements app.graphql.F2.a.f.p.d_2 {
    final GetBabyQuery.Data.GetBabyDataMapper source;

    DataReader2(GetBabyQuery.Data.GetBabyDataMapper source) {
        this.source = source;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        // Passes the nested reader to the BabyMapper owned by GetBabyDataMapper.
        return source.mapper.a(reader);
    }
}
