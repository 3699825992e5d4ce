/*
 * Adapts GetHistoryQuery's getHistoryMapper to ResponseReader.ObjectReader, so a reader on the
 * nested history object yields the object that mapper builds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReminderReaderAdapter implements ResponseReader.ObjectReader {
            final GetHistoryQuery.Data.DataMapper dataMapper;

            ReminderReaderAdapter(GetHistoryQuery.Data.DataMapper dataMapper) {
                this.dataMapper = dataMapper;
            }

            @Override
            public Object read(ResponseReader responseReader) {
                return this.dataMapper.getHistoryMapper.map(responseReader);
            }
        }
