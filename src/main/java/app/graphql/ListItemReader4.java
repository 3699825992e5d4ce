package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Reads one reminder list item through the shared reminderMapper reachable from
 * ReminderListReader.
 */
class ListItemReader4 implements p.d_2 {
  final ReminderListReader mapper;

  ListItemReader4(ReminderListReader mapper) {
    this.mapper = mapper;
  }

  @Override public Object a(p reader) {
    return mapper.dataFactory.reminderMapper.a(reader);
  }
}
