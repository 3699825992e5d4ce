/*
 * Reads the getLinksByCode object by delegating to linksByCodeMapper on the
 * GetLinksByCodeQuery.Data.Mapper it was built with, sharing that one mapper.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class NestedReader implements ResponseReader.ObjectReader<GetLinksByCodeQuery.GetLinksByCode> {
    final GetLinksByCodeQuery.Data.Mapper source;

    NestedReader(GetLinksByCodeQuery.Data.Mapper source) {
        this.source = source;
    }

    @Override
    public GetLinksByCodeQuery.GetLinksByCode read(ResponseReader reader) {
        return source.linksByCodeMapper.map(reader);
    }
}
