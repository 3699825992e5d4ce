package app.graphql;

class RecordReader implements app.graphql.F2.a.f.p.d_2 {
    final CreateDiaperMutation.CreateDiaperData.CreateDiaperDataBuilder source;

    RecordReader(CreateDiaperMutation.CreateDiaperData.CreateDiaperDataBuilder source) {
        this.source = source;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        // Lets the reader build the nested object with the mapper held by CreateDiaperDataBuilder.
        return source.mapper.a(reader);
    }
}
