/*
 * Hands a nested reminder object to the babyReminderMapper reached through the wrapped
 * objectReader's reader field, so items read through it share that one mapper instance.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class BabyReminderObjectReader implements ResponseReader.ObjectReader {
  final ObjectReader objectReader;

  BabyReminderObjectReader(ObjectReader objectReader) {
    this.objectReader = objectReader;
  }

  @Override
  public Object read(ResponseReader reader) {
    return objectReader.reader.babyReminderMapper.map(reader);
  }
}
