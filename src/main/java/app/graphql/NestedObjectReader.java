/*
 * Maps one nested list element with the reminders2Mapper held by the enclosing ListItemReader3's
 * DataMapper, so elements read through that list reader share one mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedObjectReader implements ResponseReader.ObjectReader {
  final ListItemReader3 listItemReader;

  NestedObjectReader(ListItemReader3 listItemReader) {
    this.listItemReader = listItemReader;
  }

  @Override
  public Object read(ResponseReader reader) {
    return listItemReader.dataMapper.reminders2Mapper.map(reader);
  }
}
