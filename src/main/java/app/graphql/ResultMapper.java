package app.graphql;

class ResultMapper implements app.graphql.F2.a.f.p.c_2 {
    final SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper source;

    ResultMapper(SaveBabiesMutation.SaveBabiesData.SaveBabiesDataMapper source) {
        this.source = source;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p.b reader) {
        // Maps each element to SaveBaby through ReaderAdapter3, which reaches the mapper on the
        // outer data mapper.
        return (SaveBabiesMutation.SaveBaby) reader.a(new ReaderAdapter3(this));
    }
}
