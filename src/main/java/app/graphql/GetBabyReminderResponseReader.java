/*
 * Reads one nested user-event object by passing the reader through the holder's
 * userEventsDataMapper to its userEventMapper, then returns the parsed event.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class GetBabyReminderResponseReader implements ResponseReader.ObjectReader<UserEventsQuery.GetUserEvent> {
  final BabyRemindersItemReader holder;

  GetBabyReminderResponseReader(BabyRemindersItemReader holder) {
    this.holder = holder;
  }

  @Override
  public UserEventsQuery.GetUserEvent read(ResponseReader reader) {
    return holder.userEventsDataMapper.userEventMapper.map(reader);
  }
}
