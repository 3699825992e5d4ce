package app.graphql;

import app.graphql.CreateNonSmartpumpMutation.CreateNonSmartpumpData;
import app.graphql.F2.a.f.p;

/**
 * Reads a nested event object by delegating to the outer mapper's nonSmartpumpEventMapper.
 */
class FieldReader2 implements p.d_2 {
  final CreateNonSmartpumpData.CreateNonSmartpumpDataMapper wrapped;

  FieldReader2(CreateNonSmartpumpData.CreateNonSmartpumpDataMapper wrapped) {
    this.wrapped = wrapped;
  }

  @Override public Object a(p reader) {
    return wrapped.nonSmartpumpEventMapper.a(reader);
  }
}
