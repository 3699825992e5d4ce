/*
 * Serves as the list reader for the reminder list of the baby reminders query, passing each item
 * to a new ReaderDelegate that maps it through the DataMapper held here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

// Reads each item of the reminder list as an object.
class DataReader implements ResponseReader.ListReader {
        final GetBabyRemindersQuery.Data.DataMapper reader;

        DataReader(GetBabyRemindersQuery.Data.DataMapper reader) {
            this.reader = reader;
        }

        @Override
        public Object read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ReaderDelegate(this));
        }
    }
