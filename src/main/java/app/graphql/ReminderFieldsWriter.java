/*
 * Serializes one BottleFeedEvent into a ResponseWriter, writing typename, id, activityType,
 * eventTime, reminderId, volume and notes at BottleFeedEvent.FIELDS indexes 0 to 6 in order. id
 * and eventTime are custom scalars, so their descriptors are cast to CustomTypeField.
 */
package app.graphql;

import app.graphql.GetBabyEventsQuery.BottleFeedEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderFieldsWriter implements ResponseFieldMarshaller {
        final BottleFeedEvent bottleFeedEvent;

        ReminderFieldsWriter(BottleFeedEvent bottleFeedEvent) {
            this.bottleFeedEvent = bottleFeedEvent;
        }

        @Override
        public void marshal(ResponseWriter writer) {
            writer.writeString(BottleFeedEvent.FIELDS[0], this.bottleFeedEvent.typename);
            writer.writeCustom((ResponseField.CustomTypeField) BottleFeedEvent.FIELDS[1], (Object) this.bottleFeedEvent.id);
            // activityType is dereferenced for name() without a null check, so an event without
            // one fails here with NullPointerException.
            writer.writeString(BottleFeedEvent.FIELDS[2], this.bottleFeedEvent.activityType.name());
            writer.writeCustom((ResponseField.CustomTypeField) BottleFeedEvent.FIELDS[3], (Object) this.bottleFeedEvent.eventTime);
            writer.writeString(BottleFeedEvent.FIELDS[4], this.bottleFeedEvent.reminderId);
            writer.writeDouble(BottleFeedEvent.FIELDS[5], this.bottleFeedEvent.volume);
            writer.writeString(BottleFeedEvent.FIELDS[6], this.bottleFeedEvent.notes);
        }
    }
