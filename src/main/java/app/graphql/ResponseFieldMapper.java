/*
 * Reads one object by delegating to the createBottleFeedEventMapper of the
 * CreateBottleFeedDataMapper it holds. It shares its simple name with Apollo's ResponseFieldMapper
 * interface, so code in app.graphql that means the interface imports it explicitly, as
 * CreateBreastFeedEventMutation does, because a single-type import wins over a same-package class.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class ResponseFieldMapper implements ResponseReader.ObjectReader {
    final CreateBottleFeedMutation.CreateBottleFeedData.CreateBottleFeedDataMapper data;

    ResponseFieldMapper(CreateBottleFeedMutation.CreateBottleFeedData.CreateBottleFeedDataMapper data) {
        this.data = data;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.data.createBottleFeedEventMapper.map(reader);
    }
}
