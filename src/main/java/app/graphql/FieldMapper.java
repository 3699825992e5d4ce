/*
 * Adapts a CreateUserReminderDataMapper to Apollo's ObjectReader interface: a nested
 * CreateUserReminderResult is read by handing the reader to that mapper's resultMapper, and the
 * mapper is fixed at construction.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class FieldMapper implements ResponseReader.ObjectReader<CreateUserReminderMutation.CreateUserReminderResult> {
    final CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper mapper;

    FieldMapper(CreateUserReminderMutation.CreateUserReminderData.CreateUserReminderDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public CreateUserReminderMutation.CreateUserReminderResult read(ResponseReader reader) {
        return this.mapper.resultMapper.map(reader);
    }
}
