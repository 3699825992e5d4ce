/*
 * Serializes one GrowthEvent into a ResponseWriter, writing nine values against GrowthEvent.FIELDS
 * indexes 0 to 8 in order: typename, id, activityType, eventTime, reminderId, height, weight,
 * headCircumference and notes. Each index must hold the descriptor for the value written there.
 */
package app.graphql;

import app.graphql.GetBabyEventsQuery.GrowthEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class DayFieldsWriter implements ResponseFieldMarshaller {
        final GrowthEvent growthEvent;

        DayFieldsWriter(GrowthEvent growthEvent) {
            this.growthEvent = growthEvent;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(GrowthEvent.FIELDS[0], this.growthEvent.typename);
            // id and eventTime are custom scalars, so their descriptors are cast to
            // CustomTypeField; a descriptor of another kind at index 1 or 3 fails with
            // ClassCastException.
            writer.writeCustom((ResponseField.CustomTypeField) GrowthEvent.FIELDS[1], (Object) this.growthEvent.id);
            // activityType is dereferenced for name() without a null check, so it must be non-null
            // here.
            writer.writeString(GrowthEvent.FIELDS[2], this.growthEvent.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) GrowthEvent.FIELDS[3], (Object) this.growthEvent.eventTime);
            writer.writeString(GrowthEvent.FIELDS[4], this.growthEvent.reminderId);
            writer.writeDouble(GrowthEvent.FIELDS[5], this.growthEvent.height);
            writer.writeDouble(GrowthEvent.FIELDS[6], this.growthEvent.weight);
            writer.writeDouble(GrowthEvent.FIELDS[7], this.growthEvent.headCircumference);
            writer.writeString(GrowthEvent.FIELDS[8], this.growthEvent.notes);
        }
    }
