/*
 * Reads each item of a user-events list into a GetUserEvent by reading the item as an object with
 * a GetBabyRemindersResponseReader built around this instance, which carries the
 * UserEventsDataMapper it was given.
 */
package app.graphql;

import app.graphql.UserEventsQuery.GetUserEvent;
import app.graphql.UserEventsQuery.UserEventsData.UserEventsDataMapper;
import com.apollographql.apollo.api.ResponseReader;

class BabyRemindersItemReader implements ResponseReader.ListReader<GetUserEvent> {
    final UserEventsDataMapper userEventsDataMapper;

    BabyRemindersItemReader(UserEventsDataMapper userEventsDataMapper) {
        this.userEventsDataMapper = userEventsDataMapper;
    }

    @Override
    public GetUserEvent read(ResponseReader.ListItemReader _listItemReader) {
        return _listItemReader.readObject(new GetBabyReminderResponseReader(this));
    }


}
