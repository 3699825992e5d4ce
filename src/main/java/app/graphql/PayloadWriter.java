/*
 * Writes one baby event into a ResponseWriter. The five common fields go first, in FIELDS order.
 * After that, each of the seven typed views that is non-null is passed to its own writer class,
 * which writes that variant's extra fields into the same writer. The views are checked in a fixed
 * order, and none stops the others, so every non-null view is written.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class PayloadWriter implements ResponseFieldMarshaller {
    final GetBabyEventsQuery.GetBabyEvent payload;

    PayloadWriter(GetBabyEventsQuery.GetBabyEvent payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final GetBabyEventsQuery.GetBabyEvent value = payload;
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[0], value.typename);
        // id and eventTime are custom-scalar fields, so their descriptors are cast to
        // CustomTypeField and written with writeCustom rather than writeString.
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.GetBabyEvent.FIELDS[1], (Object) value.id);
        // activityType must be non-null here, because name() is called on it. The enum is written
        // as its constant name, the form a valueOf-based reader turns back into the enum.
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[2], value.activityType.name());
        writer.writeCustom((ResponseField.CustomTypeField) GetBabyEventsQuery.GetBabyEvent.FIELDS[3], (Object) value.eventTime);
        writer.writeString(GetBabyEventsQuery.GetBabyEvent.FIELDS[4], value.reminderId);
        // A null view means the event is not of that type, and its writer is skipped.
        final GetBabyEventsQuery.BreastFeedEvent $breastFeedEvent = value.asBreastFeedEvent;
        if ($breastFeedEvent != null) {
            new EventFieldsWriter($breastFeedEvent).marshal(writer);
        }
        final GetBabyEventsQuery.NonSmartpumpEvent $nonSmartpumpEvent = value.asNonSmartpumpEvent;
        if ($nonSmartpumpEvent != null) {
            new AmountFieldsWriter($nonSmartpumpEvent).marshal(writer);
        }
        final GetBabyEventsQuery.WaterIntakeEvent $waterIntakeEvent = value.asWaterIntakeEvent;
        if ($waterIntakeEvent != null) {
            new ReminderRecordWriter($waterIntakeEvent).marshal(writer);
        }
        final GetBabyEventsQuery.SmartpumpEvent $smartpumpEvent = value.asSmartpumpEvent;
        if ($smartpumpEvent != null) {
            new ReminderItemWriter($smartpumpEvent).marshal(writer);
        }
        final GetBabyEventsQuery.DiaperChangeEvent $diaperChangeEvent = value.asDiaperChangeEvent;
        if ($diaperChangeEvent != null) {
            new RecurringEventFieldsWriter($diaperChangeEvent).marshal(writer);
        }
        final GetBabyEventsQuery.BottleFeedEvent $bottleFeedEvent = value.asBottleFeedEvent;
        if ($bottleFeedEvent != null) {
            new ReminderFieldsWriter($bottleFeedEvent).marshal(writer);
        }
        final GetBabyEventsQuery.GrowthEvent $growthEvent = value.asGrowthEvent;
        if ($growthEvent != null) {
            new DayFieldsWriter($growthEvent).marshal(writer);
        }
    }
}
