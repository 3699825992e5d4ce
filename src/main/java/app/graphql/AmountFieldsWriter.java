package app.graphql;

import app.graphql.UserEventsQuery.NonSmartpumpEvent;

/**
 * Writes one non-smart-pump event in NonSmartpumpEvent.FIELDS index order.
 */
class AmountFieldsWriter implements app.graphql.F2.a.f.o {
        final NonSmartpumpEvent nonSmartpumpEvent;

        AmountFieldsWriter(NonSmartpumpEvent nonSmartpumpEvent) {
            this.nonSmartpumpEvent = nonSmartpumpEvent;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(NonSmartpumpEvent.FIELDS[0], this.nonSmartpumpEvent.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) NonSmartpumpEvent.FIELDS[1], (Object) this.nonSmartpumpEvent.id);
            // activityType must be non-null; name() on null throws NullPointerException.
            writer.a(NonSmartpumpEvent.FIELDS[2], this.nonSmartpumpEvent.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) NonSmartpumpEvent.FIELDS[3], (Object) this.nonSmartpumpEvent.eventTime);
            writer.a(NonSmartpumpEvent.FIELDS[4], this.nonSmartpumpEvent.reminderId);
            // The left and right quantities are primitive doubles and are boxed before writing, so
            // they are never written as null.
            writer.a(NonSmartpumpEvent.FIELDS[5], Double.valueOf(this.nonSmartpumpEvent.leftQuantity));
            writer.a(NonSmartpumpEvent.FIELDS[6], Double.valueOf(this.nonSmartpumpEvent.rightQuantity));
            writer.a(NonSmartpumpEvent.FIELDS[7], this.nonSmartpumpEvent.duration);
            writer.a(NonSmartpumpEvent.FIELDS[8], this.nonSmartpumpEvent.notes);
            writer.a(NonSmartpumpEvent.FIELDS[9], this.nonSmartpumpEvent.isPreviousSession);
        }
    }
