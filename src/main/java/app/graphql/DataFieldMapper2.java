/*
 * Lets CreateBreastFeedEventMutation.Data.Mapper read its nested object: read() delegates to that
 * mapper's own CreateBreastFeedEvent.Mapper and returns the event it builds.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class DataFieldMapper2 implements ResponseReader.ObjectReader<CreateBreastFeedEventMutation.CreateBreastFeedEvent> {
    final CreateBreastFeedEventMutation.Data.Mapper data;

    DataFieldMapper2(CreateBreastFeedEventMutation.Data.Mapper data) {
        this.data = data;
    }

    @Override
    public CreateBreastFeedEventMutation.CreateBreastFeedEvent read(ResponseReader reader) {
        return this.data.createBreastFeedEventMapper.map(reader);
    }
}
