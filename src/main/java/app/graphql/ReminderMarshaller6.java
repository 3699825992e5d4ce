/*
 * Writes a CreateBottleFeedMutation.CreateBottleFeedEvent to a ResponseWriter in that type's
 * FIELDS order, six slots with no id. Where the event marshallers write reminderId at slot 4, this
 * layout writes notes at slot 4 and reminderId last at slot 5.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller6 implements ResponseFieldMarshaller {
    final CreateBottleFeedMutation.CreateBottleFeedEvent data;

    ReminderMarshaller6(CreateBottleFeedMutation.CreateBottleFeedEvent data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[0], this.data.typename);
        // activityType must be non-null for name(); eventTime at slot 2 is the only custom-type
        // write here.
        writer.writeString(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[1], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[2], (Object) this.data.eventTime);
        writer.writeDouble(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[3], this.data.volume);
        writer.writeString(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[4], this.data.notes);
        writer.writeString(CreateBottleFeedMutation.CreateBottleFeedEvent.FIELDS[5], this.data.reminderId);
    }
}
