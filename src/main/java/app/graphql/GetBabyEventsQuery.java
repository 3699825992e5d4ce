/*
 * Defines a GraphQL query that fetches the event list for one baby id and turns each entry of the
 * response into typed Java objects. A caller builds the query from a non-null babyId, either
 * directly or through Builder, and Variables exposes that id both as a map and through a
 * marshaller that writes it as the babyId argument. When a response arrives, the client calls
 * responseFieldMapper(), and DataMapper reads the getBabyEvents list, handing each entry to
 * GetBabyEventMapper. That mapper reads the fields every event shares, then offers each inline
 * fragment to its per-type mapper, which runs only when the entry's __typename matches, so the
 * other fragment slots stay null. Each event class rejects null __typename, id, activityType and
 * eventTime, stores final fields, and lazily caches its toString and hashCode; the query text and
 * the index-based FIELDS arrays must stay in step.
 */
package app.graphql;

import app.baby.BreastSide;
import app.baby.CustomType;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;
import app.baby.FeedingType;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ties the query text, its variables and the response mapper together for the Apollo client. The
 * only per-instance state is the Variables object built in the constructor.
 */
public final class GetBabyEventsQuery implements Query<GetBabyEventsQuery.Data, GetBabyEventsQuery.Data, GetBabyEventsQuery.Variables> {
  /**
   * One shared, stateless name object; the name it returns matches the operation name written in
   * queryDocument().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBabyEvents";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so the babyId cannot change
   * after construction.
   */
  private final Variables variables;

  public GetBabyEventsQuery(String babyId) {
    // Fails fast on a null id, so Variables never holds null; Builder.build performs the same
    // check before it delegates here.
    Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
    variables = new Variables(babyId);
  }

  @Override
  public String operationId() {
    // Returned as a fixed constant and not computed from queryDocument() at runtime, so editing
    // the query text leaves this value unchanged.
    return "885efa86a0e41062513915bfa00ee7667c4cbf9bbb7a3153e16751487012e6fc";
  }

  @Override
  public String queryDocument() {
    // Every field a mapper below reads by index must be selected here, either at the top level or
    // inside the fragment for that type, for the response to carry it. The shared fields id,
    // activityType, eventTime and reminderId are selected once outside the fragments, yet each
    // per-type mapper reads them again from the same response object.
    return "query getBabyEvents($babyId: ID!) {\n  getBabyEvents(babyId: $babyId) {\n    __typename\n    id\n    activityType\n    eventTime\n    reminderId\n    ... on BreastFeedEvent {\n      leftDuration\n      rightDuration\n      notes\n      isPreviousSession\n      startSide\n    }\n    ... on NonSmartpumpEvent {\n      leftQuantity\n      rightQuantity\n      duration\n      notes\n      isPreviousSession\n    }\n    ... on WaterIntakeEvent {\n      volume\n      notes\n      glassCount\n      bottleCount\n      sodaWaterCount\n      bottle1ltCount\n    }\n    ... on SmartpumpEvent {\n      leftQuantity\n      rightQuantity\n      duration\n      notes\n      isPreviousSession\n    }\n    ... on DiaperChangeEvent {\n      diaperChangeType\n      diaperColor\n      diaperTexture\n      image\n      notes\n    }\n    ... on BottleFeedEvent {\n      volume\n      notes\n    }\n    ... on GrowthEvent {\n      height\n      weight\n      headCircumference\n      notes\n    }\n  }\n}";
  }

  /**
   * Data is both the raw and the wrapped type in Query<Data, Data, Variables>, so the response
   * data passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    // The cast is a no-op because the parameter is already typed Data.
    return (Data) data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh DataMapper on each call; each one creates and owns its own nested mapper instances.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor that defers the null check on babyId until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging area for babyId; nothing is validated while values are being set.
   */
  public static final class Builder {
    private String babyId;

    Builder() {
    }


    /**
     * Accepts null without complaint; the check happens only in build(), so a bad value surfaces
     * there and not here.
     */
    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyEventsQuery build() {
      // Throws before constructing if setBabyId was never called or was given null, with the same
      // message the constructor uses.
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      return new GetBabyEventsQuery(babyId);
    }
  }

