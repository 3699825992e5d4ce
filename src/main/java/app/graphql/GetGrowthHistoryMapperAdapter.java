/*
 * Connects Apollo's ObjectReader callback to the Data mapper held by a DataWrapper.DataMapper,
 * turning the nested getGrowthHistory reader into a GetGrowthHistoryQuery.Data.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class GetGrowthHistoryMapperAdapter implements ResponseReader.ObjectReader<GetGrowthHistoryQuery.Data> {
    final GetGrowthHistoryQuery.DataWrapper.DataMapper mapper;

    GetGrowthHistoryMapperAdapter(GetGrowthHistoryQuery.DataWrapper.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override public GetGrowthHistoryQuery.Data read(ResponseReader reader) {
        return mapper.dataFieldMapper.map(reader);
    }
}
