/*
 * Defines the createBottleFeed GraphQL mutation: it carries one VolumeEvent input, supplies the
 * fixed mutation text and operation id, and maps the server's reply into immutable data objects. A
 * caller builds the mutation through Builder or the constructor, and CreateBottleFeedVariables
 * then writes the input under the name bottlefeed through the input's own marshaller. On the
 * reply, CreateBottleFeedDataMapper reads the single createBottleFeedEvent object, and
 * CreateBottleFeedEventMapper turns its fields into a CreateBottleFeedEvent, converting the
 * aliased id string into a FeedingType. Both data classes cache toString and hashCode after first
 * use, which relies on all their fields being final.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.VolumeEvent;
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

public final class CreateBottleFeedMutation implements Mutation<CreateBottleFeedMutation.CreateBottleFeedData, CreateBottleFeedMutation.CreateBottleFeedData, CreateBottleFeedMutation.CreateBottleFeedVariables> {
  /**
   * A single static instance is enough, since every instance of this mutation has the same name.
   */
  private static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "createBottleFeed";
    }
  };

  private final CreateBottleFeedVariables variables;

  /**
   * bottlefeed may be null; the variables then hold a null entry under bottlefeed and marshal a
   * null object.
   */
  public CreateBottleFeedMutation(VolumeEvent bottlefeed) {
    variables = new CreateBottleFeedVariables(bottlefeed);
  }

  @Override
  public String operationId() {
    // Fixed operation identifier paired with the text of queryDocument(); both must change together.
    return "b559b9c72a2d4c96a92b9e1be438744dab4c8ed0427217a1c48d87b67496a716";
  }

  @Override
  public String queryDocument() {
    // The selection aliases activityType as id, so the response key id carries the activity type.
    // CreateBottleFeedEvent.FIELDS mirrors this with response name id and field name activityType.
    return "mutation createBottleFeed($bottlefeed: BottleFeedInput) {\n  createBottleFeedEvent(input: $bottlefeed) {\n    __typename\n    id: activityType\n    eventTime\n    volume\n    notes\n    reminderId\n  }\n}";
  }

  @Override
  public CreateBottleFeedData wrapData(CreateBottleFeedData data) {
    // Data and wrapped data are the same type for this mutation, so the mapped data is returned as
    // it is.
    return (CreateBottleFeedData) data;
  }

  @Override
  public CreateBottleFeedVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateBottleFeedData> responseFieldMapper() {
    return new CreateBottleFeedData.CreateBottleFeedDataMapper();
  }

  @Override
  public OperationName name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Create a Bottle feeding event
   */
  public static final class Builder {
    private VolumeEvent bottlefeed;

    Builder() {
    }

    public Builder bottlefeed(VolumeEvent bottlefeed) {
      this.bottlefeed = bottlefeed;
      return this;
    }

    /**
     * build does not check that bottlefeed was set, so an unused builder produces a mutation whose
     * variable is null.
     */
    public CreateBottleFeedMutation build() {
      return new CreateBottleFeedMutation(bottlefeed);
    }
  }

  public static final class CreateBottleFeedVariables extends Operation.Variables {
    private final VolumeEvent bottlefeed;

    /**
     * This insertion-ordered map backs valueMap(); being transient, it is left out of Java
     * serialization of the variables.
     */
    private final transient Map<String, Object> values = new LinkedHashMap<>();

    CreateBottleFeedVariables(VolumeEvent bottlefeed) {
      this.bottlefeed = bottlefeed;
      // The map and the field hold the same reference, so valueMap() and marshaller() always
      // report the same input.
      this.values.put("bottlefeed", bottlefeed);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input is written through its own marshaller from marshaller(), or as null when absent.
          writer.writeObject("bottlefeed", bottlefeed != null ? bottlefeed.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(values);
    }
  }

  public static class CreateBottleFeedData implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // The "input" argument refers to the $bottlefeed variable
      UnmodifiableMapBuilder<String, Object> variableReference = new UnmodifiableMapBuilder<String, Object>(2);
      variableReference.put("kind", "Variable");
      variableReference.put("variableName", "bottlefeed");
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
      arguments.put("input", variableReference.build());
      // The single field is declared optional (true), and it carries the input argument built
      // above, so the server receives $bottlefeed as createBottleFeedEvent's input.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("createBottleFeedEvent", "createBottleFeedEvent", arguments.build(), true, Collections.emptyList())
      };
    }

    final CreateBottleFeedEvent createBottleFeedEvent;

    /**
     * These caches are filled lazily and are volatile so a value stored by one thread is seen by
     * others. Racing threads may each compute a value, but they get the same result from the same
     * final field.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash could itself be 0 and would then look like
     * "not yet computed".
     */
    private volatile boolean hashCodeComputed;

    public CreateBottleFeedData(CreateBottleFeedEvent createBottleFeedEvent) {
      this.createBottleFeedEvent = createBottleFeedEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as a null object instead of being passed to
          // ReminderMarshaller6.
          writer.writeObject(FIELDS[0], createBottleFeedEvent != null ? new ReminderMarshaller6(createBottleFeedEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "createBottleFeedEvent=" + createBottleFeedEvent
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBottleFeedData) {
        CreateBottleFeedData that = (CreateBottleFeedData) o;
        // Equality depends only on the nested event, and two null events count as equal.
        return ((this.createBottleFeedEvent == null) ? (that.createBottleFeedEvent == null) : this.createBottleFeedEvent.equals(that.createBottleFeedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        // The hash is (1 * 1000003) ^ eventHash; for a null event it comes out as 1000003.
        h *= 1000003;
        h ^= (this.createBottleFeedEvent == null) ? 0 : this.createBottleFeedEvent.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class CreateBottleFeedDataMapper implements ResponseFieldMapper<CreateBottleFeedData> {
      final CreateBottleFeedEvent.CreateBottleFeedEventMapper createBottleFeedEventMapper = new CreateBottleFeedEvent.CreateBottleFeedEventMapper();

      @Override
      public CreateBottleFeedData map(ResponseReader responseReader) {
        // The result is cast to CreateBottleFeedEvent, so the mapper passed to readObject must
        // produce that type.
        final CreateBottleFeedEvent createBottleFeedEvent = (CreateBottleFeedEvent) responseReader.readObject(FIELDS[0], new app.graphql.ResponseFieldMapper(this));
        return new CreateBottleFeedData(createBottleFeedEvent);
      }
    }
  }

  /**
   * A Bottle feeding event
   */
  public static class CreateBottleFeedEvent {
    /**
     * Mappers and marshallers index this array by position, 0 to 5, so reordering it changes which
     * value each descriptor reads or writes. __typename, id and eventTime are required (false),
     * and the last three are optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("id", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Event type
     */
    final FeedingType activityType;

    /**
     * Event time
     */
    final String eventTime;

    /**
     * Volume amount
     */
    final Double volume;

    /**
     * Freetext notes field
     */
    final String notes;

    final String reminderId;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public CreateBottleFeedEvent(String typename, FeedingType activityType, String eventTime,
        Double volume, String notes, String reminderId) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      // The message names id because id is the response key that carries activityType.
      Utils.checkNotNull(activityType, "id == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      // volume, notes and reminderId may be null, matching their optional descriptors.
      this.volume = volume;
      this.notes = notes;
      this.reminderId = reminderId;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CreateBottleFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes + ", "
          + "reminderId=" + reminderId
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBottleFeedEvent) {
        CreateBottleFeedEvent that = (CreateBottleFeedEvent) o;
        // The three required fields are compared with equals directly because the constructor
        // rejects nulls for them. The optional fields use null-aware comparisons.
        return this.typename.equals(that.typename)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        // Each field is folded in as h = h * 1000003 ^ fieldHash, in declaration order, using 0
        // for a null optional field. Int overflow simply wraps.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (this.volume == null) ? 0 : this.volume.hashCode();
        h *= 1000003;
        h ^= (this.notes == null) ? 0 : this.notes.hashCode();
        h *= 1000003;
        h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class CreateBottleFeedEventMapper implements ResponseFieldMapper<CreateBottleFeedEvent> {
      @Override
      public CreateBottleFeedEvent map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        // The id key holds the activity type string, because of the alias in the query text.
        final String id = responseReader.readString(FIELDS[1]);
        final String eventTime = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Double volume = responseReader.readDouble(FIELDS[3]);
        final String notes = responseReader.readString(FIELDS[4]);
        final String reminderId = responseReader.readString(FIELDS[5]);
        // FeedingType.valueOf throws IllegalArgumentException when the string is not a constant
        // name. A null id passes null, which the constructor then rejects.
        return new CreateBottleFeedEvent(__typename, id != null ? FeedingType.valueOf(id) : null, eventTime, volume, notes, reminderId);
      }
    }
  }
}
