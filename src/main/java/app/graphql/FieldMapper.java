package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * This adapter lets an existing mapper act as the nested-object callback.
 */
class FieldMapper implements p.d_2 {
    final CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper mapper;

    FieldMapper(CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(p reader) {
        // Reading goes through the mapper's own inner mapper.
        return this.mapper.mapper.a(reader);
    }
}
