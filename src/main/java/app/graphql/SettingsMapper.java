package app.graphql;

/**
 * Reads one element of a list field by handing it to a CreateRemindersReader bound to this mapper.
 */
class SettingsMapper implements app.graphql.F2.a.f.p.c_2 {

    final GetBabyRemindersOnDateQuery.Data.Mapper source;

    SettingsMapper(GetBabyRemindersOnDateQuery.Data.Mapper source) {
        this.source = source;
    }

    @Override public Object a(app.graphql.F2.a.f.p.b reader) {
        return reader.a(new CreateRemindersReader(this));
    }
}
