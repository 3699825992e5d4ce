package app.graphql;

/**
 * Bridges the reader callback to the field mapper held by the enclosing adapter's source.
 */
class ReaderAdapter2 implements app.graphql.F2.a.f.p.d_2 {
    final EventMapper2 adapter;

    ReaderAdapter2(EventMapper2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object a(app.graphql.F2.a.f.p reader) {
        return adapter.source.fieldMapper.a(reader);
    }
}
