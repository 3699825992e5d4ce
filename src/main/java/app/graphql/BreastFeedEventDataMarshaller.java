/*
 * Writes the eight fields of a CreateBreastFeedEventMutation.CreateBreastFeedEvent to a
 * ResponseWriter, and CreateBreastFeedEventMutation.Data's marshaller creates one whenever its
 * event is non-null. The indices follow CreateBreastFeedEvent.FIELDS, where slots 1 and 3 are the
 * ID and AWSDATETIME custom-type fields and slots 5 and 6 are doubles.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BreastFeedEventDataMarshaller implements ResponseFieldMarshaller {
    final CreateBreastFeedEventMutation.CreateBreastFeedEvent data;

    BreastFeedEventDataMarshaller(CreateBreastFeedEventMutation.CreateBreastFeedEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[0], this.data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[1], this.data.id);
        // activityType needs no null check here because the CreateBreastFeedEvent constructor
        // rejects a null one; the name() written here is what the response Mapper turns back into
        // a FeedingType with valueOf.
        writer.writeString(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[3], this.data.eventTime);
        writer.writeString(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[4], this.data.reminderId);
        writer.writeDouble(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[5], this.data.leftDuration);
        writer.writeDouble(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[6], this.data.rightDuration);
        writer.writeString(CreateBreastFeedEventMutation.CreateBreastFeedEvent.FIELDS[7], this.data.notes);
    }
}
