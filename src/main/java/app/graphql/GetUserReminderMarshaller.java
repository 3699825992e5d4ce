package app.graphql;

/**
 * Writes the fields of a diaper change event.
 */
class GetUserReminderMarshaller implements app.graphql.F2.a.f.o {
        /**
         * Only activityType is dereferenced without a null check, so a null activityType throws
         * NullPointerException here; the three diaper enums may be null and are written as null.
         */
        final BabyActivityEvents.DiaperChangeEvent data;

        GetUserReminderMarshaller(BabyActivityEvents.DiaperChangeEvent data) {
          this.data = data;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          // Each write uses the FIELDS entry at the same index, so the order here must match the
          // FIELDS array of DiaperChangeEvent.
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[0], data.typename);
          // Ids and times go through the custom-scalar overload, hence the cast of the field and
          // the boxing to Object.
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.DiaperChangeEvent.FIELDS[1], (Object) data.id);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[2], data.activityType.name());
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.DiaperChangeEvent.FIELDS[3], (Object) data.eventTime);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[4], data.reminderId);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[5], data.diaperChangeType != null ? data.diaperChangeType.name() : null);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[6], data.diaperColor != null ? data.diaperColor.name() : null);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[7], data.diaperTexture != null ? data.diaperTexture.name() : null);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[8], data.image);
          writer.a(BabyActivityEvents.DiaperChangeEvent.FIELDS[9], data.notes);
        }
      }
