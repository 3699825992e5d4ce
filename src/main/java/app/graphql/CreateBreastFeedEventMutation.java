/*
 * Defines the createBreastFeedEvent GraphQL mutation for an Apollo client: its query text, its two
 * variables and its typed result. A caller builds it through Builder or the constructor, and both
 * require babyId; Variables then writes input and babyId through an InputFieldMarshaller. For a
 * response, responseFieldMapper() supplies a Data.Mapper, which reads the nested
 * createBreastFeedEvent object through DataFieldMapper2 into a CreateBreastFeedEvent.Mapper. The
 * resulting objects keep their values in final fields, cache hashCode and toString, and can be
 * written back through their marshallers.
 */
package app.graphql;

import app.baby.BreastfeedEvent;
import app.baby.CustomType;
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

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can return its argument
 * unchanged.
 */
public final class CreateBreastFeedEventMutation implements Mutation<CreateBreastFeedEventMutation.Data, CreateBreastFeedEventMutation.Data, CreateBreastFeedEventMutation.Variables> {
    /**
     * Assigned once in the static block below; name() returns this single instance on every call.
     */
    private static final OperationName operationName;
    /**
     * Built in the constructor from input and babyId and returned as-is by variables().
     */
    private final Variables variables;

    /**
     * The object returned under createBreastFeedEvent: the first four FIELDS entries are declared
     * non-optional and the constructor enforces them, while reminderId, leftDuration,
     * rightDuration and notes may be null.
     */
    public static class CreateBreastFeedEvent {
        /**
         * The order of this array is the contract for Mapper reads and
         * BreastFeedEventDataMarshaller writes, which both address entries by index, and it
         * matches the selection order in queryDocument(); response names equal field names because
         * no aliases are used.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField.forDouble("leftDuration", "leftDuration", null, true, Collections.emptyList()), ResponseField.forDouble("rightDuration", "rightDuration", null, true, Collections.emptyList()), ResponseField.forString("notes", "notes", null, true, Collections.emptyList())};
        final FeedingType activityType;
        final String eventTime;
        /**
         * Set only after cachedHashCode has been stored, and both are volatile, so any thread that
         * reads true here also sees the finished hash.
         */
        private volatile boolean hashCodeComputed;
        final String id;
        final Double leftDuration;
        final String notes;
        final String reminderId;
        final Double rightDuration;
        final String typename;
        private volatile int cachedHashCode;
        /**
         * Null until toString first runs; every value field is final, so the cached text cannot go
         * stale.
         */
        private volatile String cachedToString;

        /**
         * Reads the eight fields in FIELDS order and builds one CreateBreastFeedEvent from them.
         */
        public static final class Mapper implements ResponseFieldMapper<CreateBreastFeedEvent> {
            @Override
            public CreateBreastFeedEvent map(ResponseReader reader) {
                ResponseField[] fields = CreateBreastFeedEvent.FIELDS;
                // The cast means this mapper works only with Apollo's RealResponseReader; any
                // other ResponseReader implementation fails with ClassCastException.
                RealResponseReader realReader = (RealResponseReader) reader;
                String typename = realReader.readString(fields[0]);
                // id and eventTime come back through readCustomType for the ID and AWSDATETIME
                // scalars and are cast to String, so the reader must produce Strings for those
                // scalars.
                String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                String activityTypeName = realReader.readString(fields[2]);
                // The string must match a FeedingType constant name exactly for valueOf to
                // succeed; a missing value becomes null, and then the constructor fails, e.g.
                // activityType absent, activityTypeName null, activityType null, checkNotNull
                // reports "activityType == null".
                FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
                String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                String reminderId = realReader.readString(fields[4]);
                Double leftDuration = realReader.readDouble(fields[5]);
                Double rightDuration = realReader.readDouble(fields[6]);
                String notes = realReader.readString(fields[7]);
                // Any null among typename, id, activityType and eventTime makes this constructor
                // call fail, so a response lacking a required field never yields a half-filled
                // event.
                return new CreateBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes);
            }
        }

