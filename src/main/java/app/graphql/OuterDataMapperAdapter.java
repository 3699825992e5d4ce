/*
 * Reads one nested object by handing the reader to getBabyEventMapper, reached through the owning
 * ContainerReader's source field.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

class OuterDataMapperAdapter implements ResponseReader.ObjectReader {

    final ContainerReader owner;

    OuterDataMapperAdapter(ContainerReader dataResponseMapper) {
        this.owner = dataResponseMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return owner.source.getBabyEventMapper.map(responseReader);
    }

}
