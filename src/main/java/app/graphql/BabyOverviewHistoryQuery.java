/*
 * Builds a GraphQL query that fetches one baby's events between two optional date-time bounds, and
 * turns the response into immutable Java objects. The query object holds the request side: the
 * query text, a fixed operation id and name, and a Variables object made from babyId, startDate
 * and endDate, either directly or through Builder. On the response side, Data.Mapper reads the
 * getBabyEvents list, GetBabyEvent.Mapper reads each item's shared fields and then runs one
 * sub-mapper per inline fragment, and each event class reads its own positional FIELDS array.
 * Every result class caches its hashCode and toString after the first call.
 */
package app.graphql;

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
 * Implements Apollo's Query contract with Data as both the raw and the wrapped result type, so
 * wrapData has no conversion to do. An instance is fixed once built: the variables are set in the
 * constructor and never replaced.
 */
public final class BabyOverviewHistoryQuery implements Query<BabyOverviewHistoryQuery.Data, BabyOverviewHistoryQuery.Data, BabyOverviewHistoryQuery.Variables> {
  /**
   * A literal, not computed from queryDocument at run time, so an edit to the query text does not
   * change this value.
   */
  private static final String OPERATION_ID = "745d3629277f060a5b937af5eae44b94fa259ed9816b6d333c31780e5a8a2d02";
  
  /**
   * A single shared anonymous instance whose name() returns getBabyOverviewHistory, the same name
   * that opens the query text in queryDocument.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
          return "getBabyOverviewHistory";
      }
  };
  
  /**
   * Set once in the constructor and returned as is by variables(), so every call sees the same
   * instance.
   */
  private final Variables variables;
  
  /**
   * babyId is checked here as well as in Builder.build, so direct construction with a null id
   * fails with the message 'babyId == null'. startDate and endDate are passed through unchecked
   * and may be null; they then become null entries in the variable map.
   */
  public BabyOverviewHistoryQuery(String babyId, String startDate, String endDate) {
      Utils.checkNotNull(babyId, "babyId == null");
      variables = new Variables(babyId, startDate, endDate);
  }
  
  @Override
  public String operationId() {
      return OPERATION_ID;
  }
  
  @Override
  public String queryDocument() {
      // The document declares babyId as ID! and both dates as optional AWSDateTime, which matches
      // the null check that only babyId gets. Each item selects __typename, id, activityType,
      // eventTime and reminderId, then one inline fragment per concrete event type. The field
      // names in each fragment body have to line up with the FIELDS array of the matching nested
      // class, since those arrays drive parsing. The SmartpumpEvent and NonSmartpumpEvent
      // fragments select the same five fields.
      return "query getBabyOverviewHistory($babyId: ID!, $startDate: AWSDateTime, $endDate: AWSDateTime) {\n"
              + "  getBabyEvents(babyId: $babyId, startDate: $startDate, endDate: $endDate) {\n"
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
              + "      diaperColor\n"
              + "      diaperTexture\n"
              + "      image\n"
              + "      notes\n"
              + "    }\n"
              + "    ... on BottleFeedEvent {\n"
              + "      volume\n"
              + "      notes\n"
              + "    }\n"
              + "    ... on GrowthEvent {\n"
              + "      height\n"
              + "      weight\n"
              + "      headCircumference\n"
              + "      notes\n"
              + "    }\n"
              + "  }\n"
              + "}";
  }
  
