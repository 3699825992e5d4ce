/*
 * Reads the nested history object for GetHistoryQuery by handing the reader to the owning
 * DataMapper's getHistoryMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedFieldReader implements ResponseReader.ObjectReader {

    final GetHistoryQuery.Data.DataMapper owner;

    NestedFieldReader(GetHistoryQuery.Data.DataMapper owner) {
        this.owner = owner;
    }

    @Override
    public Object read(ResponseReader reader) {
        return owner.getHistoryMapper.map(reader);
    }

}
