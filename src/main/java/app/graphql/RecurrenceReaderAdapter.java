/*
 * Adapts the history mapper's pumpHistoryMapper to ResponseReader.ObjectReader, turning a reader
 * on one nested object into the object that mapper returns.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class RecurrenceReaderAdapter implements ResponseReader.ObjectReader {
            final GetHistoryQuery.GetHistory.GetHistoryMapper mapperA;

            RecurrenceReaderAdapter(GetHistoryQuery.GetHistory.GetHistoryMapper listReader) {
                this.mapperA = listReader;
            }

            @Override
            public Object read(ResponseReader responseReader) {
                return this.mapperA.pumpHistoryMapper.map(responseReader);
            }
        }
