package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * List-item reader for reminders: each item is read as an object through ListItemReader4, which
 * is given this instance.
 */
class CreateSmartpumpFieldMapper implements ResponseReader.ListReader {
    final GetBabyRemindersQuery2.QueryData.QueryDataMapper dataFactory;

    CreateSmartpumpFieldMapper(GetBabyRemindersQuery2.QueryData.QueryDataMapper queryDataMapper) {
        this.dataFactory = queryDataMapper;
    }

    @Override
    public Object read(ResponseReader.ListItemReader listItemReader) {
        return (GetBabyRemindersQuery2.Reminder) listItemReader.readObject(new ListItemReader4(this));
    }
}
