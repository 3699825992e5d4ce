/*
 * Defines the getBabyRecurringReminders GraphQL query for the Apollo client, parameterised by a
 * single required babyId. responseFieldMapper() supplies a QueryDataMapper. That mapper reads the
 * top-level list through CreateSmartpumpFieldMapper, and each list item is turned into a Reminder
 * by ReminderMapper, which reads by index from Reminder.FIELDS. QueryData.marshaller() walks the
 * same list in the other direction, writing each Reminder through CreateSmartpumpDataWriter.
 * Reminder and QueryData are value objects whose toString and hashCode are computed once and then
 * cached.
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetBabyRemindersQuery2 implements Query<GetBabyRemindersQuery2.QueryData, GetBabyRemindersQuery2.QueryData, GetBabyRemindersQuery2.QueryVariables> {
  /**
   * Fixed identifier returned by operationId(). It is a constant alongside the query text and is
   * not derived from it at runtime.
   */
  public static final String OPERATION_ID = "37efe0ed4f30f35a15b10567ea1be733d36e090a97b6e64a99e2ef1b7755be6b";

  /**
   * The selection set lists the same nine fields, in the same order, as Reminder.FIELDS. The
   * babyId variable is declared non-null (ID!), matching the constructor's check.
   */
  public static final String QUERY_DOCUMENT = "query getBabyRecurringReminders($babyId: ID!) {\n"
      + "  getBabyRecurringReminders(babyId: $babyId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    recurring\n"
      + "    setDays\n"
      + "    eventTime\n"
      + "    startDate\n"
      + "    endDate\n"
      + "    note\n"
      + "  }\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyRecurringReminders";
    }
  };

  private final QueryVariables variables;

  /**
   * Rejects a null babyId up front, so variables() never carries a null id.
   */
  public GetBabyRemindersQuery2(String babyId) {
    Utils.checkNotNull(babyId, "babyId == null");
    variables = new QueryVariables(babyId);
  }

  public static QueryBuilder builder() {
    return new QueryBuilder();
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public QueryVariables variables() {
    return variables;
  }

  /**
   * A new mapper is built on each call, and each one carries its own ReminderMapper.
   */
  @Override public ResponseFieldMapper<QueryData> responseFieldMapper() {
    return new QueryData.QueryDataMapper();
  }

  /**
   * Narrows the generic response data to QueryData; any other Operation.Data type fails with a
   * ClassCastException.
   */
  @Override public QueryData wrapData(QueryData data) {
    return (QueryData) data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static class Reminder {
    /**
     * Field descriptors in the order ReminderMapper reads them, so reordering this array changes
     * which response key feeds which constructor argument. The fourth argument flags a field
     * optional; only __typename, id, startDate and endDate are false, matching the constructor's
     * null checks.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final Boolean recurring;

    final List<Weekday> setDays;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    /**
     * Filled lazily by toString(); volatile so a cached string written by one thread is visible to
     * others.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    /**
     * Separate flag for cachedHashCode, because 0 is a legitimate hash and cannot also mean "not
     * yet computed".
     */
    private volatile boolean hashCodeComputed;

    public Reminder(String typename, String id, FeedingType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime, String startDate, String endDate,
        String note) {
      // __typename, id, startDate and endDate are required. The other five may be null, and equals
      // and hashCode handle null for exactly those five.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    public FeedingType activityType() {
      return this.activityType;
    }

    public Boolean recurring() {
      return this.recurring;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; concurrent first calls may each build an
      // equal string.
      if (cachedToString == null) {
        cachedToString = "GetBabyRecurringReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "recurring=" + recurring + ", "
          + "setDays=" + setDays + ", "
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
      if (o instanceof Reminder) {
        Reminder that = (Reminder) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. An optional field matches when both sides are null or both are equal.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
         && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
         && (this.startDate.equals(that.startDate))
         && (this.endDate.equals(that.endDate))
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each round multiplies the running value by 1000003 and XORs in the next field's hash. A
        // null field contributes 0, so it still shifts the result through the multiplication.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h *= 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
        h *= 1000003;
        h ^= (eventTime == null) ? 0 : eventTime.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        // The hash is stored before the volatile flag is set, so any thread that reads
        // hashCodeComputed as true also sees the stored value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ReminderMapper implements ResponseFieldMapper<Reminder> {
      @Override
      public Reminder map(ResponseReader reader) {
        // The cast requires Apollo's RealResponseReader; any other ResponseReader implementation
        // fails with ClassCastException.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = responseReader.readString(FIELDS[2]);
        final Boolean recurring = responseReader.readBoolean(FIELDS[3]);
        // Each element goes through Weekday.valueOf, so a day string that does not exactly name a
        // Weekday constant throws IllegalArgumentException.
        final List<Weekday> setDays = responseReader.readList(FIELDS[4], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader item) {
            return Weekday.valueOf(item.readString());
          }
        });
        final String eventTime = responseReader.readString(FIELDS[5]);
        final String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = responseReader.readString(FIELDS[7]);
        final String note = responseReader.readString(FIELDS[8]);
        // activityType is converted only when present, so a missing value stays null instead of
        // reaching FeedingType.valueOf. A response missing __typename, id, startDate or endDate is
        // rejected by the constructor's checks.
        return new Reminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  public static class QueryData implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // The "babyId" argument is bound to the operation variable of the same name
      UnmodifiableMapBuilder<String, Object> babyIdVariable = new UnmodifiableMapBuilder<String, Object>(2);
      babyIdVariable.put("kind", "Variable");
      babyIdVariable.put("variableName", "babyId");
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
      arguments.put("babyId", babyIdVariable.build());
      // The only response field is an optional list, so reminders may be null; equals and hashCode
      // allow for that.
      FIELDS = new ResponseField[] {
        ResponseField.forList("getBabyRecurringReminders", "getBabyRecurringReminders", arguments.build(), true, Collections.emptyList())
      };
    }

    final List<Reminder> reminders;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public QueryData(List<Reminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Every item is cast to Reminder, so the list must hold only Reminder instances; each
          // one is written as a nested object.
          writer.writeList(FIELDS[0], reminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new CreateSmartpumpDataWriter((Reminder) item));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getBabyRecurringReminders=" + reminders
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryData) {
        QueryData that = (QueryData) o;
        return (this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // With a null list, h becomes 1 × 1000003 = 1000003, XORed with 0, so hashCode() returns
        // 1000003.
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class QueryDataMapper implements ResponseFieldMapper<QueryData> {
      /**
       * ReminderMapper has no state, so this one instance can map every item in the list.
       */
      final Reminder.ReminderMapper reminderMapper = new Reminder.ReminderMapper();

      @Override
      public QueryData map(ResponseReader reader) {
        // Each list item is read through CreateSmartpumpFieldMapper, which uses this mapper's
        // reminderMapper.
        final List<Reminder> reminders = ((RealResponseReader) reader).readList(FIELDS[0], new CreateSmartpumpFieldMapper(this));
        // The list is stored exactly as it was read; a null is not replaced by an empty list.
        return new QueryData(reminders);
      }
    }
  }

  /**
   * Builder that helps create a configured instance
   */
  public static final class QueryBuilder {
    private String babyId;

    QueryBuilder() {
    }

    public QueryBuilder setBabyId(String babyId) {
      // Returns this so calls can be chained. A null value is accepted here and rejected only when
      // build() runs.
      this.babyId = babyId;
      return this;
    }

    public GetBabyRemindersQuery2 build() {
      // Throws if setBabyId was never called or was given null, before any query object is
      // created.
      Utils.checkNotNull(babyId, "babyId == null");
      return new GetBabyRemindersQuery2(babyId);
    }
  }

  public static final class QueryVariables extends Operation.Variables {
    private final String babyId;

    /**
     * Transient and filled once in the constructor; LinkedHashMap keeps the keys in insertion
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    QueryVariables(String babyId) {
      this.babyId = babyId;
      {
        valueMap.put("babyId", babyId);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes babyId as a plain string input under the same key that valueMap uses.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }
}
