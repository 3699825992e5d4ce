/*
 * Serializes one UserProfileQuery.Baby into a ResponseWriter, writing typename, id, name, gender,
 * dateExpected, dateOfBirth and creationDate at Baby.FIELDS indexes 0 to 6. RecurringFieldsWriter
 * creates one for each entry of the user's baby list.
 */
package app.graphql;

import app.graphql.UserProfileQuery.Baby;
import app.baby.BabySex;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RecurringReminderFieldsWriter implements ResponseFieldMarshaller {
        final UserProfileQuery.Baby fields;

        RecurringReminderFieldsWriter(UserProfileQuery.Baby baby) {
            this.fields = baby;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(Baby.FIELDS[0], this.fields.typename);
            writer.writeCustom((ResponseField.CustomTypeField) Baby.FIELDS[1], (Object) this.fields.id);
            writer.writeString(Baby.FIELDS[2], this.fields.name);
            ResponseField genderField = Baby.FIELDS[3];
            BabySex gender = this.fields.gender;
            // gender may be null and is then written as a null string; otherwise its BabySex
            // constant name is sent.
            writer.writeString(genderField, gender != null ? gender.name() : null);
            // The three dates are custom scalars, written through writeCustom with their
            // descriptors cast to CustomTypeField.
            writer.writeCustom((ResponseField.CustomTypeField) Baby.FIELDS[4], (Object) this.fields.dateExpected);
            writer.writeCustom((ResponseField.CustomTypeField) Baby.FIELDS[5], (Object) this.fields.dateOfBirth);
            writer.writeCustom((ResponseField.CustomTypeField) Baby.FIELDS[6], (Object) this.fields.creationDate);
        }
    }
