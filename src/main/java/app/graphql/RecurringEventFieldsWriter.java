package app.graphql;

import app.graphql.UserEventsQuery.DiaperChangeEvent;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;

/**
 * Writes one diaper-change event in DiaperChangeEvent.FIELDS index order.
 */
class RecurringEventFieldsWriter implements app.graphql.F2.a.f.o {
        final DiaperChangeEvent diaperChangeEvent;

        RecurringEventFieldsWriter(DiaperChangeEvent diaperChangeEvent) {
            this.diaperChangeEvent = diaperChangeEvent;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
            writer.a(DiaperChangeEvent.FIELDS[0], this.diaperChangeEvent.__typename);
            writer.a((app.graphql.F2.a.f.m.c_2) DiaperChangeEvent.FIELDS[1], (Object) this.diaperChangeEvent.id);
            // activityType must be non-null; name() on null throws NullPointerException.
            writer.a(DiaperChangeEvent.FIELDS[2], this.diaperChangeEvent.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) DiaperChangeEvent.FIELDS[3], (Object) this.diaperChangeEvent.eventTime);
            writer.a(DiaperChangeEvent.FIELDS[4], this.diaperChangeEvent.reminderId);
            app.graphql.F2.a.f.m changeTypeField = DiaperChangeEvent.FIELDS[5];
            DiaperChangeType diaperChangeType = this.diaperChangeEvent.diaperChangeType;
            // The type, color and texture enums are each optional; each null writes null, and each
            // non-null value is written by its constant name.
            writer.a(changeTypeField, diaperChangeType != null ? diaperChangeType.name() : null);
            app.graphql.F2.a.f.m colorField = DiaperChangeEvent.FIELDS[6];
            DiaperColor diaperColor = this.diaperChangeEvent.diaperColor;
            writer.a(colorField, diaperColor != null ? diaperColor.name() : null);
            app.graphql.F2.a.f.m textureField = DiaperChangeEvent.FIELDS[7];
            DiaperTexture diaperTexture = this.diaperChangeEvent.diaperTexture;
            writer.a(textureField, diaperTexture != null ? diaperTexture.name() : null);
            writer.a(DiaperChangeEvent.FIELDS[8], this.diaperChangeEvent.image);
            writer.a(DiaperChangeEvent.FIELDS[9], this.diaperChangeEvent.notes);
        }
    }
