package app.graphql;

/**
 * Writes an event with left and right quantities, duration and a previous-session flag;
 * activityType must be non-null.
 */
class BottleFeedEventMarshaller implements app.graphql.F2.a.f.o {
        final BabyActivityEvents.NonSmartpumpEvent event;

        BottleFeedEventMarshaller(BabyActivityEvents.NonSmartpumpEvent event) {
          this.event = event;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          // The index of each write must match NonSmartpumpEvent.FIELDS; isPreviousSession is
          // last, at index 9.
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[0], event.typename);
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.NonSmartpumpEvent.FIELDS[1], (Object) event.id);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[2], event.activityType.name());
          writer.a((app.graphql.F2.a.f.m.c_2) BabyActivityEvents.NonSmartpumpEvent.FIELDS[3], (Object) event.eventTime);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[4], event.reminderId);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[5], event.leftQuantity);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[6], event.rightQuantity);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[7], event.duration);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[8], event.notes);
          writer.a(BabyActivityEvents.NonSmartpumpEvent.FIELDS[9], event.isPreviousSession);
        }
      }
