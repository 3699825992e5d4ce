package app.graphql;

/**
 * Writes a Baby in the order of Baby.fields; the custom-scalar entries are cast so the id and
 * dates are written as custom types.
 */
class BabyMarshaller implements app.graphql.F2.a.f.o {
    final GetBabyQuery.Baby baby;

    BabyMarshaller(GetBabyQuery.Baby baby) {
        this.baby = baby;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(GetBabyQuery.Baby.fields[0], baby.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyQuery.Baby.fields[1], (Object) baby.id);
        writer.a(GetBabyQuery.Baby.fields[2], baby.name);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyQuery.Baby.fields[3], (Object) baby.dateExpected);
        writer.a((app.graphql.F2.a.f.m.c_2) GetBabyQuery.Baby.fields[4], (Object) baby.dateOfBirth);
    }
}
