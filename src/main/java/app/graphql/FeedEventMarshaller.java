package app.graphql;

/**
 * Writes a growth event; activityType must be non-null or name() throws.
 */
class FeedEventMarshaller implements app.graphql.F2.a.f.o {
        final BabyActivityEvents.GrowthEvent event;

        FeedEventMarshaller(BabyActivityEvents.GrowthEvent event) {
          this.event = event;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          // Writes run in FIELDS index order, so adding a field means updating both this list and
          // GrowthEvent.FIELDS.
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[0], event.typename);
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.GrowthEvent.FIELDS[1], (Object) event.id);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[2], event.activityType.name());
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.GrowthEvent.FIELDS[3], (Object) event.eventTime);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[4], event.reminderId);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[5], event.height);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[6], event.weight);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[7], event.headCircumference);
          writer.a(BabyActivityEvents.GrowthEvent.FIELDS[8], event.notes);
        }
      }
