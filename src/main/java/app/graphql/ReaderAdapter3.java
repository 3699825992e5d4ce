/*
 * Reads one saved-baby object by following ResultMapper to its SaveBabiesDataMapper and calling
 * that mapper's saveBabyFieldMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ReaderAdapter3 implements ResponseReader.ObjectReader {
    final ResultMapper source;

    ReaderAdapter3(ResultMapper source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader reader) {
        return source.source.saveBabyFieldMapper.map(reader);
    }
}
