package app.graphql;

import app.baby.Weekday;

/**
 * Unlike the event marshallers, activityType is null-checked here because a reminder may carry no
 * type.
 */
class ReminderEventMarshaller implements app.graphql.F2.a.f.o {
        final ReminderEvents.Reminders2 event;

        ReminderEventMarshaller(ReminderEvents.Reminders2 event) {
          this.event = event;
        }

        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          writer.a(ReminderEvents.Reminders2.FIELDS[0], event.typename);
          writer.a((app.graphql.F2.a.f.m.c_2) ReminderEvents.Reminders2.FIELDS[1], (Object) event.id);
          writer.a(ReminderEvents.Reminders2.FIELDS[2], event.activityType != null ? event.activityType.name() : null);
          writer.a(ReminderEvents.Reminders2.FIELDS[3], event.recurring);
          // Each weekday in setDays is written as its enum constant name, so a reader mapping
          // names back with Weekday.valueOf gets the same list.
          writer.a(ReminderEvents.Reminders2.FIELDS[4], event.setDays, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
              listItemWriter.a(((Weekday) item).name());
            }
          });
          writer.a(ReminderEvents.Reminders2.FIELDS[5], event.eventTime);
          // startDate is a custom scalar and goes through the custom-type overload; endDate and
          // eventTime are written as plain strings.
          writer.a((app.graphql.F2.a.f.m.c_2) ReminderEvents.Reminders2.FIELDS[6], (Object) event.startDate);
          writer.a(ReminderEvents.Reminders2.FIELDS[7], event.endDate);
          writer.a(ReminderEvents.Reminders2.FIELDS[8], event.note);
        }
      }
