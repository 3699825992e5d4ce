package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Bridges a nested object read to the reader held by the enclosing mapper.
 */
class NestedFieldReader implements p.d_2 {

    final GetHistoryQuery.History.Mapper.NestedReader owner;

    NestedFieldReader(GetHistoryQuery.History.Mapper.NestedReader owner) {
        this.owner = owner;
    }

    @Override
    public Object a(p reader) {
        return owner.outer.reader.a(reader);
    }

}
