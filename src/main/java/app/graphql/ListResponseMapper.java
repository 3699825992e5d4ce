/*
 * Reads each element of a response list as an object through a new ResponseFieldMapper2, which
 * calls the eventMapper of the BabyOverviewHistoryQuery.Data.Mapper held here.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListResponseMapper implements ResponseReader.ListReader {
    final BabyOverviewHistoryQuery.Data.Mapper data;

    ListResponseMapper(BabyOverviewHistoryQuery.Data.Mapper data) {
        this.data = data;
    }

    @Override
    public Object read(ResponseReader.ListItemReader objectReader) {
        return objectReader.readObject(new ResponseFieldMapper2(this));
    }
}
