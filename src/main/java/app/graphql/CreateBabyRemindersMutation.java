/*
 * Defines the createBabyReminders mutation. The caller supplies a list of RecurringEvent inputs,
 * and Variables exposes them as a value map and writes each one through its own marshaller. The
 * fixed query document asks the server to return every field of each created reminder. On the way
 * back, DataMapper reads the createBabyReminders list and BabyReminderMapper turns each element
 * into an immutable BabyReminder, converting enum names with valueOf. Data and BabyReminder can be
 * written out again through their marshallers in the same field order. Both cache toString and
 * hashCode, which is possible because all their content fields are final.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.RecurringEvent;
import app.baby.Weekday;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class CreateBabyRemindersMutation implements Mutation<CreateBabyRemindersMutation.Data, CreateBabyRemindersMutation.Data, CreateBabyRemindersMutation.Variables> {
  /**
   * One constant instance serves every mutation object, and name() returns this same object each
   * time. Its value matches the operation name in queryDocument().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createBabyReminders";
    }
  };

  private final Variables variables;

  /**
   * The list is stored as given, not copied. Later changes made by the caller therefore show in
   * both variables() and the written input.
   */
  public CreateBabyRemindersMutation(List<RecurringEvent> reminders) {
    variables = new Variables(reminders);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever reminders were passed in.
    return "e456e51f097ced08410e1f4ab4a4b1eaaee659d02f0e012c1976367c998c2b56";
  }

  @Override
  public String queryDocument() {
    // The selection order here matches BabyReminder.FIELDS, which the mapper and
    // BabyReminderMarshaller2 index by position. Adding or moving a field means changing the
    // query, that array, the mapper and the marshaller together.
    return "mutation createBabyReminders($reminders: [BabyReminderInput]) {\n"
        + "  createBabyReminders(input: $reminders) {\n"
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new mapper on each call, and each one creates its own BabyReminderMapper for the
    // list items of that response.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // The response data is already the final type, so it is returned unchanged and the cast has no
    // effect.
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the reminders before build(). Calling build() without reminders(...) yields a
   * mutation whose reminders variable is null, which the input marshaller then writes as a null
   * list.
   */
  public static final class Builder {
    private List<RecurringEvent> reminders;

    Builder() {
    }

    public Builder reminders(List<RecurringEvent> reminders) {
      this.reminders = reminders;
      return this;
    }

    public CreateBabyRemindersMutation build() {
      return new CreateBabyRemindersMutation(reminders);
    }
  }

  /**
   * Holds the single reminders input in two forms: the raw list for the marshaller and an
   * insertion-ordered map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final List<RecurringEvent> reminders;

    /**
     * The transient modifier keeps this map out of default Java serialization. It holds the same
     * list reference as the reminders field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<RecurringEvent> reminders) {
      this.reminders = reminders;
      // The value is put even when it is null, so valueMap() always contains the key reminders,
      // possibly mapped to null.
      this.valueMap.put("reminders", reminders);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so a put on the result throws UnsupportedOperationException.
      // The values inside it are the same objects as those held here.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null list is written as a null reminders value, not as an empty array. A non-null
          // list is written in its iteration order, each item through that RecurringEvent's own
          // marshaller, so a null element throws NullPointerException.
          writer.writeList("reminders", Variables.this.reminders != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (RecurringEvent $item : Variables.this.reminders) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }
  }

  /**
   * Root of the response, holding the nullable list found under createBabyReminders.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // Builds the argument map that binds the field's input argument to the $reminders variable,
      // as input -> {kind: Variable, variableName: reminders}. This matches
      // createBabyReminders(input: $reminders) in the query text.
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
      UnmodifiableMapBuilder<String, Object> remindersVariable = new UnmodifiableMapBuilder<String, Object>(2);
      remindersVariable.put("kind", "Variable");
      remindersVariable.put("variableName", "reminders");
      arguments.put("input", remindersVariable.build());
      // The true flag marks the list field as optional, so a response may carry null for it.
      FIELDS = new ResponseField[] {
        ResponseField.forList("createBabyReminders", "createBabyReminders", arguments.build(), true, Collections.emptyList())
      };
    }

    final List<BabyReminder> createBabyReminders;

    /**
     * Caches the string once it is built. Because the field is volatile, other threads see the
     * finished value, and at worst two threads build the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used because 0 is a valid hash value and cannot mark the cache as empty.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(List<BabyReminder> createBabyReminders) {
      this.createBabyReminders = createBabyReminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to BabyReminder and written with BabyReminderMarshaller2, which
          // follows the layout of BabyReminder.FIELDS.
          writer.writeList(FIELDS[0], createBabyReminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(new BabyReminderMarshaller2((BabyReminder) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Data{")
          .append("createBabyReminders=").append(createBabyReminders)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both lists are null, or when the lists are equal element
        // by element through BabyReminder.equals.
        return ((this.createBabyReminders == null) ? (that.createBabyReminders == null) : this.createBabyReminders.equals(that.createBabyReminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null list, h = (1 * 1000003) ^ 0 = 1000003. Otherwise the list's
        // hash is XORed into 1000003. The result is computed once and returned from the cache
        // afterwards.
        int h = 1;
        h *= 1000003;
        h ^= (createBabyReminders == null) ? 0 : createBabyReminders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * This field is package-visible so the item reader classes can reach it, which lets one
       * instance serve every element of a single response.
       */
      final BabyReminder.BabyReminderMapper babyReminderMapper = new BabyReminder.BabyReminderMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the createBabyReminders list, passing this mapper to the item reader so each
        // element is mapped by babyReminderMapper.
        final List<BabyReminder> createBabyReminders = reader.readList(FIELDS[0], new ObjectReader(this));
        return new Data(createBabyReminders);
      }
    }
  }

  /**
   * One created reminder as returned by the server. The fields __typename, id, startDate and
   * endDate are required, and the constructor rejects null for any of them.
   */
  public static class BabyReminder {
    /**
     * The boolean after each pair of names is the optional flag. __typename, id, startDate and
     * endDate are marked required. The id and startDate fields are custom scalars, read and
     * written through the CustomTypeField overloads.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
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

    final FeedingType activityType;

    final List<Weekday> setDays;

    final Boolean recurring;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public BabyReminder(String typename, String id, FeedingType activityType, List<Weekday> setDays,
        Boolean recurring, String eventTime, String startDate, String endDate, String note) {
      // Fails at construction if a required field is null. A response lacking __typename, id,
      // startDate or endDate therefore fails in the mapper and never produces a half-filled
      // reminder.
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
      // Built on the first call and cached afterwards. The prefix is CreateBabyReminder, not the
      // class name.
      if ($toString == null) {
        $toString = new StringBuilder("CreateBabyReminder{")
          .append("__typename=").append(typename).append(", ")
          .append("id=").append(id).append(", ")
          .append("activityType=").append(activityType).append(", ")
          .append("setDays=").append(setDays).append(", ")
          .append("recurring=").append(recurring).append(", ")
          .append("eventTime=").append(eventTime).append(", ")
          .append("startDate=").append(startDate).append(", ")
          .append("endDate=").append(endDate).append(", ")
          .append("note=").append(note)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BabyReminder) {
        BabyReminder that = (BabyReminder) o;
        // Required fields are compared directly because the constructor guarantees they are
        // non-null. For the optional fields, two nulls count as equal.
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
      if (!$hashCodeMemoized) {
        // Each step computes h = (h * 1000003) ^ fieldHash, one field at a time in FIELDS order,
        // with int overflow wrapping as Java defines. A null optional field contributes 0.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class BabyReminderMapper implements ResponseFieldMapper<BabyReminder> {
      @Override
      public BabyReminder map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The id arrives as a custom scalar and is cast to String, so a non-String value from the
        // reader makes this cast throw ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        // A null name stays null. Any other string must exactly match a FeedingType constant name,
        // or valueOf throws IllegalArgumentException.
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final List<Weekday> setDays = reader.readList(FIELDS[3], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            // Each day name must match a Weekday constant exactly. A null item makes valueOf throw
            // NullPointerException.
            return Weekday.valueOf(listItemReader.readString());
          }
        });
        final Boolean recurring = reader.readBoolean(FIELDS[4]);
        final String eventTime = reader.readString(FIELDS[5]);
        final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        // The endDate value is read as a plain string even though the constructor requires it, so
        // a null here fails when the reminder is built.
        final String endDate = reader.readString(FIELDS[7]);
        final String note = reader.readString(FIELDS[8]);
        return new BabyReminder(__typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
      }
    }
  }
}
