package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class WaterEventWriter implements ResponseFieldMarshaller {
    final ActivityEvents.WaterEvent event;

    WaterEventWriter(ActivityEvents.WaterEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[0], event.typename);
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.WaterEvent.FIELDS[1], event.id);
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[2], event.activityType.name());
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.WaterEvent.FIELDS[3], event.eventTime);
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[4], event.notes);
        $writer.writeDouble(ActivityEvents.WaterEvent.FIELDS[5], event.amount);
        $writer.writeDouble(ActivityEvents.WaterEvent.FIELDS[6], event.duration);
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[7], event.reminderId);
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[8], event.unit);
        $writer.writeString(ActivityEvents.WaterEvent.FIELDS[9], event.source);
    }
}
