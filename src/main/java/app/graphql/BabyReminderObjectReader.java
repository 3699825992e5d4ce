package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Reads one reminder object with the mapper held by the enclosing ObjectReader.
 */
class BabyReminderObjectReader implements p.d_2 {
  final ObjectReader objectReader;

  BabyReminderObjectReader(ObjectReader objectReader) {
    this.objectReader = objectReader;
  }

  @Override
  public Object a(p reader) {
    return objectReader.reader.babyReminderMapper.a(reader);
  }
}
