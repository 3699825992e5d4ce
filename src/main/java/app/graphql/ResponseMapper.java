package app.graphql;

/**
 * Reads one list element through the createUserReminderMapper of the outer Data.Mapper, reached
 * via the OuterMapper parent chain.
 */
class ResponseMapper implements app.graphql.F2.a.f.p.d_2 {

    final OuterMapper parent;

    ResponseMapper(OuterMapper parent) {
        this.parent = parent;
    }

    @Override public Object a(app.graphql.F2.a.f.p reader) {
        return parent.parent.createUserReminderMapper.a(reader);
    }
}
