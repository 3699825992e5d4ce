/*
 * Reads each element of the reminders list as an object by wrapping itself in a ListItemReader,
 * which sends the element to the DataMapper's Reminder.Mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListReader implements ResponseReader.ListReader<GetUserRemindersOnDateQuery.Reminder> {
    final GetUserRemindersOnDateQuery.Data.DataMapper source;

    ListReader(GetUserRemindersOnDateQuery.Data.DataMapper source) {
        this.source = source;
    }

    @Override
    public GetUserRemindersOnDateQuery.Reminder read(ResponseReader.ListItemReader reader) {
        return reader.readObject(new ListItemReader(this));
    }
}
