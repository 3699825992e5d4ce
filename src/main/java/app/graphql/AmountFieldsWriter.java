/*
 * Serializes one NonSmartpumpEvent back into an Apollo ResponseWriter, pairing each value with the
 * descriptor at the matching index of NonSmartpumpEvent.FIELDS. marshal reads the event held since
 * construction and writes indexes 0 through 9 in order. FIELDS must therefore list typename, id,
 * activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes and
 * isPreviousSession in that same order.
 */
package app.graphql;

import app.graphql.GetBabyEventsQuery.NonSmartpumpEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class AmountFieldsWriter implements ResponseFieldMarshaller {
        final NonSmartpumpEvent nonSmartpumpEvent;

        AmountFieldsWriter(NonSmartpumpEvent nonSmartpumpEvent) {
            this.nonSmartpumpEvent = nonSmartpumpEvent;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(NonSmartpumpEvent.FIELDS[0], this.nonSmartpumpEvent.typename);
            writer.writeCustom((ResponseField.CustomTypeField) NonSmartpumpEvent.FIELDS[1], (Object) this.nonSmartpumpEvent.id);
            // activityType has its enum name taken with no null check, so it must be set before
            // marshal runs.
            writer.writeString(NonSmartpumpEvent.FIELDS[2], this.nonSmartpumpEvent.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) NonSmartpumpEvent.FIELDS[3], (Object) this.nonSmartpumpEvent.eventTime);
            writer.writeString(NonSmartpumpEvent.FIELDS[4], this.nonSmartpumpEvent.reminderId);
            // Both quantities pass through Double.valueOf before writing, while duration at index
            // 7 is passed as it is.
            writer.writeDouble(NonSmartpumpEvent.FIELDS[5], Double.valueOf(this.nonSmartpumpEvent.leftQuantity));
            writer.writeDouble(NonSmartpumpEvent.FIELDS[6], Double.valueOf(this.nonSmartpumpEvent.rightQuantity));
            writer.writeDouble(NonSmartpumpEvent.FIELDS[7], this.nonSmartpumpEvent.duration);
            writer.writeString(NonSmartpumpEvent.FIELDS[8], this.nonSmartpumpEvent.notes);
            writer.writeBoolean(NonSmartpumpEvent.FIELDS[9], this.nonSmartpumpEvent.isPreviousSession);
        }
    }
