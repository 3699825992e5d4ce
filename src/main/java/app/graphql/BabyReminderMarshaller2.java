/*
 * Serializes one created reminder into a response writer. Each value comes from a BabyReminder and
 * is paired with the field descriptor at the same index in BabyReminder.FIELDS, so the indices
 * here must follow that array's order.
 */
package app.graphql;

import app.baby.Weekday;
import app.graphql.CreateBabyRemindersMutation.BabyReminder;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a created reminder in FIELDS order; the custom-typed fields go through the CustomTypeField
 * overload.
 */
class BabyReminderMarshaller2 implements ResponseFieldMarshaller {
  final BabyReminder babyReminder;

  BabyReminderMarshaller2(BabyReminder babyReminder) {
    this.babyReminder = babyReminder;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(BabyReminder.FIELDS[0], babyReminder.typename);
    writer.writeCustom((ResponseField.CustomTypeField) BabyReminder.FIELDS[1], (Object) babyReminder.id);
    // A null activity type is written as null and is not dereferenced. Otherwise the enum name is
    // written, which is the form BabyReminderMapper passes to FeedingType.valueOf when reading it
    // back.
    writer.writeString(BabyReminder.FIELDS[2], babyReminder.activityType != null ? babyReminder.activityType.name() : null);
    writer.writeList(BabyReminder.FIELDS[3], babyReminder.setDays, new ResponseWriter.ListWriter() {
      @Override
      public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        // Each day goes out as its enum name. The cast assumes setDays holds only Weekday values,
        // and a null element throws here.
        listItemWriter.writeString(((Weekday) value).name());
      }
    });
    writer.writeBoolean(BabyReminder.FIELDS[4], babyReminder.recurring);
    writer.writeString(BabyReminder.FIELDS[5], babyReminder.eventTime);
    writer.writeCustom((ResponseField.CustomTypeField) BabyReminder.FIELDS[6], (Object) babyReminder.startDate);
    writer.writeString(BabyReminder.FIELDS[7], babyReminder.endDate);
    writer.writeString(BabyReminder.FIELDS[8], babyReminder.note);
  }
}
