/*
 * Writes the reminder-creation result back into a response: the GraphQL type name as a string,
 * then the id as the custom ID type. Each value goes against the entry of
 * CreateUserReminderResult.FIELDS at the same position.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateUserReminderDataWriter implements ResponseFieldMarshaller {
  final CreateUserReminderMutation.CreateUserReminderResult result;

  CreateUserReminderDataWriter(CreateUserReminderMutation.CreateUserReminderResult result) {
    this.result = result;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    // Index 0 must stay __typename and index 1 must stay id; the writer and the result mapper both
    // pick fields by these positions.
    writer.writeString(CreateUserReminderMutation.CreateUserReminderResult.FIELDS[0], result.typename);
    writer.writeCustom((ResponseField.CustomTypeField) CreateUserReminderMutation.CreateUserReminderResult.FIELDS[1], result.id);
  }
}