        public CreateBreastFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double leftDuration, Double rightDuration, String notes) {
            // Each required value is checked before it is assigned; a null one stops construction
            // with a message naming the field, such as "eventTime == null".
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
        }

        /**
         * The four required fields are compared directly, which relies on the constructor having
         * made them non-null; the four optional fields use null-safe checks in which two nulls
         * count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof CreateBreastFeedEvent) {
                CreateBreastFeedEvent that = (CreateBreastFeedEvent) obj;
                if (this.typename.equals(that.typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime)) {
                    String reminderId = this.reminderId;
                    if (reminderId == null) {
                        if (that.reminderId != null) {
                            return false;
                        }
                    } else if (!reminderId.equals(that.reminderId)) {
                        return false;
                    }
                    // Double.equals treats NaN as equal to NaN but 0.0 as different from -0.0, so
                    // durations compare by their bit patterns rather than with ==.
                    Double leftDuration = this.leftDuration;
                    if (leftDuration == null) {
                        if (that.leftDuration != null) {
                            return false;
                        }
                    } else if (!leftDuration.equals(that.leftDuration)) {
                        return false;
                    }
                    Double rightDuration = this.rightDuration;
                    if (rightDuration == null) {
                        if (that.rightDuration != null) {
                            return false;
                        }
                    } else if (!rightDuration.equals(that.rightDuration)) {
                        return false;
                    }
                    // notes is the last field, so instead of returning early it sets result, which
                    // becomes the answer once every earlier field has matched.
                    String notes = this.notes;
                    String thatNotes = that.notes;
                    if (notes != null) {
                        result = notes.equals(thatNotes);
                    } else if (thatNotes != null) {
                        result = false;
                    }
                    return result;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Starts from typename.hashCode() ^ 1000003 and folds in each later field as (h ^
                // fieldHash) * 1000003; int overflow simply wraps.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.activityType.hashCode()) * 1000003) ^ this.eventTime.hashCode()) * 1000003;
                String reminderId = this.reminderId;
                int notesHash = 0;
                // A null optional field contributes 0, so when reminderId, leftDuration and
                // rightDuration are all null each of these three steps reduces to h * 1000003.
                hashCode = (hashCode ^ (reminderId == null ? 0 : reminderId.hashCode())) * 1000003;
                Double leftDuration = this.leftDuration;
                hashCode = (hashCode ^ (leftDuration == null ? 0 : leftDuration.hashCode())) * 1000003;
                Double rightDuration = this.rightDuration;
                hashCode = (hashCode ^ (rightDuration == null ? 0 : rightDuration.hashCode())) * 1000003;
                String notes = this.notes;
                if (notes != null) {
                    notesHash = notes.hashCode();
                }
                // notes is xored in without a final multiply; the hash is stored before the flag
                // is set, and two threads racing here both compute and store the same number.
                this.cachedHashCode = hashCode ^ notesHash;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // Built once from all eight fields in FIELDS order, with notes and the closing
                // brace passed to StringConcat.finish, then reused on later calls.
                StringBuilder builder = StringConcat.start("CreateBreastFeedEvent{__typename=").append(this.typename).append(", id=").append(this.id).append(", activityType=").append(this.activityType).append(", eventTime=").append(this.eventTime).append(", reminderId=").append(this.reminderId).append(", leftDuration=").append(this.leftDuration).append(", rightDuration=").append(this.rightDuration).append(", notes=");
                this.cachedToString = StringConcat.finish(builder, this.notes, "}");
            }
            return this.cachedToString;
        }
    }

    /**
     * Root result of the mutation; its one field is declared optional, so a Data holding a null
     * createBreastFeedEvent is a valid response.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] FIELDS;
        final CreateBreastFeedEvent createBreastFeedEvent;
        private volatile boolean hashCodeComputed;
        private volatile int cachedHashCode;
        private volatile String cachedToString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Each Data.Mapper owns one CreateBreastFeedEvent.Mapper, and DataFieldMapper2 reaches
             * it through this field when the nested object is read.
             */
            final CreateBreastFeedEvent.Mapper createBreastFeedEventMapper = new CreateBreastFeedEvent.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject receives a DataFieldMapper2 wrapping this mapper, which calls
                // createBreastFeedEventMapper.map on the nested object; as in the event Mapper,
                // the reader must be a RealResponseReader.
                return new Data((CreateBreastFeedEvent) ((RealResponseReader) reader).readObject(Data.FIELDS[0], new DataFieldMapper2(this)));
            }
        }

        static {
            // Ties the field's input and babyId arguments to operation variables: the babyId entry
            // is an explicit kind/variableName map and the input entry is built from the same
            // pairs through StringConcat.mapOf. Both names must stay in step with $input and
            // $babyId in queryDocument() and with the keys of Variables.valueMap.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(2);
            arguments.put("input", StringConcat.mapOf(2, "kind", "Variable", "variableName", "input"));
            UnmodifiableMapBuilder<String, Object> babyIdVariable = new UnmodifiableMapBuilder<String, Object>(2);
            babyIdVariable.put("kind", "Variable");
            babyIdVariable.put("variableName", "babyId");
            arguments.put("babyId", babyIdVariable.build());
            // The true flag marks createBreastFeedEvent as optional, in line with Data accepting a
            // null event.
            FIELDS = new ResponseField[]{ResponseField.forObject("createBreastFeedEvent", "createBreastFeedEvent", arguments.build(), true, Collections.emptyList())};
        }

        public Data(CreateBreastFeedEvent createBreastFeedEvent) {
            this.createBreastFeedEvent = createBreastFeedEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null event is written as a null object; otherwise
                    // BreastFeedEventDataMarshaller writes its eight fields.
                    writer.writeObject(Data.FIELDS[0], Data.this.createBreastFeedEvent != null ? new BreastFeedEventDataMarshaller(Data.this.createBreastFeedEvent) : null);
                }
            };
        }

        /**
         * Null-safe on the single field, so two Data objects that both hold no event are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            CreateBreastFeedEvent thisEvent = this.createBreastFeedEvent;
            CreateBreastFeedEvent thatEvent = ((Data) obj).createBreastFeedEvent;
            if (thisEvent == null) {
                if (thatEvent != null) {
                    return false;
                }
            } else if (!thisEvent.equals(thatEvent)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With no event the hash is 0 ^ 1000003 = 1000003; otherwise the event's own
                // cached hash is xored with 1000003.
                this.cachedHashCode = (this.createBreastFeedEvent == null ? 0 : this.createBreastFeedEvent.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // StringBuilder.append turns a null event into the text "null", giving
                // "Data{createBreastFeedEvent=null}" in that case.
                this.cachedToString = StringConcat.start("Data{createBreastFeedEvent=").append(this.createBreastFeedEvent).append("}").toString();
            }
            return this.cachedToString;
        }
    }

    /**
     * Holds the operation variables twice: as fields for the marshaller and as an
     * insertion-ordered map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final BreastfeedEvent input;
        private final String babyId;
        /**
         * LinkedHashMap keeps input ahead of babyId, and transient leaves the map out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(BreastfeedEvent input, String babyId) {
            this.input = input;
            this.babyId = babyId;
            // input is stored even when null, so the map always holds both keys.
            this.valueMap.put("input", input);
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // input is optional in the query text, so a null input is written as null
                    // without calling marshaller() on it.
                    writer.writeObject("input", Variables.this.input != null ? Variables.this.input.marshaller() : null);
                    // babyId cannot be null here, since both ways of building the mutation check
                    // it.
                    writer.writeString("babyId", Variables.this.babyId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; the map is filled only in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Collects input and babyId without checking them; validation happens only in build().
     */
    public static final class Builder {
        private String babyId;
        private BreastfeedEvent input;

        Builder() {
        }

        public Builder input(BreastfeedEvent breastfeedEvent) {
            this.input = breastfeedEvent;
            return this;
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public CreateBreastFeedEventMutation build() {
            // Only babyId is required; input may stay unset and is then sent as null, matching the
            // nullable $input: BreastFeedInput in the query text.
            Utils.checkNotNull(this.babyId, "babyId == null");
            return new CreateBreastFeedEventMutation(this.input, this.babyId);
        }

        /** The same as {@link #input(BreastfeedEvent)}: the breastfeed event sent as $input. */
        public Builder breastfeedEvent(BreastfeedEvent breastfeedEvent) {
            return input(breastfeedEvent);
        }
    }

    static {
        // Created once when the class loads; the returned name matches the operation name in
        // queryDocument().
        operationName = new OperationName() {
            @Override
            public String name() {
                return "createBreastFeedEvent";
            }
        };
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // Fixed identifier string returned alongside the query text, and it must be kept
        // consistent with the text in queryDocument().
        return "c49f1b7800ab98c1ecf283020d6a7f0efdebcfbc57421fdc5a7ba7197735ae1d";
    }

    @Override
    public String queryDocument() {
        // The selection set lists the fields in the same order as CreateBreastFeedEvent.FIELDS, so
        // adding or moving a field here needs the same change in FIELDS, the Mapper, the
        // marshaller, equals, hashCode and toString.
        return "mutation createBreastFeedEvent($input: BreastFeedInput, $babyId: ID!) {\n  createBreastFeedEvent(input: $input, babyId: $babyId) {\n    __typename\n    id\n    activityType\n    eventTime\n    reminderId\n    leftDuration\n    rightDuration\n    notes\n  }\n}";
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Every call creates a fresh Data.Mapper, which comes with its own nested
        // CreateBreastFeedEvent.Mapper.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /**
     * Applies the same babyId check as Builder.build(), so no instance can hold a null babyId;
     * input may be null.
     */
    public CreateBreastFeedEventMutation(BreastfeedEvent input, String babyId) {
        Utils.checkNotNull(babyId, "babyId == null");
        this.variables = new Variables(input, babyId);
    }

    /** The Apollo-style name for {@link #newBuilder()}. */
    public static Builder builder() {
        return newBuilder();
    }
}
