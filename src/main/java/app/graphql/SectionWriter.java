package app.graphql;

/**
 * Writes a links-by-code result; pump and resource are nested objects and are written as null when
 * absent.
 */
class SectionWriter implements app.graphql.F2.a.f.o {
    final GetLinksByCodeQuery.GetLinksByCode payload;

    SectionWriter(GetLinksByCodeQuery.GetLinksByCode payload) {
        this.payload = payload;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        final GetLinksByCodeQuery.GetLinksByCode value = payload;
        writer.a(GetLinksByCodeQuery.GetLinksByCode.FIELDS[0], value.typename);
        writer.a(GetLinksByCodeQuery.GetLinksByCode.FIELDS[1], value.pump != null ? new PumpFieldsMarshaller(value.pump) : null);
        // The tutorials are written one by one, and each item is cast to Tutorial before it is
        // marshalled.
        writer.a(GetLinksByCodeQuery.GetLinksByCode.FIELDS[2], value.tutorials, new  app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object object, app.graphql.F2.a.f.q.a listWriter) {listWriter.a(new LinksByCodeMarshaller2((GetLinksByCodeQuery.Tutorial) object));
            }
        });
        writer.a(GetLinksByCodeQuery.GetLinksByCode.FIELDS[3], value.resource != null ? new ReminderMarshaller(value.resource) : null);
    }
}
