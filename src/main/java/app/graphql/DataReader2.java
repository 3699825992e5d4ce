/*
 * Connects the nested getBaby object to the BabyMapper held by GetBabyDataMapper and returns the
 * Baby that mapper builds from the given reader.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataReader2 implements ResponseReader.ObjectReader {
    final GetBabyQuery.Data.GetBabyDataMapper source;

    DataReader2(GetBabyQuery.Data.GetBabyDataMapper source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader reader) {
        return source.mapper.map(reader);
    }
}
