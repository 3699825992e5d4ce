/*
 * Serializes one BreastFeedEvent into a ResponseWriter, writing ten values against
 * BreastFeedEvent.FIELDS indexes 0 to 9 in order. The values are typename, id, activityType,
 * eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession and startSide. Enum
 * values are sent as their constant names.
 */
package app.graphql;

import app.graphql.GetBabyEventsQuery.BreastFeedEvent;
import app.baby.BreastSide;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventFieldsWriter implements ResponseFieldMarshaller {
        final BreastFeedEvent breastFeedEvent;

        EventFieldsWriter(BreastFeedEvent breastFeedEvent) {
            this.breastFeedEvent = breastFeedEvent;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(BreastFeedEvent.FIELDS[0], this.breastFeedEvent.typename);
            writer.writeCustom((ResponseField.CustomTypeField) BreastFeedEvent.FIELDS[1], (Object) this.breastFeedEvent.id);
            // activityType has name() taken without a null check, so it must be non-null when
            // marshal runs.
            writer.writeString(BreastFeedEvent.FIELDS[2], this.breastFeedEvent.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) BreastFeedEvent.FIELDS[3], (Object) this.breastFeedEvent.eventTime);
            writer.writeString(BreastFeedEvent.FIELDS[4], this.breastFeedEvent.reminderId);
            writer.writeDouble(BreastFeedEvent.FIELDS[5], this.breastFeedEvent.leftDuration);
            writer.writeDouble(BreastFeedEvent.FIELDS[6], this.breastFeedEvent.rightDuration);
            writer.writeString(BreastFeedEvent.FIELDS[7], this.breastFeedEvent.notes);
            writer.writeBoolean(BreastFeedEvent.FIELDS[8], this.breastFeedEvent.isPreviousSession);
            ResponseField startSideField = BreastFeedEvent.FIELDS[9];
            BreastSide breastSide = this.breastFeedEvent.startSide;
            // startSide is optional: when null it is written as a null string instead of failing,
            // and otherwise as the BreastSide constant's name.
            writer.writeString(startSideField, breastSide != null ? breastSide.name() : null);
        }
    }
