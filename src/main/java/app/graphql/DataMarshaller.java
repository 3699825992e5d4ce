/*
 * Writes a CreateBabyReminderMutation.CreateBabyReminderResult back into a response: its typename
 * as a plain string field, and its id through the custom-type path.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DataMarshaller implements ResponseFieldMarshaller {

    final CreateBabyReminderMutation.CreateBabyReminderResult data;

    DataMarshaller(CreateBabyReminderMutation.CreateBabyReminderResult createBabyReminderResult) {
        data = createBabyReminderResult;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateBabyReminderMutation.CreateBabyReminderResult.FIELDS[0], data.typename);
        // The cast needs FIELDS[1] to be a custom-type field, or it throws ClassCastException.
        writer.writeCustom((ResponseField.CustomTypeField) CreateBabyReminderMutation.CreateBabyReminderResult.FIELDS[1], (Object) data.id);
    }
}
