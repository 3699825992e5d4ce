/*
 * Defines a GraphQL query that fetches the events returned by getUserEvents between two nullable
 * AWSDateTime bounds, and maps every returned item into typed Java objects. Callers create it
 * through the constructor or Builder, which store both bounds in a Variables object; the Apollo
 * runtime then takes the query text, the variables and a response mapper from it. Data.Mapper
 * reads the getUserEvents list, and GetUserEvent.Mapper reads the shared fields of each item
 * before offering the same reader to six fragment mappers, one per concrete event type, through
 * readConditional. Every result class keeps final fields and caches its toString and hashCode
 * after the first call. The FIELDS arrays must stay in step with the selections in QUERY_DOCUMENT,
 * because the mappers read them by index.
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
 * Data is used as both the raw and the wrapped result type, so wrapData has nothing to convert.
 * Variables carries the two date bounds sent with the request.
 */
public final class GetUserOverviewHistoryQuery implements Query<GetUserOverviewHistoryQuery.Data, GetUserOverviewHistoryQuery.Data, GetUserOverviewHistoryQuery.Variables> {

    /**
     * Every event selects five shared fields, then extra fields through one inline fragment per
     * concrete type. The field names here must match the ResponseField entries in the FIELDS
     * arrays below, or the mappers will look up keys the response does not contain.
     */
    private static final String QUERY_DOCUMENT =
            "query getUserOverviewHistory($startDate: AWSDateTime, $endDate: AWSDateTime) {\n"
            + "  getUserEvents(startDate: $startDate, endDate: $endDate) {\n"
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
            + "      babyId\n"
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

    /**
     * A single shared instance; name() returns the operation name written after the "query"
     * keyword in QUERY_DOCUMENT.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getUserOverviewHistory";
        }
    };

    /**
     * Built once in the constructor and returned as-is by variables(), so one query object always
     * sends the same bounds.
     */
    private final Variables variables;

    /**
     * Either bound may be null; no check is made here, and null is stored in Variables as it is.
     */
    public GetUserOverviewHistoryQuery(String startDate, String endDate) {
        this.variables = new Variables(startDate, endDate);
    }

    @Override
    public String operationId() {
        // A fixed identifier string returned for every instance; it does not depend on the
        // variables, so two queries with different bounds report the same id.
        return "b5ed4c83d90958e443473289ae24cc3a79c0dd0a7cd468b012f8f9d3ff7d9846";
    }

    @Override
    public String queryDocument() {
        // The same constant text is sent for every instance; only the Variables differ between
        // requests.
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // The cast has no effect, because the raw and wrapped types are both Data; the argument is
        // returned unchanged.
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new Data.Mapper is created on each call, and with it a new GetUserEvent.Mapper and its
        // six fragment mappers, so no mapper state is shared between calls.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        // Returns the shared constant rather than creating a new OperationName each time.
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        // Returns the same Variables object stored at construction; callers see the bounds exactly
        // as they were passed in.
        return variables;
    }

    public static Builder builder() {
        // Each call returns a fresh Builder with both bounds unset.
        return new Builder();
    }

    /**
     * Collects the two bounds step by step and then delegates to the public constructor; any bound
     * that is not set stays null in the built query.
     */
    public static final class Builder {

        /**
         * Defaults to null until startDate(String) is called; build() passes the null through
         * without complaint.
         */
        private String startDate;
        private String endDate;

        Builder() {
        }

        /**
         * Returns the same builder so calls can be chained, for example
         * builder().startDate(a).endDate(b).build(). A later call overwrites an earlier value.
         */
        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
            return this;
        }

