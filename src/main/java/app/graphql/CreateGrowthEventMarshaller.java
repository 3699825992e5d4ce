/*
 * Writes a CreateGrowthEvent result back into Apollo's response form. Each writer call pairs an
 * entry of CreateGrowthEvent.fields with the source field at the same index, from 0 to 7, so this
 * method and that array must be kept in step.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class CreateGrowthEventMarshaller implements ResponseFieldMarshaller {
    final CreateGrowthEventMutation.CreateGrowthEvent source;

    CreateGrowthEventMarshaller(CreateGrowthEventMutation.CreateGrowthEvent source) {
        this.source = source;
    }

    @Override public void marshal(ResponseWriter writer) {
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.fields[0], source.typename);
        writer.writeCustom((ResponseField.CustomTypeField) CreateGrowthEventMutation.CreateGrowthEvent.fields[1], source.id);
        // The constructor rejects a null activityType, so name() always has a value to call on.
        // The constant's name is written as a plain string, which the mapper turns back into the
        // enum with valueOf.
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.fields[2], source.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) CreateGrowthEventMutation.CreateGrowthEvent.fields[3], source.eventTime);
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.fields[4], source.weight);
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.fields[5], source.height);
        writer.writeDouble(CreateGrowthEventMutation.CreateGrowthEvent.fields[6], source.headCircumference);
        writer.writeString(CreateGrowthEventMutation.CreateGrowthEvent.fields[7], source.notes);
    }
}
