/*
 * Writes a CreateDiaperMutation.CreateDiaperChangeEvent through a ResponseWriter, placing each
 * value under the CreateDiaperChangeEvent.FIELDS entry with the same index. Enum values are
 * written by their constant names.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventFieldsMarshaller implements ResponseFieldMarshaller {
    final CreateDiaperMutation.CreateDiaperChangeEvent source;

    EventFieldsMarshaller(CreateDiaperMutation.CreateDiaperChangeEvent source) {
        this.source = source;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[0], source.typename);
        // id and eventTime are custom-type fields (indices 1 and 3), which is why they are cast
        // and written with writeCustom.
        writer.writeCustom((ResponseField.CustomTypeField) CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[1], (Object) source.id);
        // activityType is used without a null check, so it must be set. The diaper change type,
        // color and texture below are written as null when absent.
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[2], source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[3], (Object) source.eventTime);
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[4], source.reminderId);
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[5], source.diaperChangeType != null ? source.diaperChangeType.name() : null);
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[6], source.diaperColor != null ? source.diaperColor.name() : null);
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[7], source.diaperTexture != null ? source.diaperTexture.name() : null);
        // image and notes are written as plain strings, including null.
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[8], source.image);
        writer.writeString(CreateDiaperMutation.CreateDiaperChangeEvent.FIELDS[9], source.notes);
    }

}
