/*
 * Reads one list element as an object by calling eventMapper on the
 * BabyOverviewHistoryQuery.Data.Mapper reached through the held ListResponseMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ResponseFieldMapper2 implements ResponseReader.ObjectReader {
    final ListResponseMapper data;

    ResponseFieldMapper2(ListResponseMapper data) {
        this.data = data;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.data.data.eventMapper.map(reader);
    }
}
