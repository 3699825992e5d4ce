package app.graphql;

import app.graphql.CreateNonSmartpumpMutation.Data;
import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads a nested event object by delegating to the outer mapper's NonSmartpumpEventMapper.
 */
class FieldReader2 implements ResponseReader.ObjectReader {
  final Data.CreateNonSmartpumpDataMapper wrapped;

  FieldReader2(Data.CreateNonSmartpumpDataMapper wrapped) {
    this.wrapped = wrapped;
  }

  @Override public Object read(ResponseReader reader) {
    return wrapped.mapper.map(reader);
  }
}
