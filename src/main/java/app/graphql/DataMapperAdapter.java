/*
 * Connects Apollo's ObjectReader callback to the CreateGrowthEventMapper held by a
 * Data.DataMapper, so that reading the createGrowthEvent field builds a CreateGrowthEvent.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataMapperAdapter implements ResponseReader.ObjectReader<CreateGrowthEventMutation.CreateGrowthEvent> {
    final CreateGrowthEventMutation.Data.DataMapper mapper;

    DataMapperAdapter(CreateGrowthEventMutation.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override public CreateGrowthEventMutation.CreateGrowthEvent read(ResponseReader reader) {
        return mapper.createGrowthEventFieldMapper.map(reader);
    }
}