        /**
         * Every call creates a new query from the current values, so one builder can produce
         * several queries, and changes made after build() do not affect queries already built.
         */
        public GetUserOverviewHistoryQuery build() {
            return new GetUserOverviewHistoryQuery(startDate, endDate);
        }
    }

    /**
     * Holds the two bounds in two forms: plain fields read by marshaller(), and a name-to-value
     * map returned by valueMap().
     */
    public static final class Variables
            extends Operation.Variables {

        /**
         * Either field may be null, because neither the constructor nor the Builder checks them.
         */
        private final String startDate;

        private final String endDate;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists startDate before endDate. The
         * transient modifier keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        /**
         * Both keys are put even when their values are null, so the map always holds exactly two
         * entries, and a null bound shows up as a key mapped to null rather than a missing key.
         */
        Variables(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.variablesMap.put("startDate", startDate);
            this.variablesMap.put("endDate", endDate);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Each call returns a new marshaller that writes both bounds under their variable
            // names, startDate first, reading the final fields rather than the map.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("startDate", startDate);
                    writer.writeString("endDate", endDate);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Wraps the internal map in an unmodifiable view, so callers cannot add or remove
            // variables, while the view still reflects the map owned by this object.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    /**
     * The top-level result: the getUserEvents list, as either a list or null. Data.Mapper builds
     * it from a response, and its marshaller writes it back in the same shape.
     */
    public static class Data implements Operation.Data {

        /**
         * Holds a single entry, the getUserEvents list field; Mapper.map and the marshaller both
         * use FIELDS[0].
         */
        static final ResponseField[] FIELDS;

        // getUserEvents arguments are bound to the query variables
        static {
            // The array has one slot because the query selects a single root field.
            ResponseField[] fields = new ResponseField[1];
            // The capacity of 2 matches the two arguments put below, endDate and startDate.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(2);
            // Each argument value is itself a small map. The "kind" set to "Variable" plus the
            // variable name tell the runtime to substitute the matching value from Variables,
            // rather than send a literal.
            UnmodifiableMapBuilder<String, Object> endDateArgument = new UnmodifiableMapBuilder<>(2);
            endDateArgument.put("kind", "Variable");
            endDateArgument.put("variableName", "endDate");
            arguments.put("endDate", endDateArgument.build());
            // Built the same way as the endDate argument. The two arguments differ only in the
            // variable name they reference.
            UnmodifiableMapBuilder<String, Object> startDateArgument = new UnmodifiableMapBuilder<>(2);
            startDateArgument.put("kind", "Variable");
            startDateArgument.put("variableName", "startDate");
            arguments.put("startDate", startDateArgument.build());
            // The fourth argument, true, marks the list as optional, which matches the query text:
            // getUserEvents has no non-null marker. The field takes no conditions, hence the empty
            // list.
            fields[0] = ResponseField.forList("getUserEvents", "getUserEvents", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * May be null when the response has no list, because the constructor stores it without a
         * check; equals and hashCode both handle that case.
         */
        final List<GetUserEvent> events;

        /**
         * These caches are filled on the first toString or hashCode call and reused afterwards.
         * hashCodeComputed is kept separately, because a computed hash of 0 would otherwise look
         * like "not yet computed".
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * No null check is made; both a null list and an empty list are accepted and stored as
         * given.
         */
        public Data(List<GetUserEvent> events) {
            this.events = events;
        }

        /**
         * Returns the stored reference itself, not a copy.
         */
        public List<GetUserEvent> getEvents() {
            return this.events;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // The list writer callback receives each element as Object, so it casts it back to
            // GetUserEvent before wrapping it.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each event is written through its own EventMarshaller, in list order.
                    writer.writeList(Data.FIELDS[0], Data.this.events, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast holds because events is declared as List<GetUserEvent>; an
                            // element of another type would fail here with ClassCastException.
                            GetUserEvent event = (GetUserEvent) item;
                            listItemWriter.writeObject(new EventMarshaller(event));
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call only. A null list prints as "Data{getUserEvents=null}", and
            // an empty list prints as "Data{getUserEvents=[]}".
            if (this.cachedToString == null) {
                this.cachedToString = "Data{"
                        + "getUserEvents=" + this.events
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Uses instanceof, so any Data instance is compared by its events list alone.
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two null lists count as equal; otherwise List.equals decides, comparing the
                // elements in order through GetUserEvent.equals.
                return ((this.events == null) ? (that.events == null) : this.events.equals(that.events));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: h starts at 1 and becomes 1000003 after the multiply. With a null
            // list, it XORs 0 and stays 1000003. With an empty list, whose hashCode is 1 by the
            // List contract, it becomes 1000002.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (this.events == null) ? 0 : this.events.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Reads the root field and builds Data. Its getUserEventFieldMapper is created once per
         * Mapper instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {

            /**
             * One GetUserEvent.Mapper is created per Data.Mapper, so its six fragment mappers are
             * created once, not once per list item.
             */
            final GetUserEvent.Mapper getUserEventFieldMapper = new GetUserEvent.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The list is read through FIELDS[0], with a DataFieldMapper that is handed this
                // Mapper. The raw List type is accepted as List<GetUserEvent> by the Data
                // constructor without a runtime check.
                List events = responseReader.readList(FIELDS[0], new DataFieldMapper(this));
                // Whatever readList returned, including null, is passed through unchanged.
                return new Data(events);
            }
        }
    }

    /**
     * A single event as returned by getUserEvents: five shared fields, plus six fragment slots,
     * one per concrete event type named in QUERY_DOCUMENT.
     */
    public static class GetUserEvent {

        /**
         * Indexes 0 to 4 are the shared scalar fields in query order, and indexes 5 to 10 are the
         * six inline fragments in the order they appear in the query. Mapper.map reads by these
         * indexes, so reordering entries here changes which value lands in which variable.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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
                ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("BottleFeedEvent"))
        };

        /**
         * Holds the raw __typename value from the response, such as the name of the concrete event
         * type. The constructor requires it to be non-null.
         */
        final String typename;

        final String id;

        /**
         * Converted from its string form with FeedingType.valueOf in Mapper.map, so an unknown
         * name fails there before this object is built.
         */
        final FeedingType activityType;

        /**
         * Stays as the string read through the AWSDATETIME custom type; no parsing into a date
         * type takes place in this class.
         */
        final String eventTime;

        /**
         * The only shared field that is optional in FIELDS (true), so it is the only shared field
         * that can be null.
         */
        final String reminderId;

        /**
         * Filled only when the reader produces a value for the BreastFeedEvent fragment; otherwise
         * it is null. The other five fragment fields below follow the same rule for their own
         * types.
         */
        final AsBreastFeedEvent asBreastFeedEvent;

        final AsNonSmartpumpEvent asNonSmartpumpEvent;

        final AsWaterIntakeEvent asWaterIntakeEvent;

        final AsSmartpumpEvent asSmartpumpEvent;

        final AsDiaperChangeEvent asDiaperChangeEvent;

        final AsBottleFeedEvent asBottleFeedEvent;

        /**
         * Same lazy caching as in Data: each value is computed once and reused, which stays valid
         * because every field is final.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public GetUserEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, AsBreastFeedEvent asBreastFeedEvent, AsNonSmartpumpEvent asNonSmartpumpEvent, AsWaterIntakeEvent asWaterIntakeEvent, AsSmartpumpEvent asSmartpumpEvent, AsDiaperChangeEvent asDiaperChangeEvent, AsBottleFeedEvent asBottleFeedEvent) {
            // typename, id, activityType and eventTime are each passed to Utils.checkNotNull with a "... ==
            // null" message before assignment. equals and hashCode dereference these four without
            // null checks. reminderId and the six fragment fields may be null.
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.asBreastFeedEvent = asBreastFeedEvent;
            this.asNonSmartpumpEvent = asNonSmartpumpEvent;
            this.asWaterIntakeEvent = asWaterIntakeEvent;
            this.asSmartpumpEvent = asSmartpumpEvent;
            this.asDiaperChangeEvent = asDiaperChangeEvent;
            this.asBottleFeedEvent = asBottleFeedEvent;
        }

        /**
         * Returns the converted enum; the raw string form is not kept.
         */
        public FeedingType getActivityType() {
            return this.activityType;
        }

        /**
         * Returns the unparsed string exactly as it was read.
         */
        public String getEventTime() {
            return this.eventTime;
        }

        @Override
        public String toString() {
            // Built once. Fragments that are null print as "null", so the string shows which of
            // the six fragment slots were filled.
            if (this.cachedToString == null) {
                this.cachedToString = "GetUserEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "asBreastFeedEvent=" + this.asBreastFeedEvent + ", "
                        + "asNonSmartpumpEvent=" + this.asNonSmartpumpEvent + ", "
                        + "asWaterIntakeEvent=" + this.asWaterIntakeEvent + ", "
                        + "asSmartpumpEvent=" + this.asSmartpumpEvent + ", "
                        + "asDiaperChangeEvent=" + this.asDiaperChangeEvent + ", "
                        + "asBottleFeedEvent=" + this.asBottleFeedEvent
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Like Data.equals, this uses instanceof, not an exact class check.
            if (o instanceof GetUserEvent) {
                GetUserEvent that = (GetUserEvent) o;
                // The first four fields are compared with plain equals, because the constructor
                // has already rejected null for them. The optional field and the six fragments use
                // null-aware comparisons, so two events match only if the same fragment slots are
                // filled and equal.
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
            // Eleven rounds of multiplying by 1000003 and XOR-ing in one field hash, in field
            // order, so swapping two field values usually changes the result. The int product
            // wraps on overflow from the second round on, which Java allows without error; a null
            // field contributes 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                h ^= (this.asBreastFeedEvent == null) ? 0 : this.asBreastFeedEvent.hashCode();
                h *= 1000003;
                h ^= (this.asNonSmartpumpEvent == null) ? 0 : this.asNonSmartpumpEvent.hashCode();
                h *= 1000003;
                h ^= (this.asWaterIntakeEvent == null) ? 0 : this.asWaterIntakeEvent.hashCode();
                h *= 1000003;
                h ^= (this.asSmartpumpEvent == null) ? 0 : this.asSmartpumpEvent.hashCode();
                h *= 1000003;
                h ^= (this.asDiaperChangeEvent == null) ? 0 : this.asDiaperChangeEvent.hashCode();
                h *= 1000003;
                h ^= (this.asBottleFeedEvent == null) ? 0 : this.asBottleFeedEvent.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Reads one event. The six fragment mappers are fields so the anonymous
         * ConditionalTypeReader callbacks below can reach them, and so they are reused for every
         * item this Mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<GetUserEvent> {

            final AsBreastFeedEvent.Mapper breastFeedEventFieldMapper = new AsBreastFeedEvent.Mapper();
            final AsNonSmartpumpEvent.Mapper nonSmartpumpEventFieldMapper = new AsNonSmartpumpEvent.Mapper();
            final AsWaterIntakeEvent.Mapper waterIntakeEventFieldMapper = new AsWaterIntakeEvent.Mapper();
            final AsSmartpumpEvent.Mapper smartpumpEventFieldMapper = new AsSmartpumpEvent.Mapper();
            final AsDiaperChangeEvent.Mapper diaperChangeEventFieldMapper = new AsDiaperChangeEvent.Mapper();
            final AsBottleFeedEvent.Mapper bottleFeedEventFieldMapper = new AsBottleFeedEvent.Mapper();

            @Override
            public GetUserEvent map(ResponseReader reader) {
                // The shared fields are read before any fragment, following the order of FIELDS
                // indexes 0 to 4.
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                // A null string gives a null activityType, which then reaches the constructor's
                // null check. A string that is not a FeedingType constant name makes valueOf throw
                // IllegalArgumentException here, so the whole event fails to map.
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                // readCustomType is generic, so the result is taken as String here; the id read
                // above works the same way with CustomType.ID.
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                // The callback ignores conditionalType and passes the reader on to the breast-feed
                // mapper, which reads the shared fields again along with its own. The result is
                // cast because readConditional returns Object.
                AsBreastFeedEvent asBreastFeedEvent = (AsBreastFeedEvent) reader.readConditional(FIELDS[5], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return breastFeedEventFieldMapper.map(reader);
                    }
                });
                // Same pattern as the breast-feed fragment, using FIELDS[6] and the non-smartpump
                // mapper.
                AsNonSmartpumpEvent asNonSmartpumpEvent = (AsNonSmartpumpEvent) reader.readConditional(FIELDS[6], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return nonSmartpumpEventFieldMapper.map(reader);
                    }
                });
                // Same pattern, using FIELDS[7] and the water-intake mapper.
                AsWaterIntakeEvent asWaterIntakeEvent = (AsWaterIntakeEvent) reader.readConditional(FIELDS[7], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return waterIntakeEventFieldMapper.map(reader);
                    }
                });
                // Same pattern, using FIELDS[8] and the smartpump mapper.
                AsSmartpumpEvent asSmartpumpEvent = (AsSmartpumpEvent) reader.readConditional(FIELDS[8], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return smartpumpEventFieldMapper.map(reader);
                    }
                });
                // Same pattern, using FIELDS[9] and the diaper-change mapper.
                AsDiaperChangeEvent asDiaperChangeEvent = (AsDiaperChangeEvent) reader.readConditional(FIELDS[9], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return diaperChangeEventFieldMapper.map(reader);
                    }
                });
                // The last fragment, FIELDS[10]; its order here matches the FIELDS array but does
                // not affect the result, because each fragment is read into its own variable.
                AsBottleFeedEvent asBottleFeedEvent = (AsBottleFeedEvent) reader.readConditional(FIELDS[10], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        return bottleFeedEventFieldMapper.map(reader);
                    }
                });

                // All null checks happen here, in the constructor, after every field and fragment
                // has been read, so a missing shared field is only reported once the whole item
                // has been consumed.
                return new GetUserEvent(typename, id, activityType, eventTime, reminderId, asBreastFeedEvent, asNonSmartpumpEvent, asWaterIntakeEvent, asSmartpumpEvent, asDiaperChangeEvent, asBottleFeedEvent);
            }
        }

        /** The same as getActivityType(), in the accessor form callers use. */
        public FeedingType activityType() {
            return this.activityType;
        }

        /** The same as getEventTime(), in the accessor form callers use. */
        public String eventTime() {
            return this.eventTime;
        }
    }

    /**
     * The breast-feed fragment: it repeats the five shared fields, then adds two optional
     * durations, notes, a previous-session flag, the starting side and a baby id.
     */
    public static class AsBreastFeedEvent {

        /**
         * Indexes 0 to 4 mirror the shared fields of GetUserEvent, and 5 to 10 are the fragment's
         * own selections in query order. Every fragment-specific entry is optional (true), so each
         * of them may be null.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
                ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()),
                ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
                ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList()),
                ResponseField.forString("startSide", "startSide", null, true, Collections.emptyList()),
                ResponseField.forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.emptyList())
        };

        final String typename;

        final String id;

        final FeedingType activityType;

        final String eventTime;

        final String reminderId;

        /**
         * Boxed so that a missing value stays null instead of becoming 0.0; rightDuration works
         * the same way.
         */
        final Double leftDuration;

        final Double rightDuration;

        final String notes;

        /**
         * A boxed Boolean, so it has three states: true, false, or null when the response leaves
         * it out.
         */
        final Boolean isPreviousSession;

        /**
         * Converted with BreastSide.valueOf in Mapper.map. It is null when the response leaves the
         * field out.
         */
        final BreastSide startSide;

        /**
         * Read through CustomType.ID like id, but optional, so it may be null.
         */
        final String babyId;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Only the four shared required fields are checked for null; all seven other parameters
         * are stored as they are.
         */
        public AsBreastFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double leftDuration, Double rightDuration, String notes, Boolean isPreviousSession, BreastSide startSide, String babyId) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.leftDuration = leftDuration;
            this.rightDuration = rightDuration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
            this.startSide = startSide;
            this.babyId = babyId;
        }

        @Override
        public String toString() {
            // Built once on the first call, listing every field in declaration order.
            if (this.cachedToString == null) {
                this.cachedToString = "AsBreastFeedEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "leftDuration=" + this.leftDuration + ", "
                        + "rightDuration=" + this.rightDuration + ", "
                        + "notes=" + this.notes + ", "
                        + "isPreviousSession=" + this.isPreviousSession + ", "
                        + "startSide=" + this.startSide + ", "
                        + "babyId=" + this.babyId
                        + "}";
            }
            return this.cachedToString;
        }

        /**
         * Same instanceof-based check as GetUserEvent.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsBreastFeedEvent) {
                AsBreastFeedEvent that = (AsBreastFeedEvent) o;
                // Boxed Double fields go through Double.equals, which compares bit patterns, so a
                // NaN duration equals another NaN, while 0.0 and -0.0 do not match.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.activityType.equals(that.activityType)
                        && this.eventTime.equals(that.eventTime)
                        && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
                        && ((this.leftDuration == null) ? (that.leftDuration == null) : this.leftDuration.equals(that.leftDuration))
                        && ((this.rightDuration == null) ? (that.rightDuration == null) : this.rightDuration.equals(that.rightDuration))
                        && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
                        && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession))
                        && ((this.startSide == null) ? (that.startSide == null) : this.startSide.equals(that.startSide))
                        && ((this.babyId == null) ? (that.babyId == null) : this.babyId.equals(that.babyId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same multiply-then-XOR scheme over eleven fields, with null optional fields
            // contributing 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                h ^= (this.leftDuration == null) ? 0 : this.leftDuration.hashCode();
                h *= 1000003;
                h ^= (this.rightDuration == null) ? 0 : this.rightDuration.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                h *= 1000003;
                h ^= (this.isPreviousSession == null) ? 0 : this.isPreviousSession.hashCode();
                h *= 1000003;
                h ^= (this.startSide == null) ? 0 : this.startSide.hashCode();
                h *= 1000003;
                h ^= (this.babyId == null) ? 0 : this.babyId.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Reads the fragment from the reader handed over by GetUserEvent.Mapper, including the
         * shared fields that reader already produced for the outer event.
         */
        public static final class Mapper implements ResponseFieldMapper<AsBreastFeedEvent> {

            @Override
            public AsBreastFeedEvent map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                // The same conversion and failure cases as in GetUserEvent.Mapper: null stays
                // null, and an unknown name throws IllegalArgumentException.
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                // Stays a Double, so a missing duration is kept as null and never unboxed.
                Double leftDuration = reader.readDouble(FIELDS[5]);
                Double rightDuration = reader.readDouble(FIELDS[6]);
                String notes = reader.readString(FIELDS[7]);
                Boolean isPreviousSession = reader.readBoolean(FIELDS[8]);
                String startSideStr = reader.readString(FIELDS[9]);
                // A null string leaves startSide null, which the constructor accepts. A string
                // that is not a BreastSide constant name throws IllegalArgumentException and stops
                // the mapping.
                BreastSide startSide = startSideStr != null ? BreastSide.valueOf(startSideStr) : null;
                // Read as a custom ID type, the same way as id at FIELDS[1], but with no null
                // check afterwards.
                String babyId = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[10]);
                return new AsBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide, babyId);
            }
        }
    }

    /**
     * The non-smartpump pumping fragment: the shared fields, two required quantities stored as
     * primitives, an optional duration, notes, and the previous-session flag.
     */
    public static class AsNonSmartpumpEvent {

        /**
         * leftQuantity and rightQuantity are the only fragment fields marked non-optional (false),
         * which matches their primitive storage below; duration, notes and isPreviousSession are
         * optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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
         * A primitive, so it can never be null once the object exists. Any null is caught earlier,
         * when Mapper.map unboxes the value.
         */
        final double leftQuantity;

        final double rightQuantity;

        /**
         * Boxed, unlike the two quantities, so a missing duration is kept as null.
         */
        final Double duration;

        final String notes;

        final Boolean isPreviousSession;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * The quantities are taken as primitives, so callers cannot pass null for them; only the
         * four shared required fields are checked.
         */
        public AsNonSmartpumpEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes, Boolean isPreviousSession) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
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
            if (this.cachedToString == null) {
                // Primitive quantities print in Java's double form, such as "0.0"; a null duration
                // prints as "null".
                this.cachedToString = "AsNonSmartpumpEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "leftQuantity=" + this.leftQuantity + ", "
                        + "rightQuantity=" + this.rightQuantity + ", "
                        + "duration=" + this.duration + ", "
                        + "notes=" + this.notes + ", "
                        + "isPreviousSession=" + this.isPreviousSession
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsNonSmartpumpEvent) {
                AsNonSmartpumpEvent that = (AsNonSmartpumpEvent) o;
                // Primitive doubles are compared through doubleToLongBits instead of ==. This
                // matches Double.equals: for example, 0.0 and -0.0 are == but compare unequal
                // here, and two NaN values are not == but compare equal here.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.activityType.equals(that.activityType)
                        && this.eventTime.equals(that.eventTime)
                        && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
                        && (Double.doubleToLongBits(this.leftQuantity)
                        == Double.doubleToLongBits(that.leftQuantity))
                        && (Double.doubleToLongBits(this.rightQuantity)
                        == Double.doubleToLongBits(that.rightQuantity))
                        && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
                        && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
                        && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                // Hashing through Double.valueOf(...).hashCode() uses the same bit pattern that
                // equals compares. As a result, 0.0 and -0.0 may hash differently, which is
                // consistent with equals treating them as different.
                h ^= Double.valueOf(this.leftQuantity).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.rightQuantity).hashCode();
                h *= 1000003;
                h ^= (this.duration == null) ? 0 : this.duration.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                h *= 1000003;
                h ^= (this.isPreviousSession == null) ? 0 : this.isPreviousSession.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Mirrors GetUserEvent.Mapper for the shared fields, then reads the five fragment fields
         * in FIELDS order.
         */
        public static final class Mapper implements ResponseFieldMapper<AsNonSmartpumpEvent> {

            @Override
            public AsNonSmartpumpEvent map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                // The same FeedingType conversion as the other mappers, with the same
                // IllegalArgumentException for unknown names.
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                // reader.readDouble yields a boxed Double here, as the nullable duration read below shows.
                // Assigning it to a primitive double unboxes it, so a null leftQuantity fails with
                // NullPointerException during mapping.
                double leftQuantity = reader.readDouble(FIELDS[5]);
                // The same unboxing applies here: a null rightQuantity also throws
                // NullPointerException before the constructor is reached.
                double rightQuantity = reader.readDouble(FIELDS[6]);
                // Kept boxed, so a missing duration stays null instead of failing.
                Double duration = reader.readDouble(FIELDS[7]);
                String notes = reader.readString(FIELDS[8]);
                Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
                return new AsNonSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * The water-intake fragment: the shared fields, an optional volume, notes, and four optional
     * integer counts.
     */
    public static class AsWaterIntakeEvent {

        /**
         * Entries 7 to 10 are read with readInt, and all of them are optional, so each count may
         * be null.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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

        /**
         * Boxed, so a missing volume is null rather than 0.0.
         */
        final Double volume;

        final String notes;

        /**
         * Integer rather than int, so a count missing from the response stays null and is not
         * turned into 0; the three counts below work the same way.
         */
        final Integer glassCount;

        final Integer bottleCount;

        final Integer sodaWaterCount;

        final Integer bottle1ltCount;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Only the four shared fields are checked for null. The counts are stored unchanged, with
         * no range check, so negative values pass through.
         */
        public AsWaterIntakeEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double volume, String notes, Integer glassCount, Integer bottleCount, Integer sodaWaterCount, Integer bottle1ltCount) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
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
            if (this.cachedToString == null) {
                this.cachedToString = "AsWaterIntakeEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "volume=" + this.volume + ", "
                        + "notes=" + this.notes + ", "
                        + "glassCount=" + this.glassCount + ", "
                        + "bottleCount=" + this.bottleCount + ", "
                        + "sodaWaterCount=" + this.sodaWaterCount + ", "
                        + "bottle1ltCount=" + this.bottle1ltCount
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsWaterIntakeEvent) {
                AsWaterIntakeEvent that = (AsWaterIntakeEvent) o;
                // Counts are compared with Integer.equals, and a null count matches only another
                // null, so a null count and a count of 0 make two events unequal.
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
            // The same hashing scheme as the other fragments; a null count and a count of 0 both
            // contribute 0 here, even though equals tells them apart.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                h ^= (this.volume == null) ? 0 : this.volume.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                h *= 1000003;
                h ^= (this.glassCount == null) ? 0 : this.glassCount.hashCode();
                h *= 1000003;
                h ^= (this.bottleCount == null) ? 0 : this.bottleCount.hashCode();
                h *= 1000003;
                h ^= (this.sodaWaterCount == null) ? 0 : this.sodaWaterCount.hashCode();
                h *= 1000003;
                h ^= (this.bottle1ltCount == null) ? 0 : this.bottle1ltCount.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Reads the shared fields, then volume, notes and the four counts in FIELDS order.
         */
        public static final class Mapper implements ResponseFieldMapper<AsWaterIntakeEvent> {

            @Override
            public AsWaterIntakeEvent map(ResponseReader reader) {
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                Double volume = reader.readDouble(FIELDS[5]);
                String notes = reader.readString(FIELDS[6]);
                // Kept boxed, so a null count passes through without unboxing. The remaining three
                // counts are read the same way.
                Integer glassCount = reader.readInt(FIELDS[7]);
                Integer bottleCount = reader.readInt(FIELDS[8]);
                Integer sodaWaterCount = reader.readInt(FIELDS[9]);
                Integer bottle1ltCount = reader.readInt(FIELDS[10]);
                return new AsWaterIntakeEvent(typename, id, activityType, eventTime, reminderId, volume, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
            }
        }
    }

    /**
     * The smartpump fragment has the same fields, nullability and primitive quantities as
     * AsNonSmartpumpEvent, but it is a separate class. Since equals checks instanceof against its
     * own class, the two kinds of event never compare equal.
     */
    public static class AsSmartpumpEvent {

        /**
         * Matches the non-smartpump layout index for index: the quantities at 5 and 6 are
         * required, and duration, notes and isPreviousSession are optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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
         * A primitive like its non-smartpump counterpart, so any null is caught while mapping
         * rather than stored.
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
         * As with AsNonSmartpumpEvent, only the four shared fields are checked; the quantities
         * cannot be null because they are primitives.
         */
        public AsSmartpumpEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes, Boolean isPreviousSession) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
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
            if (this.cachedToString == null) {
                this.cachedToString = "AsSmartpumpEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "leftQuantity=" + this.leftQuantity + ", "
                        + "rightQuantity=" + this.rightQuantity + ", "
                        + "duration=" + this.duration + ", "
                        + "notes=" + this.notes + ", "
                        + "isPreviousSession=" + this.isPreviousSession
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsSmartpumpEvent) {
                AsSmartpumpEvent that = (AsSmartpumpEvent) o;
                // The quantity comparisons use the same bit-pattern rule as
                // AsNonSmartpumpEvent.equals: NaN equals NaN, and 0.0 differs from -0.0.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.activityType.equals(that.activityType)
                        && this.eventTime.equals(that.eventTime)
                        && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
                        && (Double.doubleToLongBits(this.leftQuantity)
                        == Double.doubleToLongBits(that.leftQuantity))
                        && (Double.doubleToLongBits(this.rightQuantity)
                        == Double.doubleToLongBits(that.rightQuantity))
                        && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
                        && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
                        && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                // Consistent with equals, because both go through the double bit pattern.
                h ^= Double.valueOf(this.leftQuantity).hashCode();
                h *= 1000003;
                h ^= Double.valueOf(this.rightQuantity).hashCode();
                h *= 1000003;
                h ^= (this.duration == null) ? 0 : this.duration.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                h *= 1000003;
                h ^= (this.isPreviousSession == null) ? 0 : this.isPreviousSession.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsSmartpumpEvent> {

            @Override
            public AsSmartpumpEvent map(ResponseReader reader) {
                // The shared fields are read first, in FIELDS order, as in every other mapper.
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                // reader.readDouble yields a Double, and storing it in a primitive double unboxes it. A
                // null leftQuantity therefore throws NullPointerException here.
                double leftQuantity = reader.readDouble(FIELDS[5]);
                // Unboxed the same way as leftQuantity, so a null value here also throws
                // NullPointerException.
                double rightQuantity = reader.readDouble(FIELDS[6]);
                // Stays boxed; a missing duration is stored as null.
                Double duration = reader.readDouble(FIELDS[7]);
                String notes = reader.readString(FIELDS[8]);
                Boolean isPreviousSession = reader.readBoolean(FIELDS[9]);
                return new AsSmartpumpEvent(typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
            }
        }
    }

    /**
     * The diaper-change fragment: the shared fields, plus an optional change type and notes.
     */
    public static class AsDiaperChangeEvent {

        /**
         * Both fragment fields are optional strings; diaperChangeType is converted to an enum only
         * in Mapper.map.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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
         * Null when the response leaves the field out, because the conversion in Mapper.map skips
         * valueOf for a null string.
         */
        final DiaperChangeType diaperChangeType;

        final String notes;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Only the four shared fields are checked; diaperChangeType and notes may be null.
         */
        public AsDiaperChangeEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, DiaperChangeType diaperChangeType, String notes) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.diaperChangeType = diaperChangeType;
            this.notes = notes;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsDiaperChangeEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "diaperChangeType=" + this.diaperChangeType + ", "
                        + "notes=" + this.notes
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsDiaperChangeEvent) {
                AsDiaperChangeEvent that = (AsDiaperChangeEvent) o;
                // The enum field uses a null-aware equals; for enum constants this amounts to an
                // identity comparison.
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
            // Seven fields are hashed with the same multiply-then-XOR scheme used by the other
            // fragments.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                h ^= (this.diaperChangeType == null) ? 0 : this.diaperChangeType.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsDiaperChangeEvent> {

            @Override
            public AsDiaperChangeEvent map(ResponseReader reader) {
                // The shared fields are read first; their order follows FIELDS indexes 0 to 4.
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                String diaperChangeTypeStr = reader.readString(FIELDS[5]);
                // A null string leaves diaperChangeType null. A name that is not a
                // DiaperChangeType constant makes valueOf throw IllegalArgumentException and stops
                // the mapping of this event.
                DiaperChangeType diaperChangeType = diaperChangeTypeStr != null ? DiaperChangeType.valueOf(diaperChangeTypeStr) : null;
                String notes = reader.readString(FIELDS[6]);
                return new AsDiaperChangeEvent(typename, id, activityType, eventTime, reminderId, diaperChangeType, notes);
            }
        }
    }

    /**
     * The bottle-feed fragment: the shared fields, an optional volume, and notes.
     */
    public static class AsBottleFeedEvent {

        /**
         * volume at index 5 is a double, and notes at index 6 is a string; both are optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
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
         * Boxed, so a missing volume stays null; Double.equals then compares it by bit pattern.
         */
        final Double volume;

        final String notes;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * As in every result class here, only typename, id, activityType and eventTime are checked
         * for null.
         */
        public AsBottleFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double volume, String notes) {
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.volume = volume;
            this.notes = notes;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "AsBottleFeedEvent{"
                        + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "activityType=" + this.activityType + ", "
                        + "eventTime=" + this.eventTime + ", "
                        + "reminderId=" + this.reminderId + ", "
                        + "volume=" + this.volume + ", "
                        + "notes=" + this.notes
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AsBottleFeedEvent) {
                AsBottleFeedEvent that = (AsBottleFeedEvent) o;
                // Mirrors the water-intake comparison for volume and notes; a null volume matches
                // only another null volume.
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
            // Hashes seven fields, with null optional fields contributing 0.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.activityType.hashCode();
                h *= 1000003;
                h ^= this.eventTime.hashCode();
                h *= 1000003;
                h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
                h *= 1000003;
                h ^= (this.volume == null) ? 0 : this.volume.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AsBottleFeedEvent> {

            @Override
            public AsBottleFeedEvent map(ResponseReader reader) {
                // Shared fields first, then the two fragment fields, following FIELDS order.
                String typename = reader.readString(FIELDS[0]);
                String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeStr = reader.readString(FIELDS[2]);
                FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                String eventTime = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                String reminderId = reader.readString(FIELDS[4]);
                // Kept boxed, so a missing volume is passed to the constructor as null.
                Double volume = reader.readDouble(FIELDS[5]);
                String notes = reader.readString(FIELDS[6]);
                return new AsBottleFeedEvent(typename, id, activityType, eventTime, reminderId, volume, notes);
            }
        }
    }
}
