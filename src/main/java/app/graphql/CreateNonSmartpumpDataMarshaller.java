/*
 * Serializes one saved-baby result through a ResponseWriter. Each value goes to the matching entry
 * of SaveBaby.FIELDS by index.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Despite its name, this marshals a SaveBabiesMutation.SaveBaby, writing its fields in the order
 * of SaveBaby.FIELDS.
 */
class CreateNonSmartpumpDataMarshaller implements ResponseFieldMarshaller {
    final SaveBabiesMutation.SaveBaby data;

    CreateNonSmartpumpDataMarshaller(SaveBabiesMutation.SaveBaby data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(SaveBabiesMutation.SaveBaby.FIELDS[0], data.typename);
        writer.writeString(SaveBabiesMutation.SaveBaby.FIELDS[1], data.name);
        // The gender enum is written by its constant name, and a missing gender is written as null
        // rather than being dereferenced.
        writer.writeString(SaveBabiesMutation.SaveBaby.FIELDS[2], data.gender != null ? data.gender.name() : null);
        // FIELDS entries 3 and 4 are custom-type fields, so they need the cast to CustomTypeField
        // and writeCustom.
        writer.writeCustom((ResponseField.CustomTypeField) SaveBabiesMutation.SaveBaby.FIELDS[3], (Object) data.dateExpected);
        writer.writeCustom((ResponseField.CustomTypeField) SaveBabiesMutation.SaveBaby.FIELDS[4], (Object) data.dateOfBirth);
    }
}
