/*
 * Connects Apollo's ObjectReader callback to a DataFieldMapper, forwarding the nested reader to
 * getUserEventFieldMapper and returning its result untyped.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReaderAdapter implements ResponseReader.ObjectReader {
    final DataFieldMapper reader;

    ReaderAdapter(DataFieldMapper reader) {
        this.reader = reader;
    }

    @Override public Object read(ResponseReader readerParam) {
        return reader.dataMapper.getUserEventFieldMapper.map(readerParam);
    }
}
