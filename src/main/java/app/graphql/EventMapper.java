package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Adapts the growth history list reader so each list item is read by the mapper's
 * growthHistoryItemMapper.
 */
class EventMapper implements ResponseReader.ObjectReader<GetGrowthHistoryQuery.GrowthHistory> {

    final GetGrowthHistoryQuery.Data.DataMapper mapper;

    EventMapper(GetGrowthHistoryQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public GetGrowthHistoryQuery.GrowthHistory read(ResponseReader reader) {
        return mapper.growthHistoryItemMapper.map(reader);
    }
}
