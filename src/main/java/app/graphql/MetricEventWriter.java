package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class MetricEventWriter implements ResponseFieldMarshaller {
    final ActivityEvents.MetricEvent event;

    MetricEventWriter(ActivityEvents.MetricEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[0], event.typename);
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.MetricEvent.FIELDS[1], event.id);
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[2], event.activityType.name());
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.MetricEvent.FIELDS[3], event.eventTime);
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[4], event.notes);
        $writer.writeDouble(ActivityEvents.MetricEvent.FIELDS[5], event.amount);
        $writer.writeDouble(ActivityEvents.MetricEvent.FIELDS[6], event.duration);
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[7], event.reminderId);
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[8], event.unit);
        $writer.writeString(ActivityEvents.MetricEvent.FIELDS[9], event.source);
    }
}