  @Override
  public Data wrapData(Data data) {
      // The cast succeeds only for Data instances. Any other Operation.Data passed in throws
      // ClassCastException.
      return (Data) data;
  }
  
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
      // Returns a fresh Data.Mapper on each call. That mapper creates its own GetBabyEvent.Mapper
      // when constructed, and that one creates the seven fragment mappers.
      return new Data.Mapper();
  }
  
  @Override
  public Variables variables() {
      // Returns the Variables built in the constructor; its valueMap() is a read-only view.
      return variables;
  }
  
  @Override
  public OperationName name() {
      return OPERATION_NAME;
  }
  
  /**
   * The Builder starts with all three values null; only babyId has to be set before build().
   */
  public static Builder builder() {
      return new Builder();
  }
  
  /**
   * Mutable and unsynchronized. Setters may be called in any order and any number of times, and
   * the last value wins. Nothing is validated until build().
   */
  public static final class Builder {
      private String babyId;
      
      private String startDate;
      
      private String endDate;
      
      Builder() {
      }
      
      /**
       * Accepts null without complaint; a missing id is caught only when build() runs.
       */
      public Builder setBabyId(String babyId) {
          this.babyId = babyId;
          return this;
      }
      
      /**
       * endDate may be left unset; it then reaches Variables as null, and so does an unset
       * startDate.
       */
      public Builder setEndDate(String endDate) {
          this.endDate = endDate;
          return this;
      }
      
      public Builder setStartDate(String startDate) {
          this.startDate = startDate;
          return this;
      }
      
      public BabyOverviewHistoryQuery build() {
          // Same check as the query constructor, so a builder that never had setBabyId called
          // fails here with 'babyId == null' before any query object exists.
          Utils.checkNotNull(babyId, "babyId == null");
          return new BabyOverviewHistoryQuery(babyId, startDate, endDate);
      }
  }
  
  /**
   * Top-level result. It holds the getBabyEvents list exactly as read, and wrapData also returns
   * it as the wrapped result.
   */
  public static class Data implements Operation.Data {
      /**
       * Assigned once in the static block below and holds a single entry.
       */
      static final ResponseField[] FIELDS;

      static {
          // Each argument of getBabyEvents is bound to the query variable of the same name
          UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(3);
          // Each argument entry is a two-key map: kind 'Variable' plus the name of the variable.
          // This marks the argument as a reference to an operation variable rather than a literal
          // value, so its value comes from the entries in Variables.valueMap under the same name.
          UnmodifiableMapBuilder<String, Object> babyIdArgument = new UnmodifiableMapBuilder<String, Object>(2);
          babyIdArgument.put("kind", "Variable");
          babyIdArgument.put("variableName", "babyId");
          arguments.put("babyId", babyIdArgument.build());
          UnmodifiableMapBuilder<String, Object> endDateArgument = new UnmodifiableMapBuilder<String, Object>(2);
          endDateArgument.put("kind", "Variable");
          endDateArgument.put("variableName", "endDate");
          arguments.put("endDate", endDateArgument.build());
          UnmodifiableMapBuilder<String, Object> startDateArgument = new UnmodifiableMapBuilder<String, Object>(2);
          startDateArgument.put("kind", "Variable");
          startDateArgument.put("variableName", "startDate");
          arguments.put("startDate", startDateArgument.build());
          // Only one top-level field exists, so FIELDS[0] is the field used by both the writer in
          // marshaller() and the reader in Mapper.
          FIELDS = new ResponseField[]{
                  ResponseField.forList("getBabyEvents", "getBabyEvents", arguments.build(), true, Collections.emptyList())
          };
      }
      
      /**
       * Nullable: the list field is declared nullable in FIELDS, and equals, hashCode and toString
       * each handle a null list. Package-private, so code in this package can read it without the
       * getter.
       */
      final List<GetBabyEvent> babyEvents;

      /**
       * cachedToString, cachedHashCode and hashCodeComputed hold lazily computed results. They are
       * volatile so a value written by one thread is visible to others. Two threads may still
       * compute at the same time, and both then store a result.
       */
      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * No null check and no copy: the passed list is stored as is. The cached hashCode and
       * toString reflect the list as it was when each was first computed.
       */
      public Data(List<GetBabyEvent> babyEvents) {
          this.babyEvents = babyEvents;
      }
      
      @Override
      public ResponseFieldMarshaller marshaller() {
          // The marshaller writes the list under the response name from FIELDS[0], which is the
          // same field definition the Mapper reads.
          return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                  writer.writeList(FIELDS[0], babyEvents, new ResponseWriter.ListWriter() {
                      @Override
                      public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                          // The ListWriter receives items as Object, so each one is cast back to
                          // GetBabyEvent before it is wrapped. A list element of any other type
                          // throws ClassCastException here.
                          listItemWriter.writeObject(new DiaperChangeEventMarshaller((GetBabyEvent) item));
                      }
                  });
              }
          };
      }
      
      /**
       * Returns the stored list reference itself, so a caller that modifies it also changes what
       * this Data holds.
       */
      public List<GetBabyEvent> getBabyEvents() {
          return babyEvents;
      }

        /**
         * Equality rests only on the list, compared with List.equals, so element order matters.
         * Two Data objects with null lists are equal.
         */
        @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof Data) {
              Data that = (Data) o;
              return ((this.babyEvents == null) ? (that.babyEvents == null) : this.babyEvents.equals(that.babyEvents));
          }
          return false;
      }

        @Override
      public int hashCode() {
          // With a null list the formula gives 1 * 1000003 ^ 0 = 1000003. With an empty list,
          // whose hashCode is 1 under the List contract, it gives 1000003 ^ 1 = 1000002. The
          // result is stored on the first call and returned unchanged afterwards.
          if (!hashCodeComputed) {
              int h = 1;
              h *= 1000003;
              h ^= (babyEvents == null) ? 0 : babyEvents.hashCode();
              cachedHashCode = h;
              hashCodeComputed = true;
          }
          return cachedHashCode;
      }

        @Override
      public String toString() {
          // Built once from the list's own toString and reused; a null list prints as
          // 'Data{getBabyEvents=null}'.
          if (cachedToString == null) {
              cachedToString = "Data{"
                  + "getBabyEvents=" + babyEvents
                  + "}";
          }
          return cachedToString;
      }
      
      /**
       * Entry point for parsing. responseFieldMapper() builds it; it reads the one top-level list
       * field and hands the parsing of items off.
       */
      public static final class Mapper implements ResponseFieldMapper<Data> {
          /**
           * Created together with this Mapper, so one GetBabyEvent.Mapper, with its seven fragment
           * mappers, exists per Data.Mapper.
           */
          final GetBabyEvent.Mapper eventMapper = new GetBabyEvent.Mapper();
          
          @Override
          public Data map(ResponseReader reader) {
              // The reader has to be a RealResponseReader, or the cast throws ClassCastException.
              // Items are built by ListResponseMapper, which receives this Mapper. The resulting
              // list, which can be null because the field is nullable, goes straight into the Data
              // constructor.
              return new Data(((RealResponseReader) reader).readList(FIELDS[0], new ListResponseMapper(this)));
          }
      }
  }
  
  /**
   * Fragment type for NonSmartpumpEvent items: the shared event fields plus two quantities, an
   * optional duration, notes and a previous-session flag. It matches SmartpumpEvent field for
   * field, but the two are separate classes, so an instance of one never equals an instance of the
   * other.
   */
  public static class NonSmartpumpEvent {
      /**
       * The mapper reads this array by position (0 to 9), so the order here must match the reads
       * in Mapper.map. leftQuantity and rightQuantity are the only fragment values marked
       * non-nullable, matching their primitive double fields.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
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
      
      /**
       * typename, id, activityType and eventTime are required and are checked in the constructor.
       * reminderId and the fragment fields below may be null, except the two primitive quantities.
       */
      final String typename;
      
      final String id;

      /**
       * Mapper.map parses this from the activityType string with FeedingType.valueOf.
       */
      final FeedingType activityType;
      
      /**
       * Kept as the raw string from the AWSDATETIME custom-type read; this class never parses it
       * into a date type.
       */
      final String eventTime;
      
      final String reminderId;
      
      /**
       * Primitive, so it can never be null. Like rightQuantity, it is compared by bit pattern in
       * equals and hashed through Double.valueOf.
       */
      final double leftQuantity;
      
      final double rightQuantity;
      
      /**
       * Boxed, unlike the two quantities, so an absent duration stays null instead of becoming
       * 0.0.
       */
      final Double duration;
      
      final String notes;
      
      final Boolean isPreviousSession;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Rejects a null typename, id, activityType or eventTime, in that order, with a message that
       * names the field. The other six values are stored as given.
       */
      public NonSmartpumpEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              double leftQuantity, double rightQuantity, Double duration, String notes,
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
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof NonSmartpumpEvent) {
              NonSmartpumpEvent that = (NonSmartpumpEvent) o;
              // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart. This matches
              // Double.equals, used for duration, and Double.hashCode, used in hashCode, so equal
              // objects hash alike.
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
          // Each step multiplies by 1000003 and then XORs in one field's hash, in the same order
          // as equals. Overflow in the int multiplication wraps around without error. A null
          // optional field XORs in 0, so the value after that step is just the product.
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
              // Double.valueOf(x).hashCode() XORs the two 32-bit halves of the bit pattern. For
              // 0.0 it gives 0. For -0.0, whose bits are 0x8000000000000000, it gives 0x80000000,
              // which stays consistent with equals telling the two apart.
              h ^= Double.valueOf(leftQuantity).hashCode();
              h *= 1000003;
              h ^= Double.valueOf(rightQuantity).hashCode();
              h *= 1000003;
              h ^= (duration == null) ? 0 : duration.hashCode();
              h *= 1000003;
              h ^= (notes == null) ? 0 : notes.hashCode();
              h *= 1000003;
              // Boolean.hashCode is 1231 for true and 1237 for false, so true, false and null each
              // contribute a different value here.
              h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
              cachedHashCode = h;
              hashCodeComputed = true;
          }
          return cachedHashCode;
      }

        @Override
      public String toString() {
          if (cachedToString == null) {
              // The prefix reads 'AsNonSmartpumpEvent' rather than the class name. Doubles print
              // in Java's default form, such as 120.0, and null optionals print as 'null'.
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
      
      public static final class Mapper implements ResponseFieldMapper<NonSmartpumpEvent> {
          @Override
          public NonSmartpumpEvent map(ResponseReader reader) {
              // The mapper needs the concrete RealResponseReader; any other ResponseReader
              // implementation causes ClassCastException here.
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              // Enum lookup is by exact, case-sensitive constant name. An unknown name throws
              // IllegalArgumentException here. A missing value yields null, which the constructor
              // then rejects as 'activityType == null'.
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // readDouble yields a boxed Double that is unboxed on assignment to this primitive,
              // so a null read here throws NullPointerException. The same holds for rightQuantity.
              double leftQuantity = reader2.readDouble(FIELDS[5]);
              double rightQuantity = reader2.readDouble(FIELDS[6]);
              Double duration = reader2.readDouble(FIELDS[7]);
              String notes = reader2.readString(FIELDS[8]);
              Boolean isPreviousSession = reader2.readBoolean(FIELDS[9]);
              return new NonSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
          }
      }

  }
  
  /**
   * Fragment type for BreastFeedEvent items: the shared event fields plus left and right
   * durations, notes and a previous-session flag. Mapper.map reads indices 0 to 8 of FIELDS.
   */
  public static class BreastFeedEvent {
      /**
       * Positional layout read by Mapper.map. Indices 5 to 8 are leftDuration, rightDuration, notes
       * and isPreviousSession. Unlike the pump events, both durations are nullable Doubles.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
              ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
              ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
              ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
              ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
              ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
              ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
              ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
      };
      
      final String typename;
      
      final String id;

      final FeedingType activityType;
      
      final String eventTime;
      
      final String reminderId;
      
      final Double leftDuration;
      
      final Double rightDuration;
      
      final String notes;
      
      final Boolean isPreviousSession;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Checks the same four required fields as the other event types. Both durations are boxed
       * and stored as given, so null stays null.
       */
      public BreastFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double leftDuration,
              Double rightDuration, String notes, Boolean isPreviousSession) {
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
      }

        @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof BreastFeedEvent) {
              BreastFeedEvent that = (BreastFeedEvent) o;
              // Both durations use Double.equals, which compares bit patterns, so 0.0 and -0.0
              // differ here as well, and null equals only null.
              return this.typename.equals(that.typename)
                      && this.id.equals(that.id)
                      && this.activityType.equals(that.activityType)
                      && this.eventTime.equals(that.eventTime)
                      && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
                      && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
                      && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
                      && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
                      && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
          }
          return false;
      }

        @Override
      public int hashCode() {
          // For an event whose five optional fields are all null, each of the last five steps
          // multiplies by 1000003 and XORs in 0. The result is then the value after the eventTime
          // step times 1000003 five more times, with int wrap-around.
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
              cachedHashCode = h;
              hashCodeComputed = true;
          }
          return cachedHashCode;
      }

        @Override
      public String toString() {
          if (cachedToString == null) {
              // Built once and then reused. All fields are final, so the cached string stays
              // accurate.
              cachedToString = "AsBreastFeedEvent{"
                  + "__typename=" + typename + ", "
                  + "id=" + id + ", "
                  + "activityType=" + activityType + ", "
                  + "eventTime=" + eventTime + ", "
                  + "reminderId=" + reminderId + ", "
                  + "leftDuration=" + leftDuration + ", "
                  + "rightDuration=" + rightDuration + ", "
                  + "notes=" + notes + ", "
                  + "isPreviousSession=" + isPreviousSession
                  + "}";
          }
          return cachedToString;
      }
      
      public static final class Mapper implements ResponseFieldMapper<BreastFeedEvent> {
          @Override
          public BreastFeedEvent map(ResponseReader reader) {
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              // Same enum conversion as in the other mappers: an unrecognised name throws
              // IllegalArgumentException, and a null one is rejected by the constructor.
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // Read as boxed Doubles and kept boxed, so a missing duration passes through as null
              // instead of throwing.
              Double leftDuration = reader2.readDouble(FIELDS[5]);
              Double rightDuration = reader2.readDouble(FIELDS[6]);
              String notes = reader2.readString(FIELDS[7]);
              Boolean isPreviousSession = reader2.readBoolean(FIELDS[8]);
              return new BreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession);
          }
      }

  }
  
  /**
   * Fragment type for BottleFeedEvent items: the shared event fields plus an optional volume and
   * notes. WaterIntakeEvent starts with the same seven fields and then adds four counts.
   */
  public static class BottleFeedEvent {
      /**
       * Positional layout read by Mapper.map. Indices 5 and 6 are volume and notes.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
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
      
      final Double volume;
      
      final String notes;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Only typename, id, activityType and eventTime are checked; reminderId, volume and notes
       * may be null.
       */
      public BottleFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double volume,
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
          this.volume = volume;
          this.notes = notes;
      }

        @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof BottleFeedEvent) {
              BottleFeedEvent that = (BottleFeedEvent) o;
              // Compares field by field, with null-safe checks on the three optional values.
              // typename takes part, so identical data under a different __typename is not equal.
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
          // Seven fields feed the hash, so the value is multiplied seven times. For example, with
          // a null volume and null notes the last two steps only multiply: h * 1000003 * 1000003,
          // with wrap-around.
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
              cachedHashCode = h;
              hashCodeComputed = true;
          }
          return cachedHashCode;
      }

        @Override
      public String toString() {
          if (cachedToString == null) {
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
      
      public static final class Mapper implements ResponseFieldMapper<BottleFeedEvent> {
          @Override
          public BottleFeedEvent map(ResponseReader reader) {
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // volume is a boxed Double, so a missing value stays null.
              Double volume = reader2.readDouble(FIELDS[5]);
              String notes = reader2.readString(FIELDS[6]);
              return new BottleFeedEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
          }
      }

  }
  
  /**
   * Holds the three operation variables in two forms: the typed fields used by marshaller() and
   * the ordered map returned by valueMap(). The constructor fills both from the same three
   * arguments, and neither is written again, so they agree.
   */
  public static final class Variables extends Operation.Variables {
      /**
       * Not null-checked here. The query constructor passes a babyId it has already checked, while
       * startDate and endDate may be null.
       */
      private final String babyId;
      
      private final String startDate;
      
      private final String endDate;
      
      /**
       * A LinkedHashMap keeps insertion order, so valueMap() always lists babyId, startDate, endDate in
       * that order. The transient modifier excludes the map from Java serialization, and it is
       * rebuilt only in the constructor.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
      
      /**
       * Package-private, so code outside this package gets a Variables only through a query. Null
       * dates are stored in the map as null values, which LinkedHashMap allows.
       */
      Variables(String babyId, String startDate, String endDate) {
          this.babyId = babyId;
          this.startDate = startDate;
          this.endDate = endDate;
          valueMap.put("babyId", babyId);
          valueMap.put("startDate", startDate);
          valueMap.put("endDate", endDate);
      }
      
      @Override
      public InputFieldMarshaller marshaller() {
          // Writes the three variables as strings in the same order as valueMap, babyId first. The
          // dates are passed through as held, including null.
          return new InputFieldMarshaller() {
              @Override
              public void marshal(InputFieldWriter writer) throws IOException {
                  writer.writeString("babyId", babyId);
                  writer.writeString("startDate", startDate);
                  writer.writeString("endDate", endDate);
              }
          };
      }
      
      @Override
      public Map<String, Object> valueMap() {
          // A read-only view over the live map, not a copy. The map is written only in the
          // constructor, so the view's content never changes after construction. Any attempt to
          // put into the view throws UnsupportedOperationException.
          return Collections.unmodifiableMap(valueMap);
      }
  }
  
  /**
   * Fragment type for DiaperChangeEvent items: the shared event fields plus change type, color,
   * texture, image and notes. activityType is typed FeedingType here too, as in every event class,
   * so its value goes through FeedingType.valueOf.
   */
  public static class DiaperChangeEvent {
      /**
       * Positional layout read by Mapper.map. Indices 5 to 7 are the three enum-backed diaper
       * fields, read as strings and converted there.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
              ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
              ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
              ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
              ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
              ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.emptyList()),
              ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.emptyList()),
              ResponseField.forString("image", "image", null, true, Collections.emptyList()),
              ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
      };
      
      final String typename;
      
      final String id;

      final FeedingType activityType;
      
      final String eventTime;
      
      final String reminderId;
      
      /**
       * The three diaper enums are nullable; Mapper.map stores null when the response leaves them
       * out.
       */
      final DiaperChangeType diaperChangeType;
      
      final DiaperColor diaperColor;
      
      final DiaperTexture diaperTexture;
      
      /**
       * image is kept as a plain string exactly as returned; nothing in this class reads or loads
       * it.
       */
      final String image;
      
      final String notes;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Checks the four shared required fields; all five diaper-specific values may be null.
       */
      public DiaperChangeEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              DiaperChangeType diaperChangeType, DiaperColor diaperColor, DiaperTexture diaperTexture, String image,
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
          this.diaperColor = diaperColor;
          this.diaperTexture = diaperTexture;
          this.image = image;
          this.notes = notes;
      }

        @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof DiaperChangeEvent) {
              DiaperChangeEvent that = (DiaperChangeEvent) o;
              // The enum fields compare with equals, which for enums is identity, so this is the
              // same as comparing the constants directly.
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
          // Enum hashCode is identity-based and can differ between JVM runs. This hash, like every
          // other one here that includes activityType, is therefore stable only within one
          // process.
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

        @Override
      public String toString() {
          if (cachedToString == null) {
              // Enum values print by their constant names, and null diaper fields print as 'null'.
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
      
      public static final class Mapper implements ResponseFieldMapper<DiaperChangeEvent> {
          @Override
          public DiaperChangeEvent map(ResponseReader reader) {
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              String tempDiaperChangeType = reader2.readString(FIELDS[5]);
              // Each diaper enum is converted the same way: null stays null, and a name that
              // matches no constant throws IllegalArgumentException. The exception leaves map
              // before any event is built.
              DiaperChangeType diaperChangeType = tempDiaperChangeType != null ? DiaperChangeType.valueOf(tempDiaperChangeType) : null;
              String tempDiaperColor = reader2.readString(FIELDS[6]);
              DiaperColor diaperColor = tempDiaperColor != null ? DiaperColor.valueOf(tempDiaperColor) : null;
              String tempDiaperTexture = reader2.readString(FIELDS[7]);
              DiaperTexture diaperTexture = tempDiaperTexture != null ? DiaperTexture.valueOf(tempDiaperTexture) : null;
              String image = reader2.readString(FIELDS[8]);
              String notes = reader2.readString(FIELDS[9]);
              return new DiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, diaperColor, diaperTexture, image, notes);
          }
      }

  }
  
  /**
   * Fragment type for WaterIntakeEvent items: the shared event fields, an optional volume and
   * notes, then four optional counts.
   */
  public static class WaterIntakeEvent {
      /**
       * Positional layout read by Mapper.map. Indices 7 to 10 are the four Integer counts, all
       * nullable.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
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
       * The counts are boxed Integers, so an absent count stays null and can be told apart from 0.
       */
      final Integer glassCount;
      
      final Integer bottleCount;
      
      final Integer sodaWaterCount;
      
      final Integer bottle1ltCount;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Eleven parameters. Only the first four are checked; each of the remaining seven may be
       * null.
       */
      public WaterIntakeEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              Double volume, String notes, Integer glassCount, Integer bottleCount, Integer sodaWaterCount,
              Integer bottle1ltCount) {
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
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof WaterIntakeEvent) {
              WaterIntakeEvent that = (WaterIntakeEvent) o;
              // The four counts use Integer.equals, so null equals only null and 0 equals only 0.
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
          // Integer.hashCode is the int value itself, so a glassCount of 3 XORs in 3 and a null
          // count XORs in 0. A count of 0 and a null count therefore contribute the same here,
          // though equals still tells them apart.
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

        @Override
      public String toString() {
          if (cachedToString == null) {
              cachedToString = "AsWaterIntakeEvent{"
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
          return cachedToString;
      }
      
      public static final class Mapper implements ResponseFieldMapper<WaterIntakeEvent> {
          @Override
          public WaterIntakeEvent map(ResponseReader reader) {
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              Double volume = reader2.readDouble(FIELDS[5]);
              String notes = reader2.readString(FIELDS[6]);
              // readInt gives a boxed Integer that is kept boxed, so null passes through for each
              // count.
              Integer glassCount = reader2.readInt(FIELDS[7]);
              Integer bottleCount = reader2.readInt(FIELDS[8]);
              Integer sodaWaterCount = reader2.readInt(FIELDS[9]);
              Integer bottle1ltCount = reader2.readInt(FIELDS[10]);
              return new WaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
          }
      }

  }
  
  /**
   * One item of the getBabyEvents list. It holds the fields every item shares plus up to seven
   * typed views, one per inline fragment. A view is filled only when the item's __typename matched
   * that fragment's condition during parsing.
   */
  public static class GetBabyEvent {
      /**
       * Indices 0 to 4 are the shared fields. Indices 5 to 11 are inline-fragment markers, one per
       * concrete type, in the order Mapper.map reads them. Every marker uses __typename as its
       * key, and the type name in its condition list decides which fragment it matches.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
              ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
              ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
              ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BreastFeedEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NonSmartpumpEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("WaterIntakeEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SmartpumpEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("DiaperChangeEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BottleFeedEvent")),
              ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("GrowthEvent"))
      };
      
      final String typename;
      
      final String id;

      final FeedingType activityType;
      
      final String eventTime;
      
      final String reminderId;
      
      /**
       * The seven as* fields are the typed views. Each is filled by its own fragment mapper and is
       * null when its condition did not match. The fragment mappers read the shared fields again,
       * so a view repeats typename, id, activityType, eventTime and reminderId.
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
      
      /**
       * Checks the four shared required fields. The seven views are stored as given, null or not,
       * and nothing checks how many of them are set.
       */
      public GetBabyEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              BreastFeedEvent asBreastFeedEvent, NonSmartpumpEvent asNonSmartpumpEvent,
              WaterIntakeEvent asWaterIntakeEvent, SmartpumpEvent asSmartpumpEvent, DiaperChangeEvent asDiaperChangeEvent,
              BottleFeedEvent asBottleFeedEvent, GrowthEvent asGrowthEvent) {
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
          this.asGrowthEvent = asGrowthEvent;
      }

        /**
         * Only activityType and eventTime have public accessors; the other fields are
         * package-private and read directly within this package.
         */
        public FeedingType activityType() {
            return this.activityType;
        }

        public String eventTime() {
            return this.eventTime;
        }

      @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof GetBabyEvent) {
              GetBabyEvent that = (GetBabyEvent) o;
              // Compares the shared fields and then each view with a null-safe equals, so two
              // items are equal only if every nested view is equal too.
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
          // Twelve fields feed the hash, including each view's own hash. Calling a view's hashCode
          // here also fills that view's cache.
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

        @Override
      public String toString() {
          if (cachedToString == null) {
              // Nested views print through their own toString, so a matched view shows as an
              // 'As...{...}' block and unmatched views print as null.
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
                  + "asBottleFeedEvent=" + asBottleFeedEvent + ", "
                  + "asGrowthEvent=" + asGrowthEvent
                  + "}";
          }
          return cachedToString;
      }
      
      /**
       * Built once per Data.Mapper. The fragment mappers have no fields, so one instance of each
       * can serve every item.
       */
      public static final class Mapper implements ResponseFieldMapper<GetBabyEvent> {
          final BreastFeedEvent.Mapper breastFeedEventMapper = new BreastFeedEvent.Mapper();
          
          final NonSmartpumpEvent.Mapper nonSmartpumpEventMapper = new NonSmartpumpEvent.Mapper();
          
          final WaterIntakeEvent.Mapper waterIntakeEventMapper = new WaterIntakeEvent.Mapper();
          
          final SmartpumpEvent.Mapper smartpumpEventMapper = new SmartpumpEvent.Mapper();
          
          final DiaperChangeEvent.Mapper diaperChangeEventMapper = new DiaperChangeEvent.Mapper();
          
          final BottleFeedEvent.Mapper bottleFeedEventMapper = new BottleFeedEvent.Mapper();
          
          final GrowthEvent.Mapper growthEventMapper = new GrowthEvent.Mapper();
          
          @Override
          public GetBabyEvent map(ResponseReader reader) {
              // Same cast as in the fragment mappers; the reader has to be a RealResponseReader.
              RealResponseReader reader2 = (RealResponseReader) reader;
              String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              // A value that matches no FeedingType constant throws IllegalArgumentException
              // before any fragment is read.
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // readConditional uses FIELDS[5], whose condition names BreastFeedEvent. The
              // callback runs the fragment mapper on the reader it is handed, and the result is
              // cast to the fragment type.
              BreastFeedEvent asBreastFeedEvent = (BreastFeedEvent) reader2.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader<BreastFeedEvent>() {
                  @Override
                  public BreastFeedEvent read(String fieldName, ResponseReader reader) {
                      return breastFeedEventMapper.map(reader);
                  }
              });
              NonSmartpumpEvent asNonSmartpumpEvent = (NonSmartpumpEvent) reader2.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader<NonSmartpumpEvent>() {
                  @Override
                  public NonSmartpumpEvent read(String fieldName, ResponseReader reader) {
                      return nonSmartpumpEventMapper.map(reader);
                  }
              });
              WaterIntakeEvent asWaterIntakeEvent = (WaterIntakeEvent) reader2.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader<WaterIntakeEvent>() {
                  @Override
                  public WaterIntakeEvent read(String fieldName, ResponseReader reader) {
                      return waterIntakeEventMapper.map(reader);
                  }
              });
              // SmartpumpEvent and NonSmartpumpEvent have the same field layout but separate
              // markers, so each is matched by its own type name.
              SmartpumpEvent asSmartpumpEvent = (SmartpumpEvent) reader2.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader<SmartpumpEvent>() {
                  @Override
                  public SmartpumpEvent read(String fieldName, ResponseReader reader) {
                      return smartpumpEventMapper.map(reader);
                  }
              });
              DiaperChangeEvent asDiaperChangeEvent = (DiaperChangeEvent) reader2.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader<DiaperChangeEvent>() {
                  @Override
                  public DiaperChangeEvent read(String fieldName, ResponseReader reader) {
                      return diaperChangeEventMapper.map(reader);
                  }
              });
              BottleFeedEvent asBottleFeedEvent = (BottleFeedEvent) reader2.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader<BottleFeedEvent>() {
                  @Override
                  public BottleFeedEvent read(String fieldName, ResponseReader reader) {
                      return bottleFeedEventMapper.map(reader);
                  }
              });
              // GrowthEvent is read last, at FIELDS[11]. A new event type needs a new marker in
              // FIELDS, a field, a mapper, a read in this sequence and a constructor argument, all
              // at matching positions.
              GrowthEvent asGrowthEvent = (GrowthEvent) reader2.readConditional(FIELDS[11], new ResponseReader.ConditionalTypeReader<GrowthEvent>() {
                  @Override
                  public GrowthEvent read(String fieldName, ResponseReader reader) {
                      return growthEventMapper.map(reader);
                  }
              });
              // Argument order follows the constructor: the shared fields first, then the views in
              // the same order as the FIELDS markers.
              return new GetBabyEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asNonSmartpumpEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asBottleFeedEvent, asGrowthEvent);
          }
      }
  }
  
  /**
   * Fragment type for SmartpumpEvent items, with the same fields as NonSmartpumpEvent: two
   * required quantities, then an optional duration, notes and previous-session flag.
   */
  public static class SmartpumpEvent {
      /**
       * Read by position in Mapper.map, indices 0 to 9. Indices 5 and 6 are declared non-nullable
       * to go with the primitive quantity fields below.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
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
       * Primitive double, unboxed from readDouble in Mapper.map, so it is never null here.
       */
      final double leftQuantity;
      
      final double rightQuantity;
      
      final Double duration;
      
      final String notes;
      
      final Boolean isPreviousSession;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Rejects a null typename, id, activityType or eventTime with a message naming the field;
       * the two quantities cannot be null because they are primitives.
       */
      public SmartpumpEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              double leftQuantity, double rightQuantity, Double duration, String notes,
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
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof SmartpumpEvent) {
              SmartpumpEvent that = (SmartpumpEvent) o;
              // Same comparison rules as NonSmartpumpEvent, but the instanceof check means a
              // NonSmartpumpEvent holding identical values is not equal to this.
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
          // Worked value: a leftQuantity of 1.0 has bits 0x3FF0000000000000, so
          // Double.valueOf(1.0).hashCode() is 0x3FF00000 ^ 0 = 1072693248, and that is what gets
          // XORed in at that step.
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

        @Override
      public String toString() {
          if (cachedToString == null) {
              // The prefix is 'AsSmartpumpEvent', which tells the two pump types apart in logs
              // despite their identical fields.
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
      
      public static final class Mapper implements ResponseFieldMapper<SmartpumpEvent> {
          @Override
          public SmartpumpEvent map(ResponseReader reader) {
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // Unboxed on assignment, so a null from readDouble throws NullPointerException here,
              // as in NonSmartpumpEvent.
              double leftQuantity = reader2.readDouble(FIELDS[5]);
              double rightQuantity = reader2.readDouble(FIELDS[6]);
              Double duration = reader2.readDouble(FIELDS[7]);
              String notes = reader2.readString(FIELDS[8]);
              Boolean isPreviousSession = reader2.readBoolean(FIELDS[9]);
              return new SmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
          }
      }

  }
  
  /**
   * Fragment type for GrowthEvent items: the shared event fields, three optional measurements and
   * notes. No unit is attached; values are stored exactly as the response gives them.
   */
  public static class GrowthEvent {
      /**
       * Positional layout read by Mapper.map. Indices 5 to 7 are height, weight and
       * headCircumference, all nullable Doubles.
       */
      static final ResponseField[] FIELDS = new ResponseField[]{
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
              ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
              ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
              ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
              ResponseField.forDouble("height", "height", null, true, Collections.emptyList()),
              ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()),
              ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.emptyList()),
              ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
      };
      
      final String typename;
      
      final String id;

      final FeedingType activityType;
      
      final String eventTime;
      
      final String reminderId;
      
      /**
       * Boxed so that each measurement can be absent on its own; Double.equals in equals means NaN
       * matches NaN.
       */
      final Double height;
      
      final Double weight;
      
      final Double headCircumference;
      
      final String notes;

      private volatile String cachedToString;

      private volatile int cachedHashCode;

      private volatile boolean hashCodeComputed;
      
      /**
       * Checks the four shared required fields; height, weight, headCircumference and notes may
       * each be null.
       */
      public GrowthEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId,
              Double height, Double weight, Double headCircumference,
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
          this.height = height;
          this.weight = weight;
          this.headCircumference = headCircumference;
          this.notes = notes;
      }

        @Override
      public boolean equals(Object o) {
          if (o == this) {
              return true;
          }
          if (o instanceof GrowthEvent) {
              GrowthEvent that = (GrowthEvent) o;
              // The three measurements use Double.equals, so a value of 0.0 does not equal a null
              // measurement.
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
          // Nine fields feed the hash. A null measurement XORs in 0, and a 0.0 measurement also
          // XORs in 0, since Double.valueOf(0.0).hashCode() is 0.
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

        @Override
      public String toString() {
          if (cachedToString == null) {
              // Built once and reused; null measurements print as 'null'.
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
      
      public static final class Mapper implements ResponseFieldMapper<GrowthEvent> {
          @Override
          public GrowthEvent map(ResponseReader reader) {
              // Same reader cast as the other fragment mappers; any other ResponseReader
              // implementation throws ClassCastException.
              RealResponseReader reader2 = (RealResponseReader) reader;
              final String typename = reader2.readString(FIELDS[0]);
              String id = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
              String tempActivityType = reader2.readString(FIELDS[2]);
              FeedingType activityType = tempActivityType != null ? FeedingType.valueOf(tempActivityType) : null;
              String eventTime = (String) reader2.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
              String reminderId = reader2.readString(FIELDS[4]);
              // The measurements are read as boxed Doubles and kept boxed, so any of them may come
              // through as null.
              Double height = reader2.readDouble(FIELDS[5]);
              Double weight = reader2.readDouble(FIELDS[6]);
              Double headCircumference = reader2.readDouble(FIELDS[7]);
              String notes = reader2.readString(FIELDS[8]);
              // Argument order follows the constructor and FIELDS: the shared fields, then height,
              // weight, headCircumference and notes.
              return new GrowthEvent(typename, id, activityType, eventTime, reminderId, height, weight, headCircumference, notes);
          }
      }

  }
}
