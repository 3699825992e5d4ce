/*
 * Adapts the history mapper's breastFeedHistoryMapper to ResponseReader.ObjectReader, turning a
 * reader on one nested object into the object that mapper returns.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DayReaderAdapter implements ResponseReader.ObjectReader {
            final GetHistoryQuery.GetHistory.GetHistoryMapper mapperB;

            DayReaderAdapter(GetHistoryQuery.GetHistory.GetHistoryMapper listReader) {
                this.mapperB = listReader;
            }

            @Override
            public Object read(ResponseReader responseReader) {
                return this.mapperB.breastFeedHistoryMapper.map(responseReader);
            }
        }
