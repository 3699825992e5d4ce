package app.graphql;

/**
 * Writes a bottle feed event; activityType must be non-null, while volume and notes may be null.
 */
class ReminderMarshaller5 implements app.graphql.F2.a.f.o {
          final BottleFeedEvents.AsBottleFeedEvent reminder;

          ReminderMarshaller5(BottleFeedEvents.AsBottleFeedEvent reminder) {
            this.reminder = reminder;
          }

          @Override
          public void a(app.graphql.F2.a.f.q writer) {
            // The index of each write must match AsBottleFeedEvent.FIELDS.
            writer.a(BottleFeedEvents.AsBottleFeedEvent.FIELDS[0], reminder.typename);
            writer.a((app.graphql.F2.a.f.m.c_2) BottleFeedEvents.AsBottleFeedEvent.FIELDS[1], (Object) reminder.id);
            writer.a(BottleFeedEvents.AsBottleFeedEvent.FIELDS[2], reminder.activityType.name());
            writer.a((app.graphql.F2.a.f.m.c_2) BottleFeedEvents.AsBottleFeedEvent.FIELDS[3], (Object) reminder.eventTime);
            writer.a(BottleFeedEvents.AsBottleFeedEvent.FIELDS[4], reminder.reminderId);
            writer.a(BottleFeedEvents.AsBottleFeedEvent.FIELDS[5], reminder.volume);
            writer.a(BottleFeedEvents.AsBottleFeedEvent.FIELDS[6], reminder.notes);
          }
        }
