package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * List item reader that reads each element as a nested object through NestedObjectReader.
 */
class ListItemReader3 implements p.c_2 {
  final GetUserRemindersByDateQuery.Data.DataMapper dataMapper;

  ListItemReader3(GetUserRemindersByDateQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object a(p.b listItemReader) {
    return (GetUserRemindersByDateQuery.Reminders2) listItemReader.a(new NestedObjectReader(this));
  }
}
