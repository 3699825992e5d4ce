/*
 * Defines a GraphQL query for the reminders on one date. It holds the required date as variables,
 * supplies the query text and its identifier, and turns the response into Data holding a list of
 * Reminder values. Parsing runs from responseFieldMapper() to Data.DataMapper, which reads the
 * list through ListReader and ListItemReader into the DataMapper's one Reminder.Mapper; that
 * mapper reads fields by their index in RESPONSE_FIELDS. Data writes itself back out with
 * ReminderMarshaller2 for each item. Data and Reminder compute hashCode and toString once and
 * cache them, which is sound only because every field they use is final.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetUserRemindersOnDateQuery implements Query<GetUserRemindersOnDateQuery.Data, GetUserRemindersOnDateQuery.Data, GetUserRemindersOnDateQuery.Variables> {
  /**
   * One shared instance, returned by name() for every query object.
   */
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      // This name must match the operation name inside the query text returned by queryDocument().
      return "getUserReminderOnDate";
    }
  };

  private final GetUserRemindersOnDateQuery.Variables variables;

  /**
   * A null date is rejected here, before any Variables object exists, so variables() never returns
   * a holder with a null date.
   */
  public GetUserRemindersOnDateQuery(String date) {
    Utils.checkNotNull((Object) date, (Object) "date == null");
    variables = new GetUserRemindersOnDateQuery.Variables(date);
  }

  /**
   * Alternative to the constructor; build() applies the same null check.
   */
  public static GetUserRemindersOnDateQuery.Builder builder() {
    return new GetUserRemindersOnDateQuery.Builder();
  }

  @Override
  public String operationId() {
    // A fixed identifier paired with the query text; change it whenever queryDocument() changes or
    // the two will disagree.
    return "427ef13c1270f887554449025c4c29d8b14ab19fcfee13987784e8505693b955";
  }

  @Override
  public String queryDocument() {
    // The selection lists the same nine fields in the same order as Reminder.RESPONSE_FIELDS, and
    // $date is declared non-null (the trailing !), which matches the null check on date.
    return "query getUserReminderOnDate($date: AWSDateTime!) {\n"
        + "  getUserRemindersOnDate(date: $date) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    activityType\n"
        + "    setDays\n"
        + "    recurring\n"
        + "    eventTime\n"
        + "    startDate\n"
        + "    endDate\n"
        + "    note\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Data wrapData(Data data) {
    // Returns the parsed Data as it is; the cast changes nothing because the parsed type and the
    // wrapped type are the same class.
    return (Data) data;
  }

  @Override public GetUserRemindersOnDateQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a new mapper on each call, so each parse gets its own Reminder.Mapper through that
    // DataMapper.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in insertion order. valueMap() hands out a read-only view, so
     * callers cannot change the stored variable.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String date;

    Variables(String date) {
      this.date = date;
      // The key "date" must equal both the $date variable in the query text and the name the
      // marshaller writes.
      valueMap.put("date", date);
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Sends the date as a plain string under the same name that valueMap() uses.
          writer.writeString("date", date);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the top-level list. Its argument map binds the field's date argument
     * to the query variable named date, and the true flag makes the list itself nullable.
     */
    static final ResponseField[] QUERY_FIELDS = {
        ResponseField.forList("getUserRemindersOnDate", "getUserRemindersOnDate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
         .build()).build(), true, Collections.emptyList())
    };

    /**
     * Can be null when the server returns no list, because the field is declared nullable; equals,
     * hashCode and toString all allow for that.
     */
    final List<Reminder> reminders;

    private volatile String cachedToString;

    /**
     * A separate computed flag lets a hash of 0 be cached like any other value; otherwise a zero
     * hash would be recomputed on every call.
     */
    private volatile int cachedHashCode;
    private volatile boolean hashCodeComputed;

    public Data(List<Reminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list under the same descriptor the mapper reads it from. Each element is
          // cast to Reminder, so the list must hold only Reminder objects.
          writer.writeList(QUERY_FIELDS[0], reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object object, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new ReminderMarshaller2(((Reminder) object)));
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe: two Data objects with null lists are equal, and a null list never equals a
        // non-null one.
        return ((this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked case: when reminders is null, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getUserRemindersOnDate=" + reminders
          + "}";
      }
      return cachedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper. ListItemReader reaches it through ListReader.source, so every
       * list item reuses this one mapper.
       */
      final GetUserRemindersOnDateQuery.Reminder.Mapper reminderMapper = new GetUserRemindersOnDateQuery.Reminder.Mapper();

      @Override
      public Data map(ResponseReader p) {
        // ListReader wraps this mapper, which gives the per-item readers access to reminderMapper.
        return new Data(p.readList(QUERY_FIELDS[0], new ListReader(this)));
      }
    }
  }

  public static class Reminder {
    /**
     * Mapper reads these entries by index, 0 to 8, so their order must match the query's
     * selection. The four entries with a false nullable flag (__typename, id, startDate, endDate)
     * are the four the constructor null-checks. id and startDate are custom scalars, read with
     * readCustomType.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    /**
     * Parsed from the response string by enum name; null when the server sends no value.
     */
    final FeedingType activityType;

    final List<Weekday> setDays;

    final Boolean recurring;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String cachedToString;

    private volatile int cachedHashCode;
    private volatile boolean hashCodeComputed;

    /**
     * Only typename, id, startDate and endDate must be non-null; the other five may be null, which
     * matches their nullable flags.
     */
    public Reminder(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
      Utils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      Utils.checkNotNull((Object) id, (Object) "id == null");
      this.id = id;
      this.activityType = activityType;
      this.setDays = setDays;
      this.recurring = recurring;
      this.eventTime = eventTime;
      Utils.checkNotNull((Object) startDate, (Object) "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull((Object) endDate, (Object) "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetUserRemindersOnDate{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "setDays=" + setDays + ", "
          + "recurring=" + recurring + ", "
          + "eventTime=" + eventTime + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "note=" + note
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserRemindersOnDateQuery.Reminder) {
        GetUserRemindersOnDateQuery.Reminder that = (GetUserRemindersOnDateQuery.Reminder) o;
        // The four required fields are compared directly, since the constructor guarantees they
        // are non-null; the nullable ones use null-safe checks.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and then XORs in the next field's hash.
      // A null field adds 0, so field order changes the result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
        h *= 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h *= 1000003;
        h ^= (eventTime == null) ? 0 : eventTime.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetUserRemindersOnDateQuery.Reminder> {
      @Override
      public GetUserRemindersOnDateQuery.Reminder map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The custom-scalar value comes back as an Object; the cast assumes the ID mapping yields
        // a String and throws ClassCastException otherwise.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[1]);
        String activityType = reader.readString(RESPONSE_FIELDS[2]);
        // A null string stays null. A name that matches no FeedingType constant makes valueOf
        // throw IllegalArgumentException and aborts the whole mapping.
        final FeedingType activityType1 = activityType != null ? FeedingType.valueOf(activityType) : null;
        final List<Weekday> setDays = reader.readList(RESPONSE_FIELDS[3], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader listItemReader) {
            // Each item string must exactly match a Weekday constant name. A null item throws,
            // because Enum.valueOf rejects a null name.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final Boolean recurring = reader.readBoolean(RESPONSE_FIELDS[4]);
        final String eventTime = reader.readString(RESPONSE_FIELDS[5]);
        final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) RESPONSE_FIELDS[6]);
        // Read as a plain string, unlike startDate, which goes through the AWSDATE custom-scalar
        // path.
        final String endDate = reader.readString(RESPONSE_FIELDS[7]);
        final String note = reader.readString(RESPONSE_FIELDS[8]);
        // The constructor repeats the non-null checks, so a missing required field fails here
        // rather than later.
        return new GetUserRemindersOnDateQuery.Reminder(__typename, id, activityType1, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }

  public static final class Builder {
    /**
     * Stays null until date(...) or setDate(...) is called.
     */
    private String date;

    Builder() {
    }

    public GetUserRemindersOnDateQuery.Builder date(String date) {
      this.date = date;
      return this;
    }

    public GetUserRemindersOnDateQuery build() {
      // Checks here first so that a missing date fails at build() with the builder's message; the
      // constructor then checks again.
      Utils.checkNotNull((Object) date, (Object) "date == null");
      return new GetUserRemindersOnDateQuery(date);
    }

    /** The same as {@link #date(String)}. */
    public GetUserRemindersOnDateQuery.Builder setDate(String date) {
      return date(date);
    }
  }
}
