package app.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class EventFieldWriter implements ResponseFieldMarshaller {
    final ActivityEvents.Event event;

    EventFieldWriter(ActivityEvents.Event event) {
        this.event = event;
    }

    @Override
    public void marshal(ResponseWriter $writer) {
        $writer.writeString(ActivityEvents.Event.FIELDS[0], event.typename);
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.Event.FIELDS[1], event.id);
        $writer.writeString(ActivityEvents.Event.FIELDS[2], event.activityType.name());
        $writer.writeCustomType((ResponseField.CustomTypeField) ActivityEvents.Event.FIELDS[3], event.eventTime);
        $writer.writeString(ActivityEvents.Event.FIELDS[4], event.notes);
        $writer.writeString(ActivityEvents.Event.FIELDS[5], event.category != null ? event.category.name() : null);
        $writer.writeString(ActivityEvents.Event.FIELDS[6], event.reminderId);
    }
}
