/*
 * Reads each element of a response list as an object through a new BreastFeedEventFieldMapper,
 * which reaches back through this instance's data to the GetUserRemindersDataMapper and uses its
 * getUserReminderMapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class CreateBreastFeedEventResponseMapper implements ResponseReader.ListReader {
    final GetUserRemindersQuery.GetUserRemindersData.GetUserRemindersDataMapper data;

    CreateBreastFeedEventResponseMapper(GetUserRemindersQuery.GetUserRemindersData.GetUserRemindersDataMapper data) {
        this.data = data;
    }

    @Override
    public Object read(ResponseReader.ListItemReader objectReader) {
        return objectReader.readObject(new BreastFeedEventFieldMapper(this));
    }
}
