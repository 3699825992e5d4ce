package app.graphql;

/**
 * Writes a saved baby by FIELDS index. Only gender is null-checked before name(); the two dates go
 * through the custom-scalar overload.
 */
class SmartpumpWriter implements app.graphql.F2.a.f.o {
    final SavedBabyMutation.SavedBaby data;

    SmartpumpWriter(SavedBabyMutation.SavedBaby savedBaby) {
        this.data = savedBaby;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(SavedBabyMutation.SavedBaby.FIELDS[0], this.data.typename);
        writer.a(SavedBabyMutation.SavedBaby.FIELDS[1], this.data.name);
        writer.a(SavedBabyMutation.SavedBaby.FIELDS[2], this.data.gender != null ? this.data.gender.name() : null);
        writer.a((app.graphql.F2.a.f.m.c_2) SavedBabyMutation.SavedBaby.FIELDS[3], (Object) this.data.dateExpected);
        writer.a((app.graphql.F2.a.f.m.c_2) SavedBabyMutation.SavedBaby.FIELDS[4], (Object) this.data.dateOfBirth);
    }
}
