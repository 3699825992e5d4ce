package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Reads one nested reminder object through the shared mapper held by the enclosing list reader.
 */
class NestedObjectReader implements p.d_2 {
  final ListItemReader3 listItemReader;

  NestedObjectReader(ListItemReader3 listItemReader) {
    this.listItemReader = listItemReader;
  }

  @Override
  public Object a(p reader) {
    return listItemReader.dataMapper.reminders2Mapper.a(reader);
  }
}
