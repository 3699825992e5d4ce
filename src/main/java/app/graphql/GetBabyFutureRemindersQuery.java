/*
 * Describes the getBabyFutureReminders GraphQL query. Given a required baby id, it fetches a list
 * of reminders with their activity type, weekdays, recurrence, time, dates and note. The
 * constructor and Builder both reject a null id before Variables stores it. On a response,
 * Data.DataMapper reads the list through a Reminders1ReaderAdapter that is handed the DataMapper
 * itself, so every item is turned into a Reminder by its shared ReminderMapper. That mapper
 * converts the activity type and weekday strings to FeedingType and Weekday enums, and
 * Data.marshaller() writes the list back through Reminders1Marshaller.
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

public final class GetBabyFutureRemindersQuery implements Query<GetBabyFutureRemindersQuery.Data, GetBabyFutureRemindersQuery.Data, GetBabyFutureRemindersQuery.Variables> {
  /**
   * Query text with $babyId typed ID!. It selects the nine fields that Reminder.FIELDS declares,
   * in the same order.
   */
  public static final String OPERATION_DEFINITION = "query getBabyFutureReminders($babyId: ID!) {\n"
      + "  getBabyFutureReminders(babyId: $babyId) {\n"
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

  /**
   * Returned as-is by operationId() for every instance.
   */
  public static final String OPERATION_ID = "6190824d561f6ee6d46ea7cec845e563290f58e4ab45b84d8c674b5264bcd3eb";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyFutureReminders";
    }
  };

  private final GetBabyFutureRemindersQuery.Variables variables;

  /**
   * A null babyId fails here, so every instance holds a non-null variable; Variables itself does
   * no check.
   */
  public GetBabyFutureRemindersQuery(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new GetBabyFutureRemindersQuery.Variables(babyId);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public GetBabyFutureRemindersQuery.Data wrapData(GetBabyFutureRemindersQuery.Data data) {
    return (GetBabyFutureRemindersQuery.Data) data;
  }

  @Override
  public ResponseFieldMapper<GetBabyFutureRemindersQuery.Data> responseFieldMapper() {
    return new GetBabyFutureRemindersQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public GetBabyFutureRemindersQuery.Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    Variables(String babyId) {
      this.babyId = babyId;
      // The key matches the $babyId name in OPERATION_DEFINITION and the variableName in
      // Data.FIELDS.
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID! variable is written with writeString, so the id is sent as its plain string
          // value.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  public static final class Builder {
    private String babyId;

    Builder() {
    }

    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyFutureRemindersQuery build() {
      // Checked here as well, so a Builder without setBabyId fails at build().
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyFutureRemindersQuery(babyId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable list field whose babyId argument is bound to the babyId variable; both the
     * marshaller and DataMapper use it as FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("getBabyFutureReminders", "getBabyFutureReminders", new UnmodifiableMapBuilder<String, Object>(1)
        .put("babyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "babyId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no list; equals and hashCode treat null as its own value.
     */
    final List<Reminder> reminders;

    private volatile String memoizedToString;

    private volatile int memoizedHashCode;

    private volatile boolean hashCodeMemoized;

    public Data(List<Reminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], Data.this.reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter writer) {
              // The cast holds because reminders is a List<Reminder>; each item is written through
              // its own Reminders1Marshaller.
              writer.writeObject(new Reminders1Marshaller(((Reminder) item)));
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
        return ((this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Worked value: an empty list hashes to 1 by the List contract, giving 1000003 ^ 1 =
        // 1000002, while a null list gives 1000003.
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        memoizedHashCode = h;
        hashCodeMemoized = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Data{"
          + "getBabyFutureReminders=" + reminders
          + "}";
      }
      return memoizedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Kept on the DataMapper so the adapter created in map() can reach one ReminderMapper for
       * every item, as CreateBabyReminderFieldReader does through dataMapper.reminderFieldMapper.
       */
      final GetBabyFutureRemindersQuery.Reminder.ReminderMapper reminderFieldMapper = new GetBabyFutureRemindersQuery.Reminder.ReminderMapper();

      @Override
      public GetBabyFutureRemindersQuery.Data map(ResponseReader reader) {
        // Passing this gives Reminders1ReaderAdapter access to reminderFieldMapper for each list
        // item.
        return new GetBabyFutureRemindersQuery.Data(reader.readList(FIELDS[0], new Reminders1ReaderAdapter(this)));
      }
    }
  }

  public static class Reminder {
    /**
     * Field order is fixed because ReminderMapper reads indexes 0 to 8. The boolean in each entry
     * says whether the field may be null, so __typename, id, startDate and endDate are required.
     */
    final static ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    /**
     * Parsed from the response string with FeedingType.valueOf; null when the server sends none.
     */
    final FeedingType activityType;

    /**
     * Days arrive as strings and are turned into Weekday values; the list itself may be null.
     */
    final List<Weekday> setDays;

    final Boolean recurring;

    final String eventTime;

    /**
     * Read through the AWSDATE custom type yet stored as a String; endDate, by contrast, is read
     * as a plain string.
     */
    final String startDate;

    final String endDate;

    final String note;

    private volatile String memoizedToString;

    private volatile int memoizedHashCode;

    private volatile boolean hashCodeMemoized;

    public Reminder(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.setDays = setDays;
      this.recurring = recurring;
      this.eventTime = eventTime;
      // startDate and endDate are required here, matching their false optional flags in FIELDS,
      // while activityType, setDays, recurring, eventTime and note may be null.
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reminder) {
        Reminder that = (Reminder) o;
        // Required fields are compared directly; each optional field counts as equal when both
        // sides are null.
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
      // Runs the same chain over all nine fields in FIELDS order: multiply by 1000003, then XOR
      // the field's hash, using 0 for a null optional field. Hashing the same fields that equals
      // compares keeps equal reminders with equal hashes.
      if (!hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
        h *= 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h *= 1000003;
        h ^= (eventTime == null) ? 0 : eventTime.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        memoizedHashCode = h;
        hashCodeMemoized = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        // Built once; since every field is final, later calls return the same cached string.
        memoizedToString = "GetBabyFutureReminder{"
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
      return memoizedToString;
    }

    public static final class ReminderMapper implements ResponseFieldMapper<Reminder> {
      @Override
      public Reminder map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = reader.readString(FIELDS[2]);
        // FeedingType.valueOf throws IllegalArgumentException for a name that is not in the enum,
        // so an unknown activity type fails the whole mapping; a null string stays null.
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final List<Weekday> setDays = reader.readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader reader) {
            // Weekday.valueOf needs an exact enum name; an unknown day throws
            // IllegalArgumentException and ends the read.
            return Weekday.valueOf(reader.readString());
          }
        });
        final Boolean recurring = reader.readBoolean(FIELDS[4]);
        final String eventTime = reader.readString(FIELDS[5]);
        // Read as a custom type because FIELDS[6] was built with CustomType.AWSDATE; the value is
        // still taken as a String.
        final String startDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        // A null endDate gets through this read but is rejected by the Reminder constructor, since
        // the field is marked non-null.
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        return new Reminder(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }
}
