/*
 * Maps one reminder object by reaching through ListReader to its DataMapper and reusing that
 * mapper's shared Reminder.Mapper, so no mapper is created per item.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ListItemReader implements ResponseReader.ObjectReader<GetUserRemindersOnDateQuery.Reminder> {
    final ListReader source;

    ListItemReader(ListReader source) {
        this.source = source;
    }

    @Override
    public GetUserRemindersOnDateQuery.Reminder read(ResponseReader reader) {
        return source.source.reminderMapper.map(reader);
    }
}
