/*
 * Reads one item of the reminders_1 list of GetUserRemindersByDateQuery as an object through
 * DataReminders1Reader. That reader maps it with the Reminders1Mapper held by the DataMapper
 * passed in here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.ResponseReader.ListReader;

class DataReaderAdapter implements ListReader {

    final GetUserRemindersByDateQuery.Data.DataMapper builder;

    DataReaderAdapter(GetUserRemindersByDateQuery.Data.DataMapper dataMapper) {
        builder = dataMapper;
    }

    @Override
    public Object read(ListItemReader listItemReader) {
        // The cast holds because the wrapped mapper always returns a Reminders1.
        return (GetUserRemindersByDateQuery.Reminders1) listItemReader.readObject(new DataReminders1Reader(this));
    }
}
