/*
 * Writes a GetLinksByCodeQuery.Tutorial back into a response as four string fields, typename,
 * title, link and time, in the index order 0 to 3 of Tutorial.FIELDS.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

class ReminderMarshaller3 implements ResponseFieldMarshaller {

    final GetLinksByCodeQuery.Tutorial reminder;

    ReminderMarshaller3(GetLinksByCodeQuery.Tutorial tutorial) {
        reminder = tutorial;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetLinksByCodeQuery.Tutorial.FIELDS[0], reminder.typename);
        writer.writeString(GetLinksByCodeQuery.Tutorial.FIELDS[1], reminder.title);
        writer.writeString(GetLinksByCodeQuery.Tutorial.FIELDS[2], reminder.link);
        writer.writeString(GetLinksByCodeQuery.Tutorial.FIELDS[3], reminder.time);
    }
}
