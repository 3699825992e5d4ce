/*
 * Serializes one DiaperChangeEvent into a ResponseWriter, writing ten values against
 * DiaperChangeEvent.FIELDS indexes 0 to 9. The values are typename, id, activityType, eventTime,
 * reminderId, diaperChangeType, diaperColor, diaperTexture, image and notes. The three diaper
 * enums are sent as their constant names, and each of them may be null.
 */
package app.graphql;

import app.graphql.GetBabyEventsQuery.DiaperChangeEvent;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class RecurringEventFieldsWriter implements ResponseFieldMarshaller {
        final DiaperChangeEvent diaperChangeEvent;

        RecurringEventFieldsWriter(DiaperChangeEvent diaperChangeEvent) {
            this.diaperChangeEvent = diaperChangeEvent;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(DiaperChangeEvent.FIELDS[0], this.diaperChangeEvent.typename);
            writer.writeCustom((ResponseField.CustomTypeField) DiaperChangeEvent.FIELDS[1], (Object) this.diaperChangeEvent.id);
            // Unlike the three diaper enums below, activityType is not null-checked, so it must be
            // set before marshal runs.
            writer.writeString(DiaperChangeEvent.FIELDS[2], this.diaperChangeEvent.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) DiaperChangeEvent.FIELDS[3], (Object) this.diaperChangeEvent.eventTime);
            writer.writeString(DiaperChangeEvent.FIELDS[4], this.diaperChangeEvent.reminderId);
            ResponseField changeTypeField = DiaperChangeEvent.FIELDS[5];
            DiaperChangeType diaperChangeType = this.diaperChangeEvent.diaperChangeType;
            // Each optional enum follows the same pattern: null becomes a null string and any
            // other value its name(). A missing type, color or texture therefore does not abort
            // the write.
            writer.writeString(changeTypeField, diaperChangeType != null ? diaperChangeType.name() : null);
            ResponseField colorField = DiaperChangeEvent.FIELDS[6];
            DiaperColor diaperColor = this.diaperChangeEvent.diaperColor;
            writer.writeString(colorField, diaperColor != null ? diaperColor.name() : null);
            ResponseField textureField = DiaperChangeEvent.FIELDS[7];
            DiaperTexture diaperTexture = this.diaperChangeEvent.diaperTexture;
            writer.writeString(textureField, diaperTexture != null ? diaperTexture.name() : null);
            writer.writeString(DiaperChangeEvent.FIELDS[8], this.diaperChangeEvent.image);
            writer.writeString(DiaperChangeEvent.FIELDS[9], this.diaperChangeEvent.notes);
        }
    }
