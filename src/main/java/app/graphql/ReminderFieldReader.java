package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Delegates each item to the pump mapper held by the enclosing list reader, so one mapper instance
 * is shared.
 */
class ReminderFieldReader implements ResponseReader.ObjectReader<GetLinksByCodeQuery.Pump> {
  final GetLinksByCodeQuery.Data.DataMapper.PumpListReader dataMapper;

  ReminderFieldReader(GetLinksByCodeQuery.Data.DataMapper.PumpListReader dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public GetLinksByCodeQuery.Pump read(ResponseReader reader) {
    return dataMapper.mapper.pumpFieldMapper.map(reader);
  }
}
