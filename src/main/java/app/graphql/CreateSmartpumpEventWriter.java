/*
 * Serialises a CreateSmartpumpEvent into a response writer, writing its ten values in the same
 * index order as CreateSmartpumpEvent.FIELDS; CreateSmartpumpData's marshaller creates one only
 * when the event is non-null.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateSmartpumpEventWriter implements ResponseFieldMarshaller {
    final CreateSmartpumpMutation.CreateSmartpumpEvent data;

    CreateSmartpumpEventWriter(CreateSmartpumpMutation.CreateSmartpumpEvent createSmartpumpEvent) {
        this.data = createSmartpumpEvent;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[0], this.data.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        // activityType is read with no null guard; the event constructor already rejects a null
        // activityType, so name() has a value to return here.
        writer.writeString(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.writeString(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[4], this.data.reminderId);
        // The two quantities are primitive doubles boxed for writeDouble, whereas duration at
        // index 7 is already a nullable Double and may be written as null.
        writer.writeDouble(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.writeDouble(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.writeDouble(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.writeString(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.writeBoolean(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
