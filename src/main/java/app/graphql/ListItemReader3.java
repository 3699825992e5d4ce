/*
 * Reads each element of a list as a nested object and returns it as a
 * GetUserRemindersByDateQuery.Reminders2. The per-field mapping goes through NestedObjectReader to
 * the reminders2Mapper of the DataMapper this reader was built with.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader3 implements ResponseReader.ListReader {
  final GetUserRemindersByDateQuery.Data.DataMapper dataMapper;

  ListItemReader3(GetUserRemindersByDateQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object read(ResponseReader.ListItemReader listItemReader) {
    return (GetUserRemindersByDateQuery.Reminders2) listItemReader.readObject(new NestedObjectReader(this));
  }
}
