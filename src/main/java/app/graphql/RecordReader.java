/*
 * Reads the nested diaper change event object by handing the reader to the
 * createDiaperChangeEventFieldMapper held by its CreateDiaperDataBuilder and returning that
 * mapper's result.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class RecordReader implements ResponseReader.ObjectReader {
    final CreateDiaperMutation.CreateDiaperData.CreateDiaperDataBuilder source;

    RecordReader(CreateDiaperMutation.CreateDiaperData.CreateDiaperDataBuilder source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader reader) {
        return source.createDiaperChangeEventFieldMapper.map(reader);
    }
}
