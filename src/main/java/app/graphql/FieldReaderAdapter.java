/*
 * Adapts UserProfileQuery's getUserFieldMapper to ResponseReader.ObjectReader, so a reader on the
 * nested user object yields the object that mapper builds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class FieldReaderAdapter implements ResponseReader.ObjectReader {
        final UserProfileQuery.Data.DataMapper dataMapper;

        FieldReaderAdapter(UserProfileQuery.Data.DataMapper dataMapper) {
            this.dataMapper = dataMapper;
        }

        @Override
        public Object read(ResponseReader responseReader) {
            return this.dataMapper.getUserFieldMapper.map(responseReader);
        }
    }
