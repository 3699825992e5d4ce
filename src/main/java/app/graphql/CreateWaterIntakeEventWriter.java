/*
 * Writes a created water-intake event back out through a ResponseWriter, field by field, in the
 * index order of CreateWaterIntakeEvent.FIELDS. The value written at step i must match entry i of
 * that array. The id and eventTime go through custom-type writes because their FIELDS entries are
 * custom-type fields, and the casts would fail if those entries changed kind.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateWaterIntakeEventWriter implements ResponseFieldMarshaller {
        final CreateWaterIntakeMutation.CreateWaterIntakeEvent event;

        CreateWaterIntakeEventWriter(CreateWaterIntakeMutation.CreateWaterIntakeEvent event) {
            this.event = event;
        }

        @Override
        public void marshal(ResponseWriter $writer) {
            $writer.writeString(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[0], event.typename);
            $writer.writeCustom((ResponseField.CustomTypeField) CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[1], event.id);
            // No null check is needed: the CreateWaterIntakeEvent constructor rejects a null
            // activityType, so name() always has an enum constant to read.
            $writer.writeString(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[2], event.activityType.name());
            $writer.writeCustom((ResponseField.CustomTypeField) CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[3], event.eventTime);
            $writer.writeDouble(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[4], event.volume);
            $writer.writeString(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[5], event.reminderId);
            $writer.writeString(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[6], event.notes);
            $writer.writeInt(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[7], event.glassCount);
            $writer.writeInt(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[8], event.bottleCount);
            $writer.writeInt(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[9], event.sodaWaterCount);
            $writer.writeInt(CreateWaterIntakeMutation.CreateWaterIntakeEvent.FIELDS[10], event.bottle1ltCount);
        }
    }
