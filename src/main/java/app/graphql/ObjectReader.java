/*
 * Keeps the CreateBabyRemindersMutation DataMapper that created it. read() is called once for each
 * item of a list and casts every result to BabyReminder.
 */
package app.graphql;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Adapts a list-item read into a CreateBabyRemindersMutation.BabyReminder by passing this wrapper to
 * BabyReminderObjectReader.
 */
class ObjectReader implements ResponseReader.ListReader {
            final CreateBabyRemindersMutation.Data.DataMapper reader;

            ObjectReader(CreateBabyRemindersMutation.Data.DataMapper reader) {
              this.reader = reader;
            }

            @Override
            public Object read(ResponseReader.ListItemReader listItemReader) {
              // A ClassCastException follows if the object reader returns anything other than a
              // BabyReminder.
              return (CreateBabyRemindersMutation.BabyReminder) listItemReader.readObject(new BabyReminderObjectReader(this));
            }
          }
