/*
 * Bridges the nested-object read in DataResponseMapper.map by handing the reader for the
 * getUserReminderById object to the owner's dataFieldMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataMapperAdapter2 implements ResponseReader.ObjectReader {

    final GetUserReminderByIdQuery.Data.DataResponseMapper owner;

    DataMapperAdapter2(GetUserReminderByIdQuery.Data.DataResponseMapper dataResponseMapper) {
        this.owner = dataResponseMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return owner.dataFieldMapper.map(responseReader);
    }

}
