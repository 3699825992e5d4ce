package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads one list element through the createUserReminderFieldMapper of the outer Data.Mapper, reached
 * via the OuterMapper parent chain.
 */
class ResponseMapper implements ResponseReader.ObjectReader {

    final OuterMapper parent;

    ResponseMapper(OuterMapper parent) {
        this.parent = parent;
    }

    @Override public Object read(ResponseReader reader) {
        return parent.parent.createUserReminderFieldMapper.map(reader);
    }
}
