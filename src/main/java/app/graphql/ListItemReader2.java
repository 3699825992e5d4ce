/*
 * Reads one object for CreateBabyReminderMutation by passing the reader to the
 * createBabyReminderFieldMapper held by the stored DataMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseReader.ObjectReader;

class ListItemReader2 implements ObjectReader {

    final CreateBabyReminderMutation.Data.DataMapper reminders1Mapper;

    ListItemReader2(CreateBabyReminderMutation.Data.DataMapper dataMapper) {
        reminders1Mapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return reminders1Mapper.createBabyReminderFieldMapper.map(reader);
    }
}