  /**
   * Holds the single babyId variable in the two shapes the client reads: a name-to-value map and a
   * marshaller that writes input fields.
   */
  public static final class Variables extends Operation.Variables {
    private final String babyId;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps insertion order,
     * which with a single key only matters if more variables are added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String babyId) {
      this.babyId = babyId;
      // The map and the marshaller both read the same final babyId, so the two views of the
      // variables cannot disagree.
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view: put or remove on it throws UnsupportedOperationException,
      // while the backing map stays private to this object.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id as a plain string under the name the query declares as $babyId, so the
          // name here and in queryDocument() must match.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  /**
   * Root of the response: wraps the list returned under getBabyEvents, and compares, hashes and
   * prints by that list alone.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry describing the top-level list. Its argument map binds the field argument babyId
     * to the operation variable of the same name instead of a literal value, and the true flag
     * marks the list as optional, so a null list is accepted.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forList("getBabyEvents", "getBabyEvents",
          new UnmodifiableMapBuilder<String, Object>(1).put("babyId",
          new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable").put("variableName", "babyId").build()).build(),
          true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response carries a null list; equals and hashCode handle that case
     * explicitly.
     */
    final List<GetBabyEvent> babyEvents;

    /**
     * Lazily filled caches; volatile makes a value written by one thread visible to others, and a
     * race only means two threads compute the same value twice, since the fields it is derived
     * from are final.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    /**
     * Written after cachedHashCode, so a thread that reads true here through the volatile field
     * also sees the stored hash.
     */
    private volatile boolean hashCodeComputed;

    /**
     * Stores the list as given, with no copy and no null check.
     */
    public Data(List<GetBabyEvent> babyEvents) {
      this.babyEvents = babyEvents;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * Data, and the cached toString and hashCode are not recomputed afterwards.
     */
    public List<GetBabyEvent> getBabyEvents2() {
      return this.babyEvents;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Serializes the list back through the same field description FIELDS[0] that the mapper
          // reads, wrapping each element in a PayloadWriter.
          writer.writeList(FIELDS[0], babyEvents, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              GetBabyEvent getBabyEvent = (GetBabyEvent) item;
              if (getBabyEvent == null) throw null;
              // Each element is written as a nested object, not a scalar.
              listItemWriter.writeObject(new PayloadWriter(getBabyEvent));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call; the list's own toString renders every GetBabyEvent, which in turn
      // renders its fragment objects, so the first call walks the whole response.
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "getBabyEvents=" + babyEvents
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
        // Only the list is compared, and List.equals is order-sensitive, so the same events in a
        // different order make two Data objects unequal.
        return ((this.babyEvents == null) ? (that.babyEvents == null) : this.babyEvents.equals(that.babyEvents));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Worked case: with a null list the result is 1 * 1000003 ^ 0 = 1000003; otherwise the
        // list's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (babyEvents == null) ? 0 : babyEvents.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Maps the root object by reading the one list field and delegating each element to a shared
     * GetBabyEventMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every element of the list.
       */
      final GetBabyEvent.GetBabyEventMapper getBabyEventMapper = new GetBabyEvent.GetBabyEventMapper();

      @Override
      public Data map(ResponseReader reader) {
        ResponseField responseField = FIELDS[0];
        ContainerReader containerReader = new ContainerReader(this);
        // The cast requires the library's RealResponseReader; any other ResponseReader
        // implementation makes this throw ClassCastException.
        RealResponseReader realReader = (RealResponseReader) reader;
        // readList walks the array stored under getBabyEvents; the unchecked cast relies on the
        // ContainerReader producing GetBabyEvent items.
        List<GetBabyEvent> babyEvents = (List<GetBabyEvent>) realReader.readList(
            responseField,
            containerReader
        );

        // A null list from the response passes straight through, because the Data constructor does
        // not check it.
        return new Data(babyEvents);
      }
    }

    /** Apollo-style accessor for {@link #getBabyEvents2()}. */
    public List<GetBabyEvent> babyEvents() {
      return getBabyEvents2();
    }

    /** Apollo-style accessor for {@link #getBabyEvents2()}. */
    public List<GetBabyEvent> babyEvents2() {
      return getBabyEvents2();
    }
  }

  /**
   * One element of the list: the fields common to every event plus one slot per inline fragment
   * type. After mapping, only the slot whose fragment type equals __typename can be filled, since
   * the seven type conditions name distinct types; the rest are null.
   */
  public static class GetBabyEvent {
    /**
     * Indices 0 to 4 are the shared scalar fields and 5 to 11 are the fragment entries, one per
     * event type, in the order the mapper reads them; all fragment entries use __typename as their
     * key and differ only in their type condition list.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("BreastFeedEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("NonSmartpumpEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("WaterIntakeEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("SmartpumpEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("DiaperChangeEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("BottleFeedEvent")),
      ResponseField.forInlineFragment("__typename","__typename", Arrays.asList("GrowthEvent"))
    };

    /**
     * Raw GraphQL type name from the response, e.g. GrowthEvent; it is the value the fragment
     * conditions are matched against.
     */
    final String typename;
    final String id;
    /**
     * Parsed from the activityType string by enum constant name in the mapper.
     */
    final FeedingType activityType;
    /**
     * Kept as the string received for the AWSDATETIME custom type; no date parsing happens in this
     * class.
     */
    final String eventTime;
    /**
     * Optional; the only shared field that the constructor allows to be null.
     */
    final String reminderId;
    /**
     * Fragment slots: each is non-null only when __typename matched that fragment's type during
     * mapping.
     */
    final BreastFeedEvent asBreastFeedEvent;
    final NonSmartpumpEvent asNonSmartpumpEvent;
    final WaterIntakeEvent asWaterIntakeEvent;
    final SmartpumpEvent asSmartpumpEvent;
    final DiaperChangeEvent asDiaperChangeEvent;
    final BottleFeedEvent asBottleFeedEvent;
    final GrowthEvent asGrowthEvent;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GetBabyEvent(String typename, String id,
        FeedingType activityType, String eventTime, String reminderId,
        BreastFeedEvent asBreastFeedEvent,
        NonSmartpumpEvent asNonSmartpumpEvent,
        WaterIntakeEvent asWaterIntakeEvent,
        SmartpumpEvent asSmartpumpEvent,
        DiaperChangeEvent asDiaperChangeEvent,
        BottleFeedEvent asBottleFeedEvent,
        GrowthEvent asGrowthEvent
    ) {
      // These four are required: a null here throws NullPointerException carrying the given
      // message, which is how a response without a required field surfaces.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      // The remaining arguments are stored unchecked, nulls included.
      this.reminderId = reminderId;
      this.asBreastFeedEvent = asBreastFeedEvent;
      this.asNonSmartpumpEvent = asNonSmartpumpEvent;
      this.asWaterIntakeEvent = asWaterIntakeEvent;
      this.asSmartpumpEvent = asSmartpumpEvent;
      this.asDiaperChangeEvent = asDiaperChangeEvent;
      this.asBottleFeedEvent = asBottleFeedEvent;
      this.asGrowthEvent = asGrowthEvent;
    }

    public String id() {
      return this.id;
    }


    public FeedingType activityType() {
      // Never null once constructed, because the constructor rejects a null activityType.
      return this.activityType;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public BreastFeedEvent asBreastFeedEvent() {
      // Non-null only for an entry whose __typename is BreastFeedEvent, so callers check for null
      // before use.
      return this.asBreastFeedEvent;
    }


    public BottleFeedEvent asBottleFeedEvent() {
      // Non-null only for a BottleFeedEvent entry; for every other type this returns null.
      return this.asBottleFeedEvent;
    }

    public DiaperChangeEvent asDiaperChangeEvent() {
      // Non-null only for a DiaperChangeEvent entry.
      return this.asDiaperChangeEvent;
    }

    public GrowthEvent asGrowthEvent() {
      // Non-null only for a GrowthEvent entry.
      return asGrowthEvent;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Includes every slot, so the unfilled fragment slots print as null alongside the one that
        // was filled.
        cachedToString = "GetBabyEvent{"
           + "__typename=" + typename + ", "
           + "id=" + id + ", "
           + "activityType=" + activityType + ", "
           + "eventTime=" + eventTime + ", "
           + "reminderId=" + reminderId + ", "
           + "asBreastFeedEvent=" + asBreastFeedEvent + ", "
           + "asNonSmartpumpEvent=" + asNonSmartpumpEvent + ", "
           + "asWaterIntakeEvent=" + asWaterIntakeEvent + ", "
           + "asSmartpumpEvent=" + asSmartpumpEvent + ", "
           + "asDiaperChangeEvent=" + asDiaperChangeEvent + ", "
           + "asBottleFeedEvent=" + asBottleFeedEvent+ ", "
           + "asGrowthEvent=" + asGrowthEvent
           + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof GetBabyEvent) {
        GetBabyEvent that = (GetBabyEvent) o;
        // Required fields are compared directly because the constructor guarantees them non-null;
        // optional ones use a null-safe comparison, so two null slots count as equal.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.asBreastFeedEvent == null) ? (that.asBreastFeedEvent == null) : this.asBreastFeedEvent.equals(that.asBreastFeedEvent))
            && ((this.asNonSmartpumpEvent == null) ? (that.asNonSmartpumpEvent == null) : this.asNonSmartpumpEvent.equals(that.asNonSmartpumpEvent))
            && ((this.asWaterIntakeEvent == null) ? (that.asWaterIntakeEvent == null) : this.asWaterIntakeEvent.equals(that.asWaterIntakeEvent))
            && ((this.asSmartpumpEvent == null) ? (that.asSmartpumpEvent == null) : this.asSmartpumpEvent.equals(that.asSmartpumpEvent))
            && ((this.asDiaperChangeEvent == null) ? (that.asDiaperChangeEvent == null) : this.asDiaperChangeEvent.equals(that.asDiaperChangeEvent))
            && ((this.asBottleFeedEvent == null) ? (that.asBottleFeedEvent == null) : this.asBottleFeedEvent.equals(that.asBottleFeedEvent))
            && ((this.asGrowthEvent == null) ? (that.asGrowthEvent == null) : this.asGrowthEvent.equals(that.asGrowthEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each step multiplies by 1000003 and XORs in one field's hash, in the same field order as
        // equals, so equal objects give equal hashes; int overflow simply wraps, e.g. 1000003 *
        // 1000003 = 1000006000009 wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // Enum hashCode is identity-based, so this hash can differ between JVM runs for the same
        // event; do not persist it or compare it across processes.
        h ^= activityType.hashCode();
        h *= 1000003;
        h ^= eventTime.hashCode();
        h *= 1000003;
        // A null optional field or an empty fragment slot contributes 0 to its XOR step.
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (asBreastFeedEvent == null) ? 0 : asBreastFeedEvent.hashCode();
        h *= 1000003;
        h ^= (asNonSmartpumpEvent == null) ? 0 : asNonSmartpumpEvent.hashCode();
        h *= 1000003;
        h ^= (asWaterIntakeEvent == null) ? 0 : asWaterIntakeEvent.hashCode();
        h *= 1000003;
        h ^= (asSmartpumpEvent == null) ? 0 : asSmartpumpEvent.hashCode();
        h *= 1000003;
        h ^= (asDiaperChangeEvent == null) ? 0 : asDiaperChangeEvent.hashCode();
        h *= 1000003;
        h ^= (asBottleFeedEvent == null) ? 0 : asBottleFeedEvent.hashCode();
        h *= 1000003;
        h ^= (asGrowthEvent == null) ? 0 : asGrowthEvent.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }


    /**
     * Holds one mapper per fragment type, created together with this mapper and reused for every
     * list element.
     */
    public static final class GetBabyEventMapper implements ResponseFieldMapper<GetBabyEvent> {
      final BreastFeedEvent.BreastFeedEventMapper breastFeedEventMapper = new BreastFeedEvent.BreastFeedEventMapper();
      final NonSmartpumpEvent.NonSmartpumpEventMapper nonSmartpumpEventMapper = new NonSmartpumpEvent.NonSmartpumpEventMapper();
      final WaterIntakeEvent.WaterIntakeEventMapper waterIntakeEventMapper = new WaterIntakeEvent.WaterIntakeEventMapper();
      final SmartpumpEvent.SmartpumpEventMapper smartpumpEventMapper = new SmartpumpEvent.SmartpumpEventMapper();
      final DiaperChangeEvent.DiaperChangeEventMapper diaperChangeEventMapper = new DiaperChangeEvent.DiaperChangeEventMapper();
      final BottleFeedEvent.BottleFeedEventMapper bottleFeedEventMapper = new BottleFeedEvent.BottleFeedEventMapper();
      final GrowthEvent.GrowthEventMapper growthEventMapper = new GrowthEvent.GrowthEventMapper();

      @Override
      public GetBabyEvent map(ResponseReader reader) {
        // Requires the library's RealResponseReader; any other implementation throws
        // ClassCastException here.
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        // readCustomType's result is assigned to String, so whatever the client produces for the
        // ID type must be a String or the implicit cast throws ClassCastException.
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        // valueOf needs the exact enum constant name: an unknown value throws
        // IllegalArgumentException out of map, and an absent one leaves null, which the
        // constructor then rejects.
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        // Same String requirement as id, here for the AWSDATETIME type.
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        // Read as a plain string and allowed to be null.
        final String reminderId = realReader.readString(FIELDS[4]);

        // readConditional reads __typename and runs this callback only when it equals
        // BreastFeedEvent; otherwise the slot is null. The callback receives the same reader, so
        // the fragment mapper reads the shared fields again from this object.
        final BreastFeedEvent asBreastFeedEvent = realReader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader<BreastFeedEvent>() {
          @Override
          public BreastFeedEvent read(String typeName, ResponseReader reader) {
            return breastFeedEventMapper.map(reader);
          }
        });

        // Same pattern for NonSmartpumpEvent; the typeName argument the callback receives goes
        // unused because the condition already restricts it to one type.
        final NonSmartpumpEvent asNonSmartpumpEvent = realReader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader<NonSmartpumpEvent>() {
          @Override
          public NonSmartpumpEvent read(String typeName, ResponseReader reader) {
            return nonSmartpumpEventMapper.map(reader);
          }
        });

        // Runs only for WaterIntakeEvent entries.
        final WaterIntakeEvent asWaterIntakeEvent = realReader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader<WaterIntakeEvent>() {
          @Override
          public WaterIntakeEvent read(String typeName, ResponseReader reader) {
            return waterIntakeEventMapper.map(reader);
          }
        });

        // Runs only for SmartpumpEvent entries; its fields mirror NonSmartpumpEvent, but the two
        // are told apart solely by __typename.
        final SmartpumpEvent asSmartpumpEvent = realReader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader<SmartpumpEvent>() {
          @Override
          public SmartpumpEvent read(String typeName, ResponseReader reader) {
            return smartpumpEventMapper.map(reader);
          }
        });

        // Runs only for DiaperChangeEvent entries.
        final DiaperChangeEvent asDiaperChangeEvent = realReader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader<DiaperChangeEvent>() {
          @Override
          public DiaperChangeEvent read(String typeName, ResponseReader reader) {
            return diaperChangeEventMapper.map(reader);
          }
        });

        // Runs only for BottleFeedEvent entries.
        final BottleFeedEvent asBottleFeedEvent = realReader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader<BottleFeedEvent>() {
          @Override
          public BottleFeedEvent read(String typeName, ResponseReader reader) {
            return bottleFeedEventMapper.map(reader);
          }
        });

        // Worked case: for an entry with __typename GrowthEvent only this callback runs, so the
        // resulting GetBabyEvent has asGrowthEvent set and the other six slots null.
        final GrowthEvent asGrowthEvent = realReader.readConditional(FIELDS[11], new ResponseReader.ConditionalTypeReader<GrowthEvent>() {
          @Override
          public GrowthEvent read(String typeName, ResponseReader reader) {
            return growthEventMapper.map(reader);
          }
        });

        // Argument order must match the constructor's parameter list; neighbouring parameters
        // share types, so a swap would compile without complaint.
        return new GetBabyEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asNonSmartpumpEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asBottleFeedEvent,asGrowthEvent);
      }
    }
  }

