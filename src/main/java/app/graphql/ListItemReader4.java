package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads one reminder list item through the shared reminderMapper reachable from
 * CreateSmartpumpFieldMapper.
 */
class ListItemReader4 implements ResponseReader.ObjectReader {
  final CreateSmartpumpFieldMapper mapper;

  ListItemReader4(CreateSmartpumpFieldMapper mapper) {
    this.mapper = mapper;
  }

  @Override public Object read(ResponseReader reader) {
    return mapper.dataFactory.reminderMapper.map(reader);
  }
}
