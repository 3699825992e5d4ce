/*
 * Reads one item of the list in GetBabyFutureRemindersQuery.Data as an object through
 * CreateBabyReminderFieldReader, passing itself along, and casts the result to Reminder.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.ResponseReader.ListReader;

class Reminders1ReaderAdapter implements ListReader {

    final GetBabyFutureRemindersQuery.Data.DataMapper dataMapper;

    Reminders1ReaderAdapter(GetBabyFutureRemindersQuery.Data.DataMapper builder) {
        this.dataMapper = builder;
    }

    @Override
    public Object read(ListItemReader listItemReader) {
        return (GetBabyFutureRemindersQuery.Reminder) listItemReader.readObject(new CreateBabyReminderFieldReader(this));
    }
}
