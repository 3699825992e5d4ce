/*
 * Adapts the history mapper's diaperChangeHistoryMapper to ResponseReader.ObjectReader, so a
 * reader positioned on one nested object yields the object that mapper builds from it.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class AmountReaderAdapter implements ResponseReader.ObjectReader {
            final GetHistoryQuery.GetHistory.GetHistoryMapper mapperC;

            AmountReaderAdapter(GetHistoryQuery.GetHistory.GetHistoryMapper listReader) {
                this.mapperC = listReader;
            }

            @Override
            public Object read(ResponseReader responseReader) {
                return this.mapperC.diaperChangeHistoryMapper.map(responseReader);
            }
        }
