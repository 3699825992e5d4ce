/*
 * Writes a SaveBabyMutation.SavedBaby into a response writer, one value per FIELDS index.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class SmartpumpWriter implements ResponseFieldMarshaller {
    final SaveBabyMutation.SavedBaby data;

    SmartpumpWriter(SaveBabyMutation.SavedBaby savedBaby) {
        this.data = savedBaby;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(SaveBabyMutation.SavedBaby.FIELDS[0], this.data.typename);
        writer.writeString(SaveBabyMutation.SavedBaby.FIELDS[1], this.data.name);
        // A null gender is written as null; otherwise its enum constant name is sent.
        writer.writeString(SaveBabyMutation.SavedBaby.FIELDS[2], this.data.gender != null ? this.data.gender.name() : null);
        // Both dates go out as custom scalars, so FIELDS[3] and FIELDS[4] must be custom-type
        // fields for the casts to succeed.
        writer.writeCustom((ResponseField.CustomTypeField) SaveBabyMutation.SavedBaby.FIELDS[3], (Object) this.data.dateExpected);
        writer.writeCustom((ResponseField.CustomTypeField) SaveBabyMutation.SavedBaby.FIELDS[4], (Object) this.data.dateOfBirth);
    }
}
