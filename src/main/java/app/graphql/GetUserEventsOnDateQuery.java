/*
 * Runs one GraphQL query that fetches a user's events for a given date-time and turns the JSON
 * response into immutable Java objects. A query is built from a non-null date string, either
 * directly or through Builder, and that date lives in Variables, which writes it into the request.
 * On the way back, Data.Mapper reads the top-level list through a list reader, and each event's
 * Mapper reads its FIELDS array in index order. Each event becomes the common fields plus up to
 * six typed views, chosen by the event's __typename. Each event class rejects null required fields
 * in its constructor, and all response classes cache toString and hashCode on first use, which
 * relies on their fields being final.
 */
package app.graphql;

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
import app.baby.BreastSide;
import app.baby.CustomType;
import app.baby.DiaperChangeType;
import app.baby.FeedingType;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ties the query text, its variables and its response mapper together behind Apollo's Query
 * interface; Data is used as both the parsed and the wrapped result type, which is why wrapData
 * only hands its argument back.
 */
public final class GetUserEventsOnDateQuery implements Query<GetUserEventsOnDateQuery.Data, GetUserEventsOnDateQuery.Data, GetUserEventsOnDateQuery.Variables> {
  /**
   * One shared instance with no state; the name it returns matches the operation name declared in
   * queryDocument, so keep the two in step if either is renamed.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserEventsOnDate";
    }
  };

  /**
   * Set once by the constructor and never null, because the date is checked before Variables is
   * built.
   */
  private final Variables variables;

  /**
   * The date is required because the query declares $date as AWSDateTime!. No format check happens
   * here: the string is stored and later written to the request exactly as given.
   */
  public GetUserEventsOnDateQuery(String date) {
    // Failing here, before Variables exists, keeps a null date from ever reaching the marshaller.
    Utils.checkNotNull(date, "date == null");
    variables = new Variables(date);
  }

  /**
   * The identifier is a fixed constant, identical for every instance whatever date it was built
   * with.
   */
  @Override
  public String operationId() {
    return "b27fec17c4cebeb5aedfafdc1332c4280560dcf401729b75e132d771fec4d5cc";
  }

