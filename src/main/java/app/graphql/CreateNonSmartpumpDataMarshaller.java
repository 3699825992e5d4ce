package app.graphql;

/**
 * Despite its name, this marshals a SaveBabiesMutation.SaveBaby, writing its fields in the order
 * of SaveBaby.fields.
 */
class CreateNonSmartpumpDataMarshaller implements app.graphql.F2.a.f.o {
    final SaveBabiesMutation.SaveBaby data;

    CreateNonSmartpumpDataMarshaller(SaveBabiesMutation.SaveBaby data) {
        this.data = data;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(SaveBabiesMutation.SaveBaby.fields[0], data.typename);
        writer.a(SaveBabiesMutation.SaveBaby.fields[1], data.name);
        // gender may be null and is then written as null; the dates are custom scalars written by
        // cast.
        writer.a(SaveBabiesMutation.SaveBaby.fields[2], data.gender != null ? data.gender.name() : null);
        writer.a((app.graphql.F2.a.f.m.c_2) SaveBabiesMutation.SaveBaby.fields[3], (Object) data.dateExpected);
        writer.a((app.graphql.F2.a.f.m.c_2) SaveBabiesMutation.SaveBaby.fields[4], (Object) data.dateOfBirth);
    }
}
