/*
 * Defines the createNonSmartpump mutation, which sends one optional FeedingActivity under the
 * variable nonsmartpump and reads the reply into a Data holding one NonSmartpumpEvent.
 * CreateNonSmartpumpVariables.marshaller() serializes the request by handing the activity to its
 * own marshaller. Data.CreateNonSmartpumpDataMapper reads the createNonSmartpumpEvent object
 * through FieldReader2. NonSmartpumpEvent.NonSmartpumpEventMapper turns the event's fields into a
 * value object, and Data.marshaller() writes the same shape back out. Data and NonSmartpumpEvent
 * are immutable values that compute their hash code and string form on first use and cache them.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingActivity;
import app.baby.FeedingType;
import app.graphql.util.text.concat.StringConcat;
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateNonSmartpumpMutation implements Mutation<CreateNonSmartpumpMutation.Data, CreateNonSmartpumpMutation.Data, CreateNonSmartpumpMutation.CreateNonSmartpumpVariables> {
  /**
   * This name must equal the operation name declared in queryDocument(), createNonSmartpump.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createNonSmartpump";
    }
  };

  private final CreateNonSmartpumpMutation.CreateNonSmartpumpVariables variables;

  /**
   * There is no null check here: the query declares $nonsmartpump as the nullable
   * NonSmartpumpInput, so a null activity still makes a legal request.
   */
  public CreateNonSmartpumpMutation(FeedingActivity nonsmartpump) {
    variables = new CreateNonSmartpumpMutation.CreateNonSmartpumpVariables(nonsmartpump);
  }

  @Override
  public String operationId() {
    // Fixed identifier tied to this exact mutation text; it must change along with queryDocument().
    return "c21da5d6dd598e05ee3da294d3652ad9f333b4e8d9f1dbef1f2e06f9b6e7c578";
  }

  @Override
  public String queryDocument() {
    // The fields selected here must line up with NonSmartpumpEvent.fields, its mapper and the
    // response marshaller, which all address the same ten entries by index.
    return "mutation createNonSmartpump($nonsmartpump: NonSmartpumpInput) {\n"
      + "  createNonSmartpumpEvent(input: $nonsmartpump) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    reminderId\n"
      + "    leftQuantity\n"
      + "    rightQuantity\n"
      + "    duration\n"
      + "    notes\n"
      + "    isPreviousSession\n"
      + "  }\n"
      + "}";
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the response data type and the wrapped type, so it is returned
    // unchanged.
    return (Data) data;
  }

  @Override
  public CreateNonSmartpumpMutation.CreateNonSmartpumpVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateNonSmartpumpMutation.Data> responseFieldMapper() {
    // A fresh mapper is built per call, and each mapper creates its own NonSmartpumpEventMapper.
    return new Data.CreateNonSmartpumpDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static CreateNonSmartpumpMutation.Builder builder() {
    return new CreateNonSmartpumpMutation.Builder();
  }

  /**
   * Calling build() without setting nonsmartpump gives a mutation whose input is null, which the
   * constructor accepts.
   */
  public static final class Builder {
    private FeedingActivity nonsmartpump;

    Builder() {
    }

    public CreateNonSmartpumpMutation.Builder nonsmartpump(FeedingActivity nonsmartpump) {
      this.nonsmartpump = nonsmartpump;
      return this;
    }

    public CreateNonSmartpumpMutation build() {
      return new CreateNonSmartpumpMutation(nonsmartpump);
    }
  }

  public static final class CreateNonSmartpumpVariables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps the variables in insertion order, and transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final FeedingActivity nonsmartpump;

    CreateNonSmartpumpVariables(FeedingActivity nonsmartpump) {
      this.nonsmartpump = nonsmartpump;
      // The raw input object is stored for valueMap(); when serialized, marshaller() goes through
      // its marshaller instead.
      this.valueMap.put("nonsmartpump", nonsmartpump);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add, replace or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is written as an explicit null object under nonsmartpump rather than
          // being left out.
          writer.writeObject("nonsmartpump", nonsmartpump != null ? nonsmartpump.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * This array has one entry, the createNonSmartpumpEvent object field, filled in by the static
     * block below.
     */
    static final ResponseField[] fields;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    /**
     * Together with hashCodeCache, this lets hashCode() compute the value once and reuse it on
     * later calls.
     */
    private volatile boolean hashCodeComputed;

    final CreateNonSmartpumpMutation.NonSmartpumpEvent nonSmartpumpEvent;

    static {
      ResponseField[] responseFields = new ResponseField[1];
      UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
      // The "input" argument refers to the operation variable nonsmartpump, matching
      // createNonSmartpumpEvent(input: $nonsmartpump) in queryDocument().
      arguments.put("input", StringConcat.mapOf(2, "kind", "Variable", "variableName", "nonsmartpump"));
      // The true flag marks the field as optional, so a reply without an event is accepted and
      // Data then holds null.
      responseFields[0] = ResponseField.forObject("createNonSmartpumpEvent", "createNonSmartpumpEvent", arguments.build(), true,
          Collections.emptyList());
      fields = responseFields;
    }

    public Data(CreateNonSmartpumpMutation.NonSmartpumpEvent nonSmartpumpEvent) {
      this.nonSmartpumpEvent = nonSmartpumpEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as a null object, and any other event is wrapped in
          // ReminderMarshaller7.
          writer.writeObject(fields[0], nonSmartpumpEvent != null ? new ReminderMarshaller7(nonSmartpumpEvent) : null);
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
        // Two Data objects are equal when both events are null or when the events are equal under
        // NonSmartpumpEvent.equals.
        return ((this.nonSmartpumpEvent == null) ? (that.nonSmartpumpEvent == null) : this.nonSmartpumpEvent.equals(that.nonSmartpumpEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // For example, a null event gives h = (1 * 1000003) ^ 0 = 1000003; otherwise the result is
        // 1000003 XOR the event's hash.
        int h = 1;
        h *= 1000003;
        h ^= (nonSmartpumpEvent == null) ? 0 : nonSmartpumpEvent.hashCode();
        // The cache is written before the flag. Because both fields are volatile, a thread that
        // sees hashCodeComputed as true also sees the stored hash, never a leftover 0. Swapping
        // these two lines would break that guarantee.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // The string is built once from a final field, so the cached text never goes stale.
        stringCache = StringConcat.start("Data{createNonSmartpumpEvent=").append(nonSmartpumpEvent).append("}").toString();
      }
      return stringCache;
    }

    public static final class CreateNonSmartpumpDataMapper implements ResponseFieldMapper {
      /**
       * One event mapper is created per data mapper and kept for its lifetime.
       */
      final CreateNonSmartpumpMutation.NonSmartpumpEvent.NonSmartpumpEventMapper mapper = new CreateNonSmartpumpMutation.NonSmartpumpEvent.NonSmartpumpEventMapper();

      @Override
      public Object map(ResponseReader reader) {
        final ResponseField field = fields[0];
        FieldReader2 fieldReader = new FieldReader2(this);
        // The cast means this mapper only works with a RealResponseReader; any other
        // ResponseReader causes a ClassCastException.
        NonSmartpumpEvent event = (NonSmartpumpEvent) ((RealResponseReader) reader).readObject(field, fieldReader);
        return new Data(event);
      }
    }
  }

  public static class NonSmartpumpEvent {
    /**
     * The mapper and marshallers address these entries by index 0 to 9. The boolean after the
     * arguments marks a field optional. It is false for __typename, id, activityType, eventTime,
     * leftQuantity and rightQuantity, and true for reminderId, duration, notes and
     * isPreviousSession.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()),
      ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    private volatile String jsonCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * leftQuantity and rightQuantity are primitives and always hold a number, whereas duration is
     * a boxed Double that may be null.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    public NonSmartpumpEvent(String typename, String id,
        FeedingType activityType, String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration, String notes,
        Boolean isPreviousSession) {
      // The four required reference fields are checked here. A null in any of them makes
      // construction fail, with that field's name in the message.
      Utils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      Utils.checkNotNull((Object) id, (Object) "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      this.eventTime = eventTime;
      // The optional fields are stored without any check, so null is kept as is.
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NonSmartpumpEvent) {
        NonSmartpumpEvent that = (NonSmartpumpEvent) o;
        // Required fields are compared directly because the constructor has guaranteed they are
        // non-null. Optional fields use a null-aware comparison.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)
         && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, using 0 for a null optional
        // field. Equal events therefore always produce equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= activityType.hashCode();
        h *= 1000003;
        h ^= eventTime.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        // As in Data, the hash is stored before the volatile flag is set, so a reader that sees
        // the flag also sees the value.
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (jsonCache == null) {
        // The text is cached on first use and, since every field is final, it stays accurate.
        jsonCache = StringConcat.start("CreateNonSmartpumpEvent{__typename=").append(typename)
          .append(", id=").append(id)
          .append(", activityType=").append(activityType)
          .append(", eventTime=").append(eventTime)
          .append(", reminderId=").append(reminderId)
          .append(", leftQuantity=").append(leftQuantity)
          .append(", rightQuantity=").append(rightQuantity)
          .append(", duration=").append(duration)
          .append(", notes=").append(notes)
          .append(", isPreviousSession=").append(isPreviousSession)
          .append("}").toString();
      }
      return jsonCache;
    }

    public static final class NonSmartpumpEventMapper implements ResponseFieldMapper<NonSmartpumpEvent> {
      @Override
      public CreateNonSmartpumpMutation.NonSmartpumpEvent map(ResponseReader reader) {
        // Each read uses the fields entry at the same index as the declaration, for example
        // fields[5] for leftQuantity.
        final String __typename = ((RealResponseReader) reader).readString(fields[0]);
        final String id = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String activityTypeName = ((RealResponseReader) reader).readString(fields[2]);
        // A null name leaves activityType null, which the constructor then rejects. A name that is
        // not a FeedingType constant makes valueOf throw IllegalArgumentException.
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        // The custom-type value is cast to String, so id and eventTime must come back from the
        // reader as strings.
        final String eventTime = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String reminderId = ((RealResponseReader) reader).readString(fields[4]);
        final double leftQuantity = ((RealResponseReader) reader).readDouble(fields[5]);
        final double rightQuantity = ((RealResponseReader) reader).readDouble(fields[6]);
        final Double duration = ((RealResponseReader) reader).readDouble(fields[7]);
        final String notes = ((RealResponseReader) reader).readString(fields[8]);
        final Boolean isPreviousSession = ((RealResponseReader) reader).readBoolean(fields[9]);
        // Constructor validation runs last, after all ten fields have been read.
        return new CreateNonSmartpumpMutation.NonSmartpumpEvent(__typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }
}
