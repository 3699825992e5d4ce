package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Delegates each item to the pump mapper held by the enclosing GetLinksByCode mapper, so one mapper
 * instance is shared.
 */
class ReminderFieldReader implements ResponseReader.ObjectReader<GetLinksByCodeQuery.Pump> {
  final GetLinksByCodeQuery.GetLinksByCode.Mapper dataMapper;

  ReminderFieldReader(GetLinksByCodeQuery.GetLinksByCode.Mapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public GetLinksByCodeQuery.Pump read(ResponseReader reader) {
    return dataMapper.pumpMapper.map(reader);
  }
}
