/*
 * Defines the getBabyRemindersOnDate GraphQL query, which asks for the reminders of one baby on
 * one date and reads back a list of reminder records. Both required variables are null-checked in
 * the Builder and in the constructor, stored in an insertion-ordered map and written as strings by
 * Variables.marshaller(). A fresh Data.Mapper parses each response, reading the
 * getBabyRemindersOnDate list through a SettingsMapper built around itself, so elements become
 * GetBabyRemindersOnDate values via that mapper's element mapper. Data can be written back with
 * one SettingsMarshaller per element, and both value types cache toString and hashCode.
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

public final class GetBabyRemindersQuery3 implements Query<GetBabyRemindersQuery3.Data, GetBabyRemindersQuery3.Data, GetBabyRemindersQuery3.Variables> {
    /**
     * The selection order matches GetBabyRemindersOnDate.FIELDS index for index, and Mapper.map
     * reads by those indexes; the babyId and date arguments are bound to the variables of the same
     * names.
     */
    public static final String QUERY_DOCUMENT = "query getBabyRemindersOnDate($babyId: ID!, $date: AWSDateTime!) {\n"
      + "  getBabyRemindersOnDate(babyId: $babyId, date: $date) {\n"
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

  public static final String OPERATION_ID = "b5aa78c81e545a5c0615962d1492e9436ac525816e9c4555c3be7246f82d3b05";

  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "getBabyRemindersOnDate";
    }
  };

  private final Variables variables;

  /**
   * Both values are required; a null throws NullPointerException here with the named message
   * before any Variables exist.
   */
  public GetBabyRemindersQuery3(String babyId, String date) {
    Utils.checkNotNull(babyId, "babyId == null");
    Utils.checkNotNull(date, "date == null");
    variables = new Variables(babyId, date);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Query data and wrapped data share one type, so the parsed Data is returned as is.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String babyId;

    private String date;

    Builder() {
    }

    public Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public Builder date(String date) {
      this.date = date;
      return this;
    }

    /**
     * Repeats the constructor's null checks, so a missing babyId or date fails at build() with the
     * same message.
     */
    public GetBabyRemindersQuery3 build() {
      Utils.checkNotNull(babyId, "babyId == null");
      Utils.checkNotNull(date, "date == null");
      return new GetBabyRemindersQuery3(babyId, date);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Keeps babyId before date, the same order the marshaller writes them; valueMap() returns only
     * a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    private final String date;

    Variables(String babyId, String date) {
      this.babyId = babyId;
      this.date = date;
      this.valueMap.put("babyId", babyId);
      this.valueMap.put("date", date);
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
          // Both values go out as plain strings, including date, which QUERY_DOCUMENT declares as
          // AWSDateTime, so the caller supplies date already in its final string form.
          writer.writeString("babyId", babyId);
          writer.writeString("date", date);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional list field whose arguments bind date and babyId to the variables of those
     * names; the argument map is built date first, the reverse of valueMap's order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("getBabyRemindersOnDate", "getBabyRemindersOnDate", new UnmodifiableMapBuilder<String, Object>(2)
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
          .build())
        .put("babyId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "babyId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Kept by reference and may be null; equals and hashCode both handle the null case.
     */
    final List<GetBabyRemindersOnDate> getBabyRemindersOnDate;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(List<GetBabyRemindersOnDate> getBabyRemindersOnDate) {
      this.getBabyRemindersOnDate = getBabyRemindersOnDate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object through a SettingsMarshaller; the list
          // reference, null included, is passed to the writer unchanged.
          writer.writeList(FIELDS[0], getBabyRemindersOnDate, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new SettingsMarshaller((GetBabyRemindersOnDate) item));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Computed once and reused, so the text reflects the list contents at the first call.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getBabyRemindersOnDate=" + getBabyRemindersOnDate
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.getBabyRemindersOnDate == null) ? (that.getBabyRemindersOnDate == null) : this.getBabyRemindersOnDate.equals(that.getBabyRemindersOnDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: a null list gives 1 * 1000003 XOR 0 = 1000003; a non-null list XORs its hash
      // into 1000003. hashCodeComputed is set after cachedHashCode, so a thread that reads the
      // flag as true also sees the stored value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (getBabyRemindersOnDate == null) ? 0 : getBabyRemindersOnDate.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper; the SettingsMapper built in map() receives this mapper, and
       * element reading reaches this field through it, so one list is parsed with a single element
       * mapper.
       */
      final GetBabyRemindersOnDate.Mapper getBabyRemindersOnDateFieldMapper = new GetBabyRemindersOnDate.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        return new Data(reader.readList(FIELDS[0], new SettingsMapper(this)));
      }
    }
  }

  public static class GetBabyRemindersOnDate {
    /**
     * Indexes 0 to 8 are fixed by Mapper.map; __typename, id, startDate and endDate are
     * non-optional and also null-checked by the constructor, while id and startDate are read as ID
     * and AWSDATE custom types.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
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
     * Rejects a null typename, id, startDate or endDate with NullPointerException; the five
     * nullable values are stored as given, setDays by reference.
     */
    public GetBabyRemindersOnDate(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = activityType;
      this.setDays = setDays;
      this.recurring = recurring;
      this.eventTime = eventTime;
      this.startDate = Utils.checkNotNull(startDate, "startDate == null");
      this.endDate = Utils.checkNotNull(endDate, "endDate == null");
      this.note = note;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "GetBabyRemindersOnDate{"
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
      if (o instanceof GetBabyRemindersOnDate) {
        GetBabyRemindersOnDate that = (GetBabyRemindersOnDate) o;
        // The four required fields are compared without null checks because the constructor
        // guarantees they are non-null; each nullable field matches when both sides are null or
        // equal.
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
      // Folds nine fields in declaration order: multiply by 1000003, then XOR the field's hash,
      // using 0 for a null nullable field; int overflow wraps. The first step yields 1000003 ^
      // typename.hashCode().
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

    public static final class Mapper implements ResponseFieldMapper<GetBabyRemindersOnDate> {
      @Override
      public GetBabyRemindersOnDate map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = reader.readString(FIELDS[2]);
        // Null stays null; any other string must be an exact FeedingType constant name, or valueOf
        // throws IllegalArgumentException and aborts the whole element.
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final List<Weekday> setDays = reader.readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader listItemReader) {
            // Each day string must be a non-null Weekday constant name, since valueOf throws on
            // null or on an unknown name.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final Boolean recurring = reader.readBoolean(FIELDS[4]);
        final String eventTime = reader.readString(FIELDS[5]);
        final String startDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        // endDate is a plain string, not a custom type like startDate, but a null still fails in
        // the constructor.
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        return new GetBabyRemindersOnDate(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }
}
