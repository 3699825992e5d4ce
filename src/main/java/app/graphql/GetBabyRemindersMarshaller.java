/*
 * Writes a GetUserEvent back to a response writer: first its five common fields in
 * GetUserEvent.FIELDS order, then, for each event variant reference that is set, that variant's
 * own fields through the matching marshaller. The variant checks are independent, so if more than
 * one variant is non-null each one is written in turn.
 */
package app.graphql;

import app.graphql.UserEventsQuery.GetUserEvent;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class GetBabyRemindersMarshaller implements ResponseFieldMarshaller {
    final GetUserEvent getUserEvent;

    GetBabyRemindersMarshaller(GetUserEvent getUserEvent) {
        this.getUserEvent = getUserEvent;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetUserEvent.FIELDS[0], getUserEvent.typeName);
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEvent.FIELDS[1], getUserEvent.id);
        // Requires a non-null activityType; the enum goes out as its constant name, the form that
        // Enum.valueOf reads back.
        writer.writeString(GetUserEvent.FIELDS[2], getUserEvent.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetUserEvent.FIELDS[3], getUserEvent.eventTime);
        writer.writeString(GetUserEvent.FIELDS[4], getUserEvent.reminderId);
        // Each non-null variant writes its fields into the same writer, after the common fields.
        if (getUserEvent.asBreastFeedEvent != null) {
            new BabyProfileMarshaller(getUserEvent.asBreastFeedEvent).marshal(writer);
        }
        if (getUserEvent.asNonSmartpumpEvent != null) {
            new SmartpumpEventDataWriter(getUserEvent.asNonSmartpumpEvent).marshal(writer);
        }
        if (getUserEvent.asWaterIntakeEvent != null) {
            new ReminderInputFieldsWriter(getUserEvent.asWaterIntakeEvent).marshal(writer);
        }
        if (getUserEvent.asSmartpumpEvent != null) {
            new ReminderFieldsWriter2(getUserEvent.asSmartpumpEvent).marshal(writer);
        }
        if (getUserEvent.asDiaperChangeEvent != null) {
            new UpdateSmartpumpEventWriter(getUserEvent.asDiaperChangeEvent).marshal(writer);
        }
        if (getUserEvent.asBottleFeedEvent != null) {
            new BabySummaryMarshaller(getUserEvent.asBottleFeedEvent).marshal(writer);
        }
    }

}
