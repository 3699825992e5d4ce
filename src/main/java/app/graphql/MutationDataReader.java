/*
 * Adapts a MutationDataMapper into the ObjectReader that readObject expects, mapping the nested
 * object with that mapper's saveBabyMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class MutationDataReader implements ResponseReader.ObjectReader<SaveBabyMutation.SavedBaby> {
  final SaveBabyMutation.Data.MutationDataMapper mapper;

  MutationDataReader(SaveBabyMutation.Data.MutationDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override public SaveBabyMutation.SavedBaby read(ResponseReader reader) {
    return mapper.saveBabyMapper.map(reader);
  }
}
