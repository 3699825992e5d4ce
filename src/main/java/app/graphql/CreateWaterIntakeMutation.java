/*
 * Defines the createWaterIntake GraphQL mutation: it holds the input event as a variable, supplies
 * the query text, and turns the reply into Data holding one CreateWaterIntakeEvent. A caller
 * builds the mutation directly or through Builder, takes variables() for the value map and input
 * marshaller, then uses responseFieldMapper() to read the reply. Data.Mapper reads the top-level
 * object through FieldReader, which calls back into CreateWaterIntakeEvent.Mapper. Data and
 * CreateWaterIntakeEvent are immutable after construction, which lets both cache toString and
 * hashCode. Positions in each FIELDS array are shared by readers and writers, so they must stay in
 * step.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingEvent;
import app.baby.FeedingType;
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
import java.util.Map;

public final class CreateWaterIntakeMutation implements Mutation<CreateWaterIntakeMutation.Data, CreateWaterIntakeMutation.Data, CreateWaterIntakeMutation.Variables> {
  /**
   * One shared name instance serves every mutation object, since the name never depends on the
   * variables.
   */
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "createWaterIntake";
    }
  };

  private final Variables variables;

  /**
   * The input is wrapped at once into Variables; a null input is accepted and is sent as a null
   * waterIntake value.
   */
  public CreateWaterIntakeMutation(FeedingEvent input) {
      this.variables = new Variables(input);
  }

  /**
   * Returns a fixed identifier string that does not depend on the variables or on queryDocument at
   * run time.
   */
  @Override public String operationId() {
    return "7a791174d028948ed26aefa840828805eab1f109418d6a03905fcc19f038c692";
  }

  /**
   * The $waterIntake name here must match the key used in Variables and the variableName in
   * Data.FIELDS, and the selected fields appear in the same order as
   * CreateWaterIntakeEvent.FIELDS.
   */
  @Override public String queryDocument() {
    return "mutation createWaterIntake($waterIntake: WaterIntakeInput) {\n"
      + "  createWaterIntakeEvent(input: $waterIntake) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    volume\n"
      + "    reminderId\n"
      + "    notes\n"
      + "    glassCount\n"
      + "    bottleCount\n"
      + "    sodaWaterCount\n"
      + "    bottle1ltCount\n"
      + "  }\n"
      + "}";
  }

  /**
   * The operation's data type and wrapped type are both Data, so the parsed result is returned
   * unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made per call, and each one holds its own nested event mapper.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override public OperationName name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder only collects the input; build does not check it, so an unset input yields a mutation
   * whose variable is null.
   */
  public static final class Builder {
      private FeedingEvent input;

      Builder() {
      }

      public Builder setInput(FeedingEvent input) {
          this.input = input;
          return this;
      }

      public CreateWaterIntakeMutation build() {
          return new CreateWaterIntakeMutation(input);
      }
  }

  /**
   * Variables keeps the input twice: as the field the marshaller serializes, and as the only entry
   * of the value map under the key waterIntake.
   */
  public static final class Variables extends Operation.Variables {
    private final FeedingEvent waterIntakeInput;
    /**
     * The map is transient, so Java serialization of this object leaves it out, and callers see it
     * only through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(FeedingEvent input) {
        this.waterIntakeInput = input;
        this.valueMap.put("waterIntake", input);
    }

    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            // The input serializes itself through its own marshaller; when the input is null, a
            // null object is written instead of calling into it.
            writer.writeObject("waterIntake", waterIntakeInput != null ? waterIntakeInput.marshaller() : null);
        }
      };
    }
  }

  /**
   * Parsed top-level reply; its single field may be null because FIELDS marks
   * createWaterIntakeEvent as optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the variable waterIntake, mirroring
     * createWaterIntakeEvent(input: $waterIntake) in the query text.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("createWaterIntakeEvent", "createWaterIntakeEvent", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "waterIntake").build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateWaterIntakeEvent createWaterIntakeEvent;

    /**
     * These volatile fields cache toString and hashCode, which works because
     * createWaterIntakeEvent is final, so a cached value never goes stale.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(CreateWaterIntakeEvent createWaterIntakeEvent) {
      this.createWaterIntakeEvent = createWaterIntakeEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
            // A null event writes a null object; otherwise CreateWaterIntakeEventWriter emits the
            // nested fields.
            writer.writeObject(FIELDS[0], createWaterIntakeEvent != null ? new CreateWaterIntakeEventWriter(createWaterIntakeEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "createWaterIntakeEvent=" + createWaterIntakeEvent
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
        // Two Data objects are equal when both events are null, or when the events are equal by
        // CreateWaterIntakeEvent.equals.
        return ((this.createWaterIntakeEvent == null) ? (that.createWaterIntakeEvent == null) : this.createWaterIntakeEvent.equals(that.createWaterIntakeEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeComputed records completion separately, so a hash that happens to be 0 is still
      // cached. Example: with a null event, h becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 =
      // 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createWaterIntakeEvent == null) ? 0 : createWaterIntakeEvent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every map call; FieldReader
       * reaches it through this field.
       */
      final CreateWaterIntakeEvent.Mapper createWaterIntakeEventFieldMapper = new CreateWaterIntakeEvent.Mapper();

      @Override public Data map(ResponseReader reader) {
        // readObject hands the nested reader to FieldReader, which delegates to
        // createWaterIntakeEventFieldMapper; the cast holds because that mapper returns
        // CreateWaterIntakeEvent.
        final CreateWaterIntakeEvent createWaterIntakeEvent = (CreateWaterIntakeEvent) reader.readObject(FIELDS[0], new FieldReader(this));
        return new Data(createWaterIntakeEvent);
      }
    }
  }

  public static class CreateWaterIntakeEvent {
    /**
     * Positions 0 to 10 are read in Mapper and written in CreateWaterIntakeEventWriter by index,
     * so inserting or reordering entries shifts every later field. The boolean after the arguments
     * marks optional fields: the first four are required and the rest may be null.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("glassCount", "glassCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    /**
     * Held as the FeedingType enum; on the wire it is the constant's name.
     */
    final FeedingType activityType;

    final String eventTime;

    final Double volume;

    final String reminderId;

    final String notes;

    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * The four required fields go through Utils.checkNotNull, matching the non-optional entries in
     * FIELDS; the seven optional values are stored as given, including null.
     */
    public CreateWaterIntakeEvent(String typename, String id, FeedingType activityType,
    		String eventTime, Double volume, String reminderId, String notes, Integer glassCount,
                                  Integer bottleCount, Integer sodaWaterCount, Integer bottle1ltCount) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.volume = volume;
      this.reminderId = reminderId;
      this.notes = notes;
      this.glassCount = glassCount;
      this.bottleCount = bottleCount;
      this.sodaWaterCount = sodaWaterCount;
      this.bottle1ltCount = bottle1ltCount;
    }

    @Override
    public String toString() {
      // Built once and reused; null optional fields show up as the text null through string
      // concatenation.
      if (cachedToString == null) {
        cachedToString = "CreateWaterIntakeEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "volume=" + volume + ", "
            + "reminderId=" + reminderId + ", "
            + "notes=" + notes + ", "
            + "glassCount=" + glassCount + ", "
            + "bottleCount=" + bottleCount + ", "
            + "sodaWaterCount=" + sodaWaterCount + ", "
            + "bottle1ltCount=" + bottle1ltCount
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateWaterIntakeEvent) {
        CreateWaterIntakeEvent that = (CreateWaterIntakeEvent) o;
        // The four required fields are compared directly because the constructor guarantees they
        // are non-null, while the optional ones treat two nulls as equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.glassCount == null) ? (that.glassCount == null) : this.glassCount.equals(that.glassCount))
         && ((this.bottleCount == null) ? (that.bottleCount == null) : this.bottleCount.equals(that.bottleCount))
         && ((this.sodaWaterCount == null) ? (that.sodaWaterCount == null) : this.sodaWaterCount.equals(that.sodaWaterCount))
         && ((this.bottle1ltCount == null) ? (that.bottle1ltCount == null) : this.bottle1ltCount.equals(that.bottle1ltCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs the next field's hash, in FIELDS order,
      // using 0 for a null optional; int overflow simply wraps. First step: h = 1 * 1000003 =
      // 1000003, then XOR with typename.hashCode().
      if (!hashCodeComputed) {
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
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (glassCount == null) ? 0 : glassCount.hashCode();
        h *= 1000003;
        h ^= (bottleCount == null) ? 0 : bottleCount.hashCode();
        h *= 1000003;
        h ^= (sodaWaterCount == null) ? 0 : sodaWaterCount.hashCode();
        h *= 1000003;
        h ^= (bottle1ltCount == null) ? 0 : bottle1ltCount.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateWaterIntakeEvent> {
      @Override public CreateWaterIntakeEvent map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = reader.readString(FIELDS[2]);
        // FeedingType.valueOf throws IllegalArgumentException for a name with no matching
        // constant. A missing value gives null, which the constructor then rejects because
        // activityType is required.
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        // id and eventTime arrive through custom-type reads, so their FIELDS entries must stay
        // custom-type fields for these casts to hold.
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Double volume = reader.readDouble(FIELDS[4]);
        final String reminderId = reader.readString(FIELDS[5]);
        final String notes = reader.readString(FIELDS[6]);
        final Integer glassCount = reader.readInt(FIELDS[7]);
        final Integer bottleCount = reader.readInt(FIELDS[8]);
        final Integer sodaWaterCount = reader.readInt(FIELDS[9]);
        final Integer bottle1ltCount = reader.readInt(FIELDS[10]);
        return new CreateWaterIntakeEvent(__typename, id, activityType, eventTime, volume, reminderId, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }
}
