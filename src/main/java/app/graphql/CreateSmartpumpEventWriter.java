package app.graphql;

/**
 * Writes fields in CreateSmartpumpEvent.FIELDS order. activityType is used without a null check,
 * which relies on the constructor rejecting null. The primitive quantities are boxed before
 * writing.
 */
class CreateSmartpumpEventWriter implements app.graphql.F2.a.f.o {
    final CreateSmartpumpMutation.CreateSmartpumpEvent data;

    CreateSmartpumpEventWriter(CreateSmartpumpMutation.CreateSmartpumpEvent createSmartpumpEvent) {
        this.data = createSmartpumpEvent;
    }

    @Override
    public void a(app.graphql.F2.a.f.q writer) {
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[0], this.data.typename);
        writer.a((app.graphql.F2.a.f.m.c_2) CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[1], (Object) this.data.id);
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[2], this.data.activityType.name());
        writer.a((app.graphql.F2.a.f.m.c_2) CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[3], (Object) this.data.eventTime);
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[4], this.data.reminderId);
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[5], Double.valueOf(this.data.leftQuantity));
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[6], Double.valueOf(this.data.rightQuantity));
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[7], this.data.duration);
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[8], this.data.notes);
        writer.a(CreateSmartpumpMutation.CreateSmartpumpEvent.FIELDS[9], this.data.isPreviousSession);
    }
}