  // SmartpumpEvent

  public static class SmartpumpEvent {
    /**
     * Repeats the five shared fields at indices 0 to 4, then the pump fields at 5 to 9; the mapper
     * reads by these indices, so reordering entries here means updating map as well.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Primitive doubles: the two quantities are declared non-optional in FIELDS, so there is no
     * null case to represent.
     */
    final double leftQuantity;
    final double rightQuantity;
    /**
     * Boxed, unlike the quantities, because duration is optional and may be null.
     */
    final Double duration;
    final String notes;
    final Boolean isPreviousSession;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public SmartpumpEvent(String typename, String id,
                          FeedingType activityType,
                          String eventTime,
                          String reminderId, double leftQuantity, double rightQuantity,
                          Double duration, String notes, Boolean isPreviousSession) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsSmartpumpEvent, not the class name, which matters when
        // searching logs.
        cachedToString = "AsSmartpumpEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "leftQuantity=" + leftQuantity + ", "
            + "rightQuantity=" + rightQuantity + ", "
            + "duration=" + duration + ", "
            + "notes=" + notes + ", "
            + "isPreviousSession=" + isPreviousSession
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof SmartpumpEvent) {
        SmartpumpEvent that = (SmartpumpEvent) o;
        // The primitive quantities are compared by bit pattern, so NaN equals NaN and 0.0 differs
        // from -0.0, matching the Double.hashCode used below.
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
        // Double.valueOf(x).hashCode() folds the 64-bit pattern into 32 bits: 0.0 hashes to 0,
        // -0.0 to -2147483648, and 1.0 to 1072693248.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class SmartpumpEventMapper implements ResponseFieldMapper<SmartpumpEvent> {
      @Override
      public SmartpumpEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        // readDouble returns a boxed Double and assigning it to a primitive unboxes it, so a null
        // leftQuantity or rightQuantity throws NullPointerException here, before the constructor
        // runs.
        final double leftQuantity = realReader.readDouble(FIELDS[5]);
        final double rightQuantity = realReader.readDouble(FIELDS[6]);
        // duration stays boxed, so an absent value remains null.
        final Double duration = realReader.readDouble(FIELDS[7]);
        final String notes = realReader.readString(FIELDS[8]);
        // An absent isPreviousSession stays null instead of defaulting to false.
        final Boolean isPreviousSession = realReader.readBoolean(FIELDS[9]);

        // Argument order must follow the constructor, and the two quantities are both double, so
        // swapping them would go unnoticed by the compiler.
        return new SmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity,
            duration, notes, isPreviousSession);
      }
    }
  }

  // DiaperChangeEvent

  public static class DiaperChangeEvent {
    /**
     * Indices 5 to 7 arrive as strings and become enums in the mapper; indices 8 and 9 stay
     * strings.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Each of these three is null when the response leaves it out; the mapper never substitutes a
     * default.
     */
    final DiaperChangeType diaperChangeType;
    final DiaperColor diaperColor;
    final DiaperTexture diaperTexture;
    /**
     * Kept as the raw string from the response.
     */
    final String image;
    final String notes;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public DiaperChangeEvent(String typename, String id,
                          FeedingType activityType,
                          String eventTime,
                          String reminderId, DiaperChangeType diaperChangeType,
                          DiaperColor diaperColor, DiaperTexture diaperTexture,
                          String image, String notes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.diaperChangeType = diaperChangeType;
      this.diaperColor = diaperColor;
      this.diaperTexture = diaperTexture;
      this.image = image;
      this.notes = notes;
    }

    public DiaperChangeType diaperChangeType() {
      return this.diaperChangeType;
    }

    public DiaperColor diaperColor() {
      return this.diaperColor;
    }

    public DiaperTexture diaperTexture() {
      return this.diaperTexture;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public String id() {
      return this.id;
    }

    public String notes() {
      return this.notes;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsDiaperChangeEvent.
        cachedToString = "AsDiaperChangeEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "diaperChangeType=" + diaperChangeType + ", "
            + "diaperColor=" + diaperColor + ", "
            + "diaperTexture=" + diaperTexture + ", "
            + "image=" + image + ", "
            + "notes=" + notes
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof DiaperChangeEvent) {
        DiaperChangeEvent that = (DiaperChangeEvent) o;
        // A null on both sides counts as a match for each optional field, while a null on only one
        // side makes the events unequal.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
            && ((this.diaperColor == null) ? (that.diaperColor == null) : this.diaperColor.equals(that.diaperColor))
          && ((this.diaperTexture == null) ? (that.diaperTexture == null) : this.diaperTexture.equals(that.diaperTexture))
                && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // These enum hashes are identity-based, so the total differs from one JVM run to the next.
        h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
        h *= 1000003;
        h ^= (diaperColor == null) ? 0 : diaperColor.hashCode();
        h *= 1000003;
        h ^= (diaperTexture == null) ? 0 : diaperTexture.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DiaperChangeEventMapper implements ResponseFieldMapper<DiaperChangeEvent> {
      @Override
      public DiaperChangeEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        final String diaperChangeTypeStr = realReader.readString(FIELDS[5]);
        // Each enum string is converted by exact constant name; a value the enum does not declare
        // throws IllegalArgumentException, which propagates out of map.
        final DiaperChangeType diaperChangeType = diaperChangeTypeStr != null ? DiaperChangeType.valueOf(diaperChangeTypeStr) : null;
        final String diaperColorStr = realReader.readString(FIELDS[6]);
        final DiaperColor diaperColor = diaperColorStr != null ? DiaperColor.valueOf(diaperColorStr) : null;
        final String diaperTextureStr = realReader.readString(FIELDS[7]);
        final DiaperTexture diaperTexture = diaperTextureStr != null ? DiaperTexture.valueOf(diaperTextureStr) : null;
        // image and notes stay strings and may be null.
        final String image = realReader.readString(FIELDS[8]);
        final String notes = realReader.readString(FIELDS[9]);

        // Argument order must follow the constructor; the three enum parameters differ in type,
        // but image and notes are both String and could be swapped without a compile error.
        return new DiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, diaperColor,
        diaperTexture, image, notes);
      }
    }
  }

  // BottleFeedEvent

  public static class BottleFeedEvent {
    /**
     * Seven entries: the five shared fields plus volume at index 5 and notes at index 6.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())

    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Boxed so that an absent volume stays null instead of becoming 0.0.
     */
    final Double volume;
    final String notes;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public BottleFeedEvent(String typename, String id,
                           FeedingType activityType,
                           String eventTime,
                             String reminderId, Double volume,
                           String notes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
    }

    public String eventTime() {
      return eventTime;
    }

    public String id() {
      return id;
    }

    public String notes() {
      return notes;
    }

    public Double volume() {
      return volume;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsBottleFeedEvent.
        cachedToString = "AsBottleFeedEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "volume=" + volume + ", "
            + "notes=" + notes
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof BottleFeedEvent) {
        BottleFeedEvent that = (BottleFeedEvent) o;
        // volume uses Double.equals, which, like the primitive comparisons in the pump classes,
        // compares bit patterns.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
            && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Worked case: a volume of 1.0 contributes 1072693248 to this XOR step; a null volume and
        // a volume of 0.0 both contribute 0, so they collide in hash while equals still tells them
        // apart.
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class BottleFeedEventMapper implements ResponseFieldMapper<BottleFeedEvent> {
      @Override
      public BottleFeedEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        // Kept boxed so that a null volume survives mapping.
        final Double volume = realReader.readDouble(FIELDS[5]);
        final String notes = realReader.readString(FIELDS[6]);

        // Only seven arguments, so the constructor's order is easy to check against FIELDS.
        return new BottleFeedEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }

  // GrowthEvent

  public static class GrowthEvent {
    /**
     * Nine entries; indices 5 to 7 are the three optional measurements, each read independently.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())

    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Each measurement is independent, and any subset of them may be null.
     */
    final Double height;
    final Double weight;
    final Double headCircumference;
    final String notes;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GrowthEvent(String typename, String id,
                           FeedingType activityType,
                           String eventTime,
                             String reminderId, Double height, Double weight,
                       Double headCircumference, String notes) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.height = height;
      this.weight = weight;
      this.headCircumference = headCircumference;
      this.notes = notes;
    }

    public FeedingType activityType() {
      // Never null after construction, because the constructor rejects a null activityType.
      return activityType;
    }

    public String eventTime() {
      return eventTime;
    }

    public Double headCircumference() {
      return headCircumference;
    }

    public Double height() {
      return height;
    }

    public String id() {
      return id;
    }

    public String notes() {
        return notes;
    }

    public String reminderId() {
      return reminderId;
    }

    public Double weight() {
      return weight;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsGrowthEvent.
        cachedToString = "AsGrowthEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "height=" + height + ", "
            + "weight=" + weight + ", "
            + "headCircumference=" + headCircumference + ", "
            + "notes=" + notes
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof GrowthEvent) {
        GrowthEvent that = (GrowthEvent) o;
        // Each measurement is compared with Double.equals, so 0.0 and -0.0 count as different
        // values.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
            && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
            && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference))
            && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Worked case: a height of 1.0 contributes 1072693248; a null height contributes 0, the
        // same as a height of 0.0.
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (weight == null) ? 0 : weight.hashCode();
        h *= 1000003;
        h ^= (headCircumference == null) ? 0 : headCircumference.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class GrowthEventMapper implements ResponseFieldMapper<GrowthEvent> {
      @Override
      public GrowthEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        // Three separate reads: an absent measurement yields null for that one field without
        // affecting the others.
        final Double height = realReader.readDouble(FIELDS[5]);
        final Double weight = realReader.readDouble(FIELDS[6]);
        final Double headCircumference = realReader.readDouble(FIELDS[7]);
        final String notes = realReader.readString(FIELDS[8]);

        // height, weight and headCircumference are all Double and adjacent, so their order must be
        // matched by hand against the constructor.
        return new GrowthEvent(typename, id, activityType, eventTime, reminderId, height, weight,
            headCircumference, notes);
      }
    }
  }

  // WaterIntakeEvent

  public static class WaterIntakeEvent {
    /**
     * The count fields at indices 7 to 10 are declared with forInt and read with readInt; volume
     * at index 5 is a double.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("glassCount", "glassCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    final Double volume;
    final String notes;
    /**
     * Boxed so that absent counts stay null; equals treats null and 0 as different values.
     */
    final Integer glassCount;
    final Integer bottleCount;
    final Integer sodaWaterCount;
    final Integer bottle1ltCount;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public WaterIntakeEvent(String typename, String id,
                            FeedingType activityType, String eventTime,
                            String reminderId, Double volume,
                            String notes, Integer glassCount,
                            Integer bottleCount, Integer sodaWaterCount,
                            Integer bottle1ltCount) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
      this.glassCount = glassCount;
      this.bottleCount = bottleCount;
      this.sodaWaterCount = sodaWaterCount;
      this.bottle1ltCount = bottle1ltCount;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsWaterIntakeEvent.
        cachedToString = "AsWaterIntakeEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "volume=" + volume + ", "
            + "notes=" + notes+ ", "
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

      if (o instanceof WaterIntakeEvent) {
        WaterIntakeEvent that = (WaterIntakeEvent) o;
        // Eleven fields are compared; the four counts use Integer.equals after a null check.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (volume == null) ? 0 : volume.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        // An Integer hashes to its own value, e.g. a glassCount of 3 XORs in 3; null and 0 both
        // XOR in 0, so those two objects collide in hash but differ under equals.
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

    public static final class WaterIntakeEventMapper implements ResponseFieldMapper<WaterIntakeEvent> {
      @Override
      public WaterIntakeEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        final Double volume = realReader.readDouble(FIELDS[5]);
        final String notes = realReader.readString(FIELDS[6]);
        // readInt returns a boxed Integer, kept boxed so that an absent count stays null.
        final Integer glassCount = realReader.readInt(FIELDS[7]);
        final Integer bottleCount = realReader.readInt(FIELDS[8]);
        final Integer sodaWaterCount = realReader.readInt(FIELDS[9]);
        final Integer bottle1ltCount = realReader.readInt(FIELDS[10]);

        // The four Integer counts are adjacent and share a type, so their order must be checked by
        // hand against the constructor.
        return new WaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume,
            notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  // NonSmartpumpEvent

  public static class NonSmartpumpEvent {
    /**
     * Same layout as the FIELDS of SmartpumpEvent; the two classes are filled from different
     * fragments of the query, chosen by __typename.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Primitive doubles because both quantities are declared non-optional.
     */
    final double leftQuantity;
    final double rightQuantity;
    final Double duration;
    final String notes;
    final Boolean isPreviousSession;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public NonSmartpumpEvent(String typename, String id,
                             FeedingType activityType,
                             String eventTime,
                             String reminderId, double leftQuantity, double rightQuantity,
                             Double duration, String notes, Boolean isPreviousSession) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsNonSmartpumpEvent.
        cachedToString = "AsNonSmartpumpEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "leftQuantity=" + leftQuantity + ", "
            + "rightQuantity=" + rightQuantity + ", "
            + "duration=" + duration + ", "
            + "notes=" + notes + ", "
            + "isPreviousSession=" + isPreviousSession
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof NonSmartpumpEvent) {
        NonSmartpumpEvent that = (NonSmartpumpEvent) o;
        // Quantities are compared by bit pattern, consistent with the Double.valueOf hashing
        // below.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && (Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity))
            && (Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity))
            && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
            && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
            && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Worked case: a left quantity of 1.0 contributes 1072693248 here; every NaN has the same
        // bit pattern under doubleToLongBits, so it hashes and compares consistently.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class NonSmartpumpEventMapper implements ResponseFieldMapper<NonSmartpumpEvent> {
      @Override
      public NonSmartpumpEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        // Unboxing into a primitive means a null quantity in the response throws
        // NullPointerException at this line.
        final double leftQuantity = realReader.readDouble(FIELDS[5]);
        final double rightQuantity = realReader.readDouble(FIELDS[6]);
        final Double duration = realReader.readDouble(FIELDS[7]);
        final String notes = realReader.readString(FIELDS[8]);
        final Boolean isPreviousSession = realReader.readBoolean(FIELDS[9]);

        // Same parameter order as SmartpumpEvent, so the two mappers can be checked against each
        // other.
        return new NonSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity,
            duration, notes, isPreviousSession);
      }
    }
  }

  // BreastFeedEvent

  public static class BreastFeedEvent {
    /**
     * startSide at index 9 arrives as a string and becomes a BreastSide enum; the left and right
     * durations here are optional, unlike the quantities in the pump events.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startSide", "startSide", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;
    final String id;
    final FeedingType activityType;
    final String eventTime;
    final String reminderId;
    /**
     * Boxed, unlike the pump classes' quantities, so either side may be null.
     */
    final Double leftDuration;
    final Double rightDuration;
    final String notes;
    final Boolean isPreviousSession;
    /**
     * Parsed from its string by enum constant name and allowed to be null.
     */
    final BreastSide startSide;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public BreastFeedEvent(String typename, String id,
                           FeedingType activityType,
                           String eventTime,
                           String reminderId, Double leftDuration,
                           Double rightDuration, String notes,
                           Boolean isPreviousSession,
                           BreastSide startSide) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.activityType = Utils.checkNotNull(activityType, "activityType == null");
      this.eventTime = Utils.checkNotNull(eventTime, "eventTime == null");
      this.reminderId = reminderId;
      this.leftDuration = leftDuration;
      this.rightDuration = rightDuration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
      this.startSide = startSide;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public String id() {
      return this.id;
    }

    /**
     * Null when the response leaves it out, so callers must check before unboxing.
     */
    public Boolean isPreviousSession() {
      return this.isPreviousSession;
    }

    public Double leftDuration() {
      return this.leftDuration;
    }

    public String notes() {
      return this.notes;
    }

    public String reminderId() {
      return this.reminderId;
    }

    public Double rightDuration() {
      return this.rightDuration;
    }

    public BreastSide startSide() {
      return this.startSide;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Printed with the label AsBreastFeedEvent.
        cachedToString = "AsBreastFeedEvent{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "activityType=" + activityType + ", "
            + "eventTime=" + eventTime + ", "
            + "reminderId=" + reminderId + ", "
            + "leftDuration=" + leftDuration + ", "
            + "rightDuration=" + rightDuration + ", "
            + "notes=" + notes + ", "
            + "isPreviousSession=" + isPreviousSession + ", "
            + "startSide=" + startSide
            + "}";
      }

      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }

      if (o instanceof BreastFeedEvent) {
        BreastFeedEvent that = (BreastFeedEvent) o;
        // Both durations use Double.equals, so a null duration on one side and a value on the
        // other make the events unequal.
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.activityType.equals(that.activityType)
            && this.eventTime.equals(that.eventTime)
            && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
            && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
            && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
            && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
            && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession))
            && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        h ^= (leftDuration == null) ? 0 : leftDuration.hashCode();
        h *= 1000003;
        h ^= (rightDuration == null) ? 0 : rightDuration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        h *= 1000003;
        // BreastSide, like the other enums, has an identity-based hash, so this value is only
        // meaningful within one JVM run.
        h ^= (startSide == null) ? 0 : startSide.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class BreastFeedEventMapper implements ResponseFieldMapper<BreastFeedEvent> {
      @Override
      public BreastFeedEvent map(ResponseReader reader) {
        RealResponseReader<?> realReader = (RealResponseReader<?>) reader;
        final String typename = realReader.readString(FIELDS[0]);
        final String id = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeStr = realReader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
        final String eventTime = realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = realReader.readString(FIELDS[4]);
        final Double leftDuration = realReader.readDouble(FIELDS[5]);
        final Double rightDuration = realReader.readDouble(FIELDS[6]);
        final String notes = realReader.readString(FIELDS[7]);
        final Boolean isPreviousSession = realReader.readBoolean(FIELDS[8]);
        final String startSideStr = realReader.readString(FIELDS[9]);
        // valueOf needs an exact constant name and throws IllegalArgumentException otherwise; an
        // absent startSide stays null, which the constructor accepts.
        final BreastSide startSide = startSideStr != null ? BreastSide.valueOf(startSideStr) : null;

        // leftDuration and rightDuration are adjacent Double parameters, so their order must match
        // the constructor exactly.
        return new BreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration,
            rightDuration, notes, isPreviousSession, startSide);
      }
    }
  }
}
