package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Field-reader callback that delegates one object read to the reminder mapper held by the outer
 * data mapper.
 */
class BreastFeedEventFieldMapper implements ResponseReader.ObjectReader {
    final CreateBreastFeedEventResponseMapper data;

    BreastFeedEventFieldMapper(CreateBreastFeedEventResponseMapper data) {
        this.data = data;
    }

    @Override
    public Object read(ResponseReader reader) {
        // The read goes through two hops, this mapper's data and then that object's data, to reach
        // the shared getUserReminderMapper.
        return this.data.data.getUserReminderMapper.map(reader);
    }
}
