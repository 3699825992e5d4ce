package app.graphql;

/**
 * Reads one list element by handing it to a ResponseMapper that reaches the CreateUserReminder
 * mapper through this parent.
 */
class OuterMapper implements app.graphql.F2.a.f.p.c_2 {

    final CreateUserReminderMutation.Data.Mapper parent;

    OuterMapper(CreateUserReminderMutation.Data.Mapper parent) {
        this.parent = parent;
    }

    @Override public Object a(app.graphql.F2.a.f.p.b reader) {
        return reader.a(new ResponseMapper(this));
    }
}
