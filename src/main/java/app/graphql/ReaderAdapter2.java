/*
 * Lets an EventMapper2 serve as an ObjectReader: reading a nested object delegates to the
 * getUserEventsOnDateFieldMapper held by the adapter's source.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReaderAdapter2 implements ResponseReader.ObjectReader {
    final EventMapper2 adapter;

    ReaderAdapter2(EventMapper2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object read(ResponseReader reader) {
        return adapter.source.getUserEventsOnDateFieldMapper.map(reader);
    }
}
