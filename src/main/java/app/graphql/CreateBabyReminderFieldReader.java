/*
 * Reads one GetBabyFutureRemindersQuery.Reminder by going through the adapter's dataMapper to its
 * reminderFieldMapper, so every item is mapped by that one shared mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class CreateBabyReminderFieldReader implements ResponseReader.ObjectReader<GetBabyFutureRemindersQuery.Reminder> {
  final Reminders1ReaderAdapter dataMapper;

  CreateBabyReminderFieldReader(Reminders1ReaderAdapter dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public GetBabyFutureRemindersQuery.Reminder read(ResponseReader reader) {
    return dataMapper.dataMapper.reminderFieldMapper.map(reader);
  }
}
