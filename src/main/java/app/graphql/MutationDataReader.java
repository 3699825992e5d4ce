package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Bridges the nested saveBaby field to the SavedBaby mapper held by MutationDataMapper.
 */
class MutationDataReader implements p.d_2 {
  final SaveBabyMutation.Data.MutationDataMapper mapper;

  MutationDataReader(SaveBabyMutation.Data.MutationDataMapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object a(p reader) {
    return mapper.saveBabyMapper.a(reader);
  }
}
