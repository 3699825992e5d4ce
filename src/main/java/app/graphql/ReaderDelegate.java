/*
 * Reaches the reminder mapper through owner.reader, so the DataReader it is built from decides
 * which DataMapper maps each item.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

// Maps one reminder object of the list through the owning data mapper.
class ReaderDelegate implements ResponseReader.ObjectReader {

        final DataReader owner;

        ReaderDelegate(DataReader owner) {
            this.owner = owner;
        }

        @Override
        public Object read(ResponseReader reader) {
            return owner.reader.getBabyReminderMapper.map(reader);
        }
    }
