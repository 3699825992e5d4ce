/*
 * Writes a GetBabyQuery.Baby back out through a ResponseWriter, with one call per entry of
 * Baby.fields. GetBabyQuery.Data.marshaller() creates one only when baby is non-null.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class BabyMarshaller implements ResponseFieldMarshaller {
    final GetBabyQuery.Baby baby;

    BabyMarshaller(GetBabyQuery.Baby baby) {
        this.baby = baby;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetBabyQuery.Baby.fields[0], baby.typename);
        // Entries 1, 3 and 4 are custom-type fields, so they are cast to CustomTypeField and
        // written with writeCustom.
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyQuery.Baby.fields[1], (Object) baby.id);
        writer.writeString(GetBabyQuery.Baby.fields[2], baby.name);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyQuery.Baby.fields[3], (Object) baby.dateExpected);
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyQuery.Baby.fields[4], (Object) baby.dateOfBirth);
    }
}
