package app.graphql;

/**
 * Writes one CreateDiaperChangeEvent back out field by field, in the same order as its fields
 * array, so each value lines up with its response field.
 */
class EventFieldsMarshaller implements app.graphql.F2.a.f.o {
    final CreateDiaperMutation.CreateDiaperChangeEvent source;

    EventFieldsMarshaller(CreateDiaperMutation.CreateDiaperChangeEvent source) {
        this.source = source;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[0], source.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) CreateDiaperMutation.CreateDiaperChangeEvent.fields[1], (Object) source.id);
        // activityType is dereferenced without a check, so it must be non-null here; the three
        // diaper enums below may be null and are then written as null.
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[2], source.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) CreateDiaperMutation.CreateDiaperChangeEvent.fields[3], (Object) source.eventTime);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[4], source.reminderId);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[5], source.diaperChangeType != null ? source.diaperChangeType.name() : null);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[6], source.diaperColor != null ? source.diaperColor.name() : null);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[7], source.diaperTexture != null ? source.diaperTexture.name() : null);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[8], source.image);
        writer.a(CreateDiaperMutation.CreateDiaperChangeEvent.fields[9], source.notes);
    }

}
