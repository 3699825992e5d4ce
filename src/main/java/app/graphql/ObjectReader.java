package app.graphql;

/**
 * Adapts a list-item read into a BabyReminders.Reminder by passing this wrapper to
 * BabyReminderReader.
 */
class ObjectReader implements app.graphql.F2.a.f.p.c_2 {
            final BabyReminders.BabyReminder.Mapper reader;

            ObjectReader(BabyReminders.BabyReminder.Mapper reader) {
              this.reader = reader;
            }

            @Override
            public Object a(app.graphql.F2.a.f.p.b listItemReader) {
              return (BabyReminders.Reminder) listItemReader.a(new BabyReminderReader(this));
            }
          }
