package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Delegates a nested read to the mapper of the owning ContainerReader's source.
 */
class OuterDataMapperAdapter implements p.d_2 {

    final ContainerReader owner;

    OuterDataMapperAdapter(ContainerReader dataResponseMapper) {
        this.owner = dataResponseMapper;
    }

    @Override
    public Object a(p responseReader) {
        return owner.source.mapper.a(responseReader);
    }

}