  /**
   * The selection here must stay in step with the FIELDS arrays below: the reader finds values by
   * response name, so a field added to a fragment needs a matching FIELDS entry and a read in that
   * class's Mapper. The five common fields are selected once at the top yet are also listed in
   * every As* class, because each fragment view is read from the same response object as the outer
   * event.
   */
  @Override
  public String queryDocument() {
    return "query getUserEventsOnDate($date: AWSDateTime!) {\n"
        + "  getUserEventsOnDate(date: $date) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    activityType\n"
        + "    eventTime\n"
        + "    reminderId\n"
        + "    ... on BreastFeedEvent {\n"
        + "      leftDuration\n"
        + "      rightDuration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "      startSide\n"
        + "    }\n"
        + "    ... on NonSmartpumpEvent {\n"
        + "      leftQuantity\n"
        + "      rightQuantity\n"
        + "      duration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "    }\n"
        + "    ... on WaterIntakeEvent {\n"
        + "      volume\n"
        + "      notes\n"
        + "      glassCount\n"
        + "      bottleCount\n"
        + "      sodaWaterCount\n"
        + "      bottle1ltCount\n"
        + "    }\n"
        + "    ... on SmartpumpEvent {\n"
        + "      leftQuantity\n"
        + "      rightQuantity\n"
        + "      duration\n"
        + "      notes\n"
        + "      isPreviousSession\n"
        + "    }\n"
        + "    ... on DiaperChangeEvent {\n"
        + "      diaperChangeType\n"
        + "      notes\n"
        + "    }\n"
        + "    ... on BottleFeedEvent {\n"
        + "      volume\n"
        + "      notes\n"
        + "    }\n"
        + "  }\n"
        + "}";
  }

  /**
   * Hands out the instance built in the constructor on every call; no copy is made, and Variables
   * exposes its map only as an unmodifiable view.
   */
  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call, so each response is mapped with its own mapper objects rather than
   * ones shared across calls.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Nothing to convert: the cast is a no-op since both the input and the result are Data, so the
   * same object comes back.
   */
  @Override
  public Data wrapData(Data data) {
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for callers that prefer to set the date by name; build still
   * demands a non-null date.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single date argument; each build creates a new query from the current value, so
   * one builder can produce several queries.
   */
  public static final class Builder {
    /**
     * Stays null until setDate or date is called; build refuses to proceed while it is null.
     */
    private String date;

    Builder() {
    }

    /**
     * Accepts null without complaint, since the check is deferred to build. Returns the same
     * builder so calls can be chained.
     */
    public Builder setDate(String date) {
      this.date = date;
      return this;
    }

    /**
     * The null check here repeats the constructor's, so a missing date is reported with the same
     * message either way. Example: builder().date(d).build() runs setDate(d), then this check,
     * then the constructor with d, which checks again and builds Variables.
     */
    public GetUserEventsOnDateQuery build() {
      Utils.checkNotNull(date, "date == null");
      return new GetUserEventsOnDateQuery(date);
    }

    /** The Apollo-style name for {@link #setDate(String)}. */
    public Builder date(String date) {
      return setDate(date);
    }
  }

  /**
   * Carries the date in two forms: the field read by the marshaller when the request is written,
   * and an ordered map returned by valueMap. Both are filled only in the constructor, so they
   * cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    private final String date;

    /**
     * LinkedHashMap keeps keys in insertion order; only the single "date" key is ever put into it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    /**
     * Package-private, so outside code gets a Variables only through a query instance, whose
     * constructor has already rejected a null date.
     */
    Variables(String date) {
      this.date = date;
      this.valueMap.put("date", date);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers can look at the date, but any put or
      // remove on the view throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that writes the date under the key "date", the same
      // name the query uses for its $date variable. It is written with writeString, so the
      // AWSDateTime value goes out as the plain string held here.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("date", date);
        }
      };
    }
  }

  /**
   * Root of the parsed response: a single optional list of events, with the same cached toString
   * and hashCode scheme used by every response class below.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the top-level list field. Its argument map binds the field argument "date" to
     * the operation variable of the same name (kind Variable, variableName date), and the true
     * flag marks the field as optional, so a null list is accepted.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forList("getUserEventsOnDate", "getUserEventsOnDate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("date", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "date")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null when the response has no list; equals and hashCode check for null instead of
     * dereferencing it.
     */
    final List<GetUserEventsOnDate> getUserEventsOnDate;

    /**
     * Built on the first toString call and reused afterwards; volatile so a string built by one
     * thread is visible to others.
     */
    private volatile String $toString;

    /**
     * Cached hash. A separate flag records whether it has been computed, so a hash that happens to
     * be 0 is not mistaken for "not yet computed" and recomputed on every call.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check, matching the optional list field. The list reference is stored as passed, so
     * changing the list afterwards would leave the cached hash and string out of step with its
     * content.
     */
    public Data(List<GetUserEventsOnDate> getUserEventsOnDate) {
      this.getUserEventsOnDate = getUserEventsOnDate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list item is written by NonSmartpumpEventMarshaller, the write counterpart of
          // the list reader used in Mapper.map.
          writer.writeList(FIELDS[0], getUserEventsOnDate, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast assumes every element is a GetUserEventsOnDate; an element of any other
              // type fails here with ClassCastException.
              listItemWriter.writeObject(new NonSmartpumpEventMarshaller((GetUserEventsOnDate) value));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may each build the string, but they produce equal text, so whichever write
      // lands last does no harm. The list's own toString calls each event's toString, which is
      // cached the same way.
      if ($toString == null) {
        $toString = "Data{"
          + "getUserEventsOnDate=" + getUserEventsOnDate
          + "}";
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
        // Delegates to List.equals, which compares elements pairwise in order, so the same events
        // in a different order are not equal.
        return ((this.getUserEventsOnDate == null) ? (that.getUserEventsOnDate == null) : this.getUserEventsOnDate.equals(that.getUserEventsOnDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over the single field. Worked example: h becomes 1 × 1000003 = 1000003;
      // for a null list it stays 1000003, and for an empty list, whose List.hashCode is 1, it
      // becomes 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getUserEventsOnDate == null) ? 0 : getUserEventsOnDate.hashCode();
        $hashCode = h;
        // The flag is written after the value; since both are volatile, a thread that sees the
        // flag true also sees the stored hash. Threads that race here compute the same number, so
        // duplicate work is harmless.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the top-level response object into Data; it reads only the single entry of
     * Data.FIELDS, so the two must be changed together.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetUserEventsOnDate.Mapper getUserEventsOnDateFieldMapper = new GetUserEventsOnDate.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // the list reader maps each item with getUserEventsOnDateFieldMapper
        final List getUserEventsOnDate = reader.readList(FIELDS[0], new EventMapper2(this));
        // The raw List from the reader is passed to the typed constructor without checking element
        // types; a wrong element type would surface only when an element is used, such as the cast
        // in marshaller.
        return new Data(getUserEventsOnDate);
      }
    }
  }

  /**
   * One event from the list. The common fields are always present. Each of the six As* views is
   * filled only when the event's __typename matches that view's type, so for a single event at
   * most one of them is non-null.
   */
  public static class GetUserEventsOnDate {
    /**
     * Read by index in Mapper.map, so the order here is part of the contract: inserting an entry
     * shifts every later index and would make the mapper read the wrong field. The false flag on
     * the first four entries marks them required; reminderId is optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      // one conditional field per concrete event type, selected by __typename
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BreastFeedEvent")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NonSmartpumpEvent")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("WaterIntakeEvent")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SmartpumpEvent")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DiaperChangeEvent")),
      ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BottleFeedEvent"))
    };

    /**
     * Concrete GraphQL type of the event, such as "DiaperChangeEvent"; it decides which As* view
     * the Mapper fills.
     */
    final String typename;

    /**
     * Read through the ID custom scalar but held as a String.
     */
    final String id;

    /**
     * Sent as a string and converted with FeedingType.valueOf, so it only ever holds a constant
     * that enum declares.
     */
    final FeedingType activityType;

    /**
     * Kept as the raw AWSDateTime string; nothing here parses or validates it.
     */
    final String eventTime;

    final String reminderId;

    /**
     * Non-null only for BreastFeedEvent items; the other As* fields below follow the same rule for
     * their own type.
     */
    final AsBreastFeedEvent asBreastFeedEvent;

    final AsNonSmartpumpEvent asNonSmartpumpEvent;

    final AsWaterIntakeEvent asWaterIntakeEvent;

    final AsSmartpumpEvent asSmartpumpEvent;

    final AsDiaperChangeEvent asDiaperChangeEvent;

    final AsBottleFeedEvent asBottleFeedEvent;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The four required fields are checked for null; reminderId and all six views may be null,
     * which is the normal case for the five views that do not match the event's type.
     */
    public GetUserEventsOnDate(String typename, String id,
        FeedingType activityType, String eventTime, String reminderId,
        AsBreastFeedEvent asBreastFeedEvent,
        AsNonSmartpumpEvent asNonSmartpumpEvent,
        AsWaterIntakeEvent asWaterIntakeEvent,
        AsSmartpumpEvent asSmartpumpEvent,
        AsDiaperChangeEvent asDiaperChangeEvent,
        AsBottleFeedEvent asBottleFeedEvent) {
      // Checks run in field order, so an item missing several required fields reports __typename
      // first.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.asBreastFeedEvent = asBreastFeedEvent;
      this.asNonSmartpumpEvent = asNonSmartpumpEvent;
      this.asWaterIntakeEvent = asWaterIntakeEvent;
      this.asSmartpumpEvent = asSmartpumpEvent;
      this.asDiaperChangeEvent = asDiaperChangeEvent;
      this.asBottleFeedEvent = asBottleFeedEvent;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetUserEventsOnDate{"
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
          + "asBottleFeedEvent=" + asBottleFeedEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserEventsOnDate) {
        GetUserEventsOnDate that = (GetUserEventsOnDate) o;
        // The four required fields are compared without null guards because the constructor has
        // already rejected null for them; every other field uses a null-safe comparison.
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
         && ((this.asBottleFeedEvent == null) ? (that.asBottleFeedEvent == null) : this.asBottleFeedEvent.equals(that.asBottleFeedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the fields in the same order that equals compares them: each step multiplies by
        // 1000003 and xors in one field's hash, and a null field contributes 0. Overflow wraps, as
        // int arithmetic does in Java, which only scrambles the bits further.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one event. Each of the six view mappers is created once per Mapper and reused for
     * every event this Mapper maps.
     */
    public static final class Mapper implements ResponseFieldMapper<GetUserEventsOnDate> {
      final AsBreastFeedEvent.Mapper breastFeedEventMapper = new AsBreastFeedEvent.Mapper();

      final AsNonSmartpumpEvent.Mapper nonSmartpumpEventMapper = new AsNonSmartpumpEvent.Mapper();

      final AsWaterIntakeEvent.Mapper waterIntakeEventMapper = new AsWaterIntakeEvent.Mapper();

      final AsSmartpumpEvent.Mapper smartpumpEventMapper = new AsSmartpumpEvent.Mapper();

      final AsDiaperChangeEvent.Mapper diaperChangeEventMapper = new AsDiaperChangeEvent.Mapper();

      final AsBottleFeedEvent.Mapper bottleFeedEventMapper = new AsBottleFeedEvent.Mapper();

      @Override
      public GetUserEventsOnDate map(ResponseReader reader) {
        // Reads the common fields in FIELDS order; the indices used here must match the array.
        final String typename = reader.readString(FIELDS[0]);
        // readCustomType is generic, and its result is assigned to String, so the ID scalar must
        // be mapped to String for this assignment to hold.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        // A null name becomes a null activityType, which the constructor then rejects; a name the
        // enum does not declare makes valueOf throw IllegalArgumentException, so an unfamiliar
        // value fails the whole event.
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        // Kept as a string, with the same generic-result assignment as id.
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // readConditional invokes the callback only when the event's __typename is in this
        // fragment's type list and otherwise yields null; the conditionalType argument is ignored
        // because each fragment lists exactly one type.
        final AsBreastFeedEvent asBreastFeedEvent = reader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader<AsBreastFeedEvent>() {
          @Override
          public AsBreastFeedEvent read(String conditionalType, ResponseReader reader) {
            // The callback's own reader parameter, not the outer one, is passed on; it shadows the
            // outer variable of the same name.
            return breastFeedEventMapper.map(reader);
          }
        });
        final AsNonSmartpumpEvent asNonSmartpumpEvent = reader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader<AsNonSmartpumpEvent>() {
          @Override
          public AsNonSmartpumpEvent read(String conditionalType, ResponseReader reader) {
            return nonSmartpumpEventMapper.map(reader);
          }
        });
        final AsWaterIntakeEvent asWaterIntakeEvent = reader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader<AsWaterIntakeEvent>() {
          @Override
          public AsWaterIntakeEvent read(String conditionalType, ResponseReader reader) {
            return waterIntakeEventMapper.map(reader);
          }
        });
        final AsSmartpumpEvent asSmartpumpEvent = reader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader<AsSmartpumpEvent>() {
          @Override
          public AsSmartpumpEvent read(String conditionalType, ResponseReader reader) {
            return smartpumpEventMapper.map(reader);
          }
        });
        final AsDiaperChangeEvent asDiaperChangeEvent = reader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader<AsDiaperChangeEvent>() {
          @Override
          public AsDiaperChangeEvent read(String conditionalType, ResponseReader reader) {
            return diaperChangeEventMapper.map(reader);
          }
        });
        final AsBottleFeedEvent asBottleFeedEvent = reader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader<AsBottleFeedEvent>() {
          @Override
          public AsBottleFeedEvent read(String conditionalType, ResponseReader reader) {
            return bottleFeedEventMapper.map(reader);
          }
        });
        // Required fields are validated by the constructor, so a response missing any of them
        // fails here rather than producing a partial event.
        return new GetUserEventsOnDate(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asNonSmartpumpEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asBottleFeedEvent);
      }
    }
  }

  /**
   * Typed view of a BreastFeedEvent. It repeats the common fields because the fragment is read
   * from the same response object as the outer event, so both objects carry identical copies of
   * those values.
   */
  public static class AsBreastFeedEvent {
    /**
     * Entries 0 to 4 repeat the common fields; entries 5 to 9 are specific to this type and all
     * optional. Mapper reads them by index, so the order must not change without updating it.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
      ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList()),
      ResponseField.forString("startSide", "startSide", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed Double so an absent duration stays null rather than becoming 0.0; rightDuration
     * behaves the same way.
     */
    final Double leftDuration;

    final Double rightDuration;

    final String notes;

    /**
     * Boxed so that a missing value is null, distinct from false.
     */
    final Boolean isPreviousSession;

    /**
     * Parsed from its string name with BreastSide.valueOf when present.
     */
    final BreastSide startSide;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Same required-field checks as the outer event; every field specific to this type may be
     * null.
     */
    public AsBreastFeedEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, Double leftDuration, Double rightDuration,
        String notes, Boolean isPreviousSession,
        BreastSide startSide) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftDuration = leftDuration;
      this.rightDuration = rightDuration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
      this.startSide = startSide;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBreastFeedEvent{"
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBreastFeedEvent) {
        AsBreastFeedEvent that = (AsBreastFeedEvent) o;
        // Null-safe comparison for every optional field; the Double fields use Double.equals, so
        // NaN equals NaN and 0.0 differs from -0.0.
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
      if (!$hashCodeMemoized) {
        // Same hash scheme as the outer event, over this class's ten fields in equals order.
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
        h ^= (startSide == null) ? 0 : startSide.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsBreastFeedEvent> {
      @Override
      public AsBreastFeedEvent map(ResponseReader reader) {
        // Read order mirrors FIELDS; readDouble and readBoolean return boxed values, which fit the
        // nullable fields directly.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final Double leftDuration = reader.readDouble(FIELDS[5]);
        final Double rightDuration = reader.readDouble(FIELDS[6]);
        final String notes = reader.readString(FIELDS[7]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[8]);
        final String startSideName = reader.readString(FIELDS[9]);
        // A null name gives a null startSide; an undeclared name makes valueOf throw
        // IllegalArgumentException.
        final BreastSide startSide = startSideName != null ? BreastSide.valueOf(startSideName) : null;
        return new AsBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide);
      }
    }
  }

  /**
   * Typed view of a NonSmartpumpEvent. Unlike the other views it has two required numeric fields,
   * leftQuantity and rightQuantity, held as primitive doubles.
   */
  public static class AsNonSmartpumpEvent {
    /**
     * Entries 5 and 6 carry false for optional, so both quantities are required; duration, notes
     * and isPreviousSession are optional.
     */
    static final ResponseField[] FIELDS = {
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

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Primitive because the field is required; there is no null state, and a missing value fails
     * during mapping instead.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The two quantities arrive as primitives, so only the four common required fields need a null
     * check.
     */
    public AsNonSmartpumpEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes,
        Boolean isPreviousSession) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsNonSmartpumpEvent{"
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsNonSmartpumpEvent) {
        AsNonSmartpumpEvent that = (AsNonSmartpumpEvent) o;
        // Primitive doubles are compared by their bit patterns through doubleToLongBits, matching
        // what Double.equals does for the boxed fields: NaN equals NaN, while 0.0 and -0.0 differ.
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
      if (!$hashCodeMemoized) {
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
        // Boxes only to reuse Double.hashCode, which folds the 64 bits as (int)(bits ^ (bits >>>
        // 32)). Worked example: 0.0 has all bits zero and hashes to 0, while -0.0 has only the
        // sign bit set and hashes to 0x80000000, agreeing with equals treating them as different.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsNonSmartpumpEvent> {
      @Override
      public AsNonSmartpumpEvent map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // readDouble returns a Double that is unboxed here; if the response has no value, unboxing
        // throws NullPointerException before the constructor runs.
        final double leftQuantity = reader.readDouble(FIELDS[5]);
        final double rightQuantity = reader.readDouble(FIELDS[6]);
        final Double duration = reader.readDouble(FIELDS[7]);
        final String notes = reader.readString(FIELDS[8]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
        return new AsNonSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Typed view of a WaterIntakeEvent: an optional volume and notes plus four optional integer
   * counts.
   */
  public static class AsWaterIntakeEvent {
    /**
     * Entries 7 to 10 are read with readInt; every entry past index 4 is optional.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
      ResponseField.forInt("glassCount", "glassCount", null, true, Collections.emptyList()),
      ResponseField.forInt("bottleCount", "bottleCount", null, true, Collections.emptyList()),
      ResponseField.forInt("sodaWaterCount", "sodaWaterCount", null, true, Collections.emptyList()),
      ResponseField.forInt("bottle1ltCount", "bottle1ltCount", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    final Double volume;

    final String notes;

    /**
     * Boxed Integer so an absent count stays null rather than 0; the three counts below behave the
     * same way.
     */
    final Integer glassCount;

    final Integer bottleCount;

    final Integer sodaWaterCount;

    final Integer bottle1ltCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsWaterIntakeEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, Double volume, String notes,
        Integer glassCount, Integer bottleCount,
        Integer sodaWaterCount, Integer bottle1ltCount) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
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
      if ($toString == null) {
        $toString = "AsWaterIntakeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes + ", "
          + "glassCount=" + glassCount + ", "
          + "bottleCount=" + bottleCount + ", "
          + "sodaWaterCount=" + sodaWaterCount + ", "
          + "bottle1ltCount=" + bottle1ltCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsWaterIntakeEvent) {
        AsWaterIntakeEvent that = (AsWaterIntakeEvent) o;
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
      if (!$hashCodeMemoized) {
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
        h ^= (glassCount == null) ? 0 : glassCount.hashCode();
        h *= 1000003;
        h ^= (bottleCount == null) ? 0 : bottleCount.hashCode();
        h *= 1000003;
        h ^= (sodaWaterCount == null) ? 0 : sodaWaterCount.hashCode();
        h *= 1000003;
        h ^= (bottle1ltCount == null) ? 0 : bottle1ltCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsWaterIntakeEvent> {
      @Override
      public AsWaterIntakeEvent map(ResponseReader reader) {
        // Reads all eleven FIELDS entries in order.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final Double volume = reader.readDouble(FIELDS[5]);
        final String notes = reader.readString(FIELDS[6]);
        // readInt returns Integer, kept boxed so a null value survives into the object.
        final Integer glassCount = reader.readInt(FIELDS[7]);
        final Integer bottleCount = reader.readInt(FIELDS[8]);
        final Integer sodaWaterCount = reader.readInt(FIELDS[9]);
        final Integer bottle1ltCount = reader.readInt(FIELDS[10]);
        return new AsWaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
      }
    }
  }

  /**
   * Typed view of a SmartpumpEvent with exactly the same fields and rules as AsNonSmartpumpEvent.
   * The two are separate classes, so equals never treats one as equal to the other even when every
   * value matches.
   */
  public static class AsSmartpumpEvent {
    /**
     * Same layout and optional flags as AsNonSmartpumpEvent.FIELDS, including the required
     * quantities at 5 and 6.
     */
    static final ResponseField[] FIELDS = {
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

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsSmartpumpEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, double leftQuantity, double rightQuantity,
        Double duration, String notes,
        Boolean isPreviousSession) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSmartpumpEvent{"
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
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSmartpumpEvent) {
        AsSmartpumpEvent that = (AsSmartpumpEvent) o;
        // Same bitwise comparison of the primitive quantities as in AsNonSmartpumpEvent.equals.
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
      if (!$hashCodeMemoized) {
        // Same field order and scheme as AsNonSmartpumpEvent.hashCode, so equal smart-pump and
        // non-smart-pump values also hash alike even though they never compare equal.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsSmartpumpEvent> {
      @Override
      public AsSmartpumpEvent map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // Same unboxing as in the non-smart-pump mapper: a missing quantity throws
        // NullPointerException here.
        final double leftQuantity = reader.readDouble(FIELDS[5]);
        final double rightQuantity = reader.readDouble(FIELDS[6]);
        final Double duration = reader.readDouble(FIELDS[7]);
        final String notes = reader.readString(FIELDS[8]);
        final Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
        return new AsSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }

  /**
   * Typed view of a DiaperChangeEvent: adds an optional enum describing the change and optional
   * notes.
   */
  public static class AsDiaperChangeEvent {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Converted from its string name with DiaperChangeType.valueOf; null when the response has no
     * value.
     */
    final DiaperChangeType diaperChangeType;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only the common required fields are checked; both type-specific fields may be null.
     */
    public AsDiaperChangeEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, DiaperChangeType diaperChangeType,
        String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.diaperChangeType = diaperChangeType;
      this.notes = notes;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsDiaperChangeEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "diaperChangeType=" + diaperChangeType + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsDiaperChangeEvent) {
        AsDiaperChangeEvent that = (AsDiaperChangeEvent) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && ((this.diaperChangeType == null) ? (that.diaperChangeType == null) : this.diaperChangeType.equals(that.diaperChangeType))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
        h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsDiaperChangeEvent> {
      @Override
      public AsDiaperChangeEvent map(ResponseReader reader) {
        // Reads the seven FIELDS entries in order.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        final String diaperChangeTypeName = reader.readString(FIELDS[5]);
        // Same conversion rules as activityType: null stays null, and an undeclared name makes
        // valueOf throw IllegalArgumentException.
        final DiaperChangeType diaperChangeType = diaperChangeTypeName != null ? DiaperChangeType.valueOf(diaperChangeTypeName) : null;
        final String notes = reader.readString(FIELDS[6]);
        return new AsDiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, notes);
      }
    }
  }

  /**
   * Typed view of a BottleFeedEvent: optional volume and notes on top of the common fields. Its
   * field shape matches the first part of AsWaterIntakeEvent, but it is filled only for
   * BottleFeedEvent items.
   */
  public static class AsBottleFeedEvent {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
      ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
      ResponseField.forDouble("volume", "volume", null, true, Collections.emptyList()),
      ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Boxed so a missing volume is null, not 0.0.
     */
    final Double volume;

    final String notes;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsBottleFeedEvent(String typename, String id,
        FeedingType activityType, String eventTime,
        String reminderId, Double volume, String notes) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      Utils.checkNotNull(activityType, "activityType == null");
      this.activityType = activityType;
      Utils.checkNotNull(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.volume = volume;
      this.notes = notes;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBottleFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "reminderId=" + reminderId + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsBottleFeedEvent) {
        AsBottleFeedEvent that = (AsBottleFeedEvent) o;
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
      if (!$hashCodeMemoized) {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsBottleFeedEvent> {
      @Override
      public AsBottleFeedEvent map(ResponseReader reader) {
        // Reads the seven FIELDS entries in order.
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityTypeName = reader.readString(FIELDS[2]);
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String reminderId = reader.readString(FIELDS[4]);
        // Read with readDouble and kept boxed, so the optional value may be null.
        final Double volume = reader.readDouble(FIELDS[5]);
        final String notes = reader.readString(FIELDS[6]);
        return new AsBottleFeedEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
      }
    }
  }
}
