package app.graphql;

class ReaderAdapter3 implements app.graphql.F2.a.f.p.d_2 {
    final ResultMapper source;

    ReaderAdapter3(ResultMapper source) {
        this.source = source;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        // Hands the nested object to the SaveBaby mapper held by the outer data mapper.
        return source.source.mapper.a(reader);
    }
}
