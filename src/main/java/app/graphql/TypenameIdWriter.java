/*
 * Writes only the __typename and id of an UpdatePumpOnboarding result through a ResponseWriter, at
 * FIELDS positions 0 and 1. The id uses a custom-type write, so FIELDS[1] must be a custom-type
 * field.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class TypenameIdWriter implements ResponseFieldMarshaller {
    final UpdatePumpOnboardingMutation.UpdatePumpOnboarding typenameAndId;

    TypenameIdWriter(UpdatePumpOnboardingMutation.UpdatePumpOnboarding typenameAndId) {
        this.typenameAndId = typenameAndId;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(UpdatePumpOnboardingMutation.UpdatePumpOnboarding.FIELDS[0], typenameAndId.typeName);
        $writer.writeCustom((ResponseField.CustomTypeField) UpdatePumpOnboardingMutation.UpdatePumpOnboarding.FIELDS[1], typenameAndId.id);
    }
}
