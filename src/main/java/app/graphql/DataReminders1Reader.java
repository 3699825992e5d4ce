/*
 * Maps one reminders_1 object by going back through its DataReaderAdapter to that adapter's
 * DataMapper and calling the Reminders1Mapper shared there.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseReader.ObjectReader;

class DataReminders1Reader implements ObjectReader {

    final DataReaderAdapter reminders1Reader;

    DataReminders1Reader(DataReaderAdapter dataReaderAdapter) {
        reminders1Reader = dataReaderAdapter;
    }

    @Override
    public Object read(ResponseReader reader) {
        return reminders1Reader.builder.reminders1Mapper.map(reader);
    }
}
