/*
 * Defines the createSmartpump GraphQL mutation for the Apollo client: it carries one
 * FeedingSession as the $smartpump variable, supplies the mutation text and identifier, and parses
 * the reply. Parsing runs from responseFieldMapper() through CreateSmartpumpDataMapper, which
 * reads the createSmartpumpEvent object via the adapter and CreateSmartpumpEventMapper into
 * immutable value classes. Marshalling runs the other way, from CreateSmartpumpData's marshaller
 * through CreateSmartpumpEventWriter. The FIELDS arrays, the mapper's read order and the writer's
 * write order share one index layout, so a change to one has to be matched in the others.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingSession;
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The only instance state is the variables object created in the constructor, so a built mutation
 * does not change afterwards.
 */
public final class CreateSmartpumpMutation implements Mutation<CreateSmartpumpMutation.CreateSmartpumpData, CreateSmartpumpMutation.CreateSmartpumpData, CreateSmartpumpMutation.CreateSmartpumpVariables> {
    /**
     * Identifier returned by operationId(); it is kept as given and has to stay paired with QUERY_DOCUMENT,
     * so editing the document without changing this value leaves the two out of step.
     */
    private static final String OPERATION_ID = "5d4b237bfc064b73b94a057cc22dabff5b0c3eca6f51274c0e25db2f584f4a71";
    /**
     * Selects the same ten fields, in the same order, as CreateSmartpumpEvent.FIELDS; adding or
     * removing a field here needs a matching FIELDS entry, mapper argument and writer call.
     */
    private static final String QUERY_DOCUMENT = "mutation createSmartpump($smartpump: SmartpumpInput) {\n  createSmartpumpEvent(input: $smartpump) {\n    __typename\n    id\n    activityType\n    eventTime\n    reminderId\n    leftQuantity\n    rightQuantity\n    duration\n    notes\n    isPreviousSession\n  }\n}";
    /**
     * The name returned here matches the operation name written inside QUERY_DOCUMENT.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createSmartpump";
        }
    };
    private final CreateSmartpumpVariables variables;

    public static final class Builder {
        /**
         * Stays null until setSmartpump is called; build() passes it on as is, and a null session
         * is then sent as a null variable.
         */
        private FeedingSession smartpump;

        Builder() {
        }

        /**
         * Returns this builder so calls can be chained, for example
         * builder().setSmartpump(session).build().
         */
        public Builder setSmartpump(FeedingSession smartpump) {
            this.smartpump = smartpump;
            return this;
        }

        public CreateSmartpumpMutation build() {
            return new CreateSmartpumpMutation(this.smartpump);
        }
    }

    /**
     * Root result of the mutation, holding the single createSmartpumpEvent object, which may be
     * null because FIELDS[0] is declared optional.
     */
    public static class CreateSmartpumpData implements Operation.Data {
        static final ResponseField[] FIELDS;
        /**
         * hashCode and toString results are cached in these volatile fields after the first call;
         * every field they read is final, so the cached values stay correct.
         */
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        final CreateSmartpumpEvent createSmartpumpEvent;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
            // "input" is bound to the $smartpump operation variable
            UnmodifiableMapBuilder<String, Object> variable = new UnmodifiableMapBuilder<String, Object>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "smartpump");
            arguments.put("input", variable.build());
            // The true argument marks the field optional, matching the nullable
            // createSmartpumpEvent field.
            fields[0] = ResponseField.forObject("createSmartpumpEvent", "createSmartpumpEvent", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class CreateSmartpumpDataMapper implements ResponseFieldMapper<CreateSmartpumpData> {
            final CreateSmartpumpEvent.CreateSmartpumpEventMapper mapper = new CreateSmartpumpEvent.CreateSmartpumpEventMapper();

            @Override
            public CreateSmartpumpData map(ResponseReader reader) {
                // The reader is cast to RealResponseReader, so this mapper works only with that
                // reader implementation; any other ResponseReader makes the cast throw
                // ClassCastException.
                ResponseField field = CreateSmartpumpData.FIELDS[0];
                // The adapter hands the nested object reader back to this mapper's event mapper,
                // so the event is parsed within the createSmartpumpEvent object.
                CreateSmartpumpDataMapperAdapter objectReader = new CreateSmartpumpDataMapperAdapter(this);
                CreateSmartpumpEvent event = (CreateSmartpumpEvent) ((RealResponseReader) reader).readObject(field, objectReader);
                return new CreateSmartpumpData(event);
            }
        }

        public CreateSmartpumpData(CreateSmartpumpEvent createSmartpumpEvent) {
            this.createSmartpumpEvent = createSmartpumpEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = CreateSmartpumpData.FIELDS[0];
                    CreateSmartpumpEvent event = CreateSmartpumpData.this.createSmartpumpEvent;
                    // Stays null when there is no event, so writeObject receives a null marshaller
                    // for the absent object.
                    CreateSmartpumpEventWriter eventWriter = null;
                    if (event != null) {
                        eventWriter = new CreateSmartpumpEventWriter(event);
                    }
                    writer.writeObject(field, eventWriter);
                }
            };
        }

        @Override
        public String toString() {
            // Builds the string once and caches it; later calls return the cached value.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{createSmartpumpEvent=");
                sb.append(this.createSmartpumpEvent);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof CreateSmartpumpData) {
                CreateSmartpumpData createSmartpumpData = (CreateSmartpumpData) obj;
                CreateSmartpumpEvent createSmartpumpEvent2 = this.createSmartpumpEvent;
                CreateSmartpumpEvent createSmartpumpEvent3 = createSmartpumpData.createSmartpumpEvent;
                // Two results with null events are equal; a null event never equals a non-null
                // one.
                if (createSmartpumpEvent2 == null) {
                    if (createSmartpumpEvent3 == null) {
                        return true;
                    }
                } else if (createSmartpumpEvent2.equals(createSmartpumpEvent3)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                CreateSmartpumpEvent createSmartpumpEvent2 = this.createSmartpumpEvent;
                // Seeds with 1000003 and XORs in the event's hash, using 0 for null, so a result
                // with no event hashes to 1000003.
                this.$hashCode = 1000003 ^ (createSmartpumpEvent2 == null ? 0 : createSmartpumpEvent2.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Parsed createSmartpumpEvent object; the four identifying fields and both quantities are
     * required, while the rest may be null.
     */
    public static class CreateSmartpumpEvent {
        /**
         * Index order is the contract shared with the mapper, the writer and QUERY_DOCUMENT: 0
         * __typename, 1 id, 2 activityType, 3 eventTime, 4 reminderId, 5 leftQuantity, 6
         * rightQuantity, 7 duration, 8 notes, 9 isPreviousSession; the false or true argument
         * marks each field required or optional, and id and eventTime are custom scalars.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()), ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()), ResponseField.forDouble("leftQuantity", "leftQuantity", null, false, Collections.emptyList()), ResponseField.forDouble("rightQuantity", "rightQuantity", null, false, Collections.emptyList()), ResponseField.forDouble("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("notes", "notes", null, true, Collections.emptyList()), ResponseField.forBoolean("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())};
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        final FeedingType activityType;
        final String eventTime;
        final String id;
        final Boolean isPreviousSession;
        /**
         * Primitive, matching the required leftQuantity and rightQuantity entries in FIELDS;
         * duration is a boxed Double because it is optional.
         */
        final double leftQuantity;
        final Double duration;
        final String notes;
        final double rightQuantity;
        final String reminderId;
        final String typename;

        public static final class CreateSmartpumpEventMapper implements ResponseFieldMapper<CreateSmartpumpEvent> {
            @Override
            public CreateSmartpumpEvent map(ResponseReader reader) {
                ResponseField[] fields = CreateSmartpumpEvent.FIELDS;
                // Same RealResponseReader cast as the data mapper, with the same requirement on
                // the reader type.
                RealResponseReader realReader = (RealResponseReader) reader;
                String typename = realReader.readString(fields[0]);
                String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                // The activity type arrives as a string and is turned into a FeedingType by
                // constant name; an unknown name makes valueOf throw IllegalArgumentException, and
                // null is passed on for the constructor to reject.
                String activityTypeName = realReader.readString(fields[2]);
                // Java evaluates arguments left to right, so fields 3 to 9 are still read in index
                // order; the readDouble results for fields 5 and 6 are unboxed because those
                // entries are required.
                return new CreateSmartpumpEvent(typename, id, activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null, (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]), realReader.readString(fields[4]), realReader.readDouble(fields[5]).doubleValue(), realReader.readDouble(fields[6]).doubleValue(), realReader.readDouble(fields[7]), realReader.readString(fields[8]), realReader.readBoolean(fields[9]));
            }
        }

        public CreateSmartpumpEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, double leftQuantity, double rightQuantity, Double duration, String notes, Boolean isPreviousSession) {
            // Each required reference field is checked before it is assigned, so a value missing
            // __typename, id, activityType or eventTime fails here with the given message.
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            // The remaining fields are optional and stored without checks, nulls included.
            this.reminderId = reminderId;
            this.leftQuantity = leftQuantity;
            this.rightQuantity = rightQuantity;
            this.duration = duration;
            this.notes = notes;
            this.isPreviousSession = isPreviousSession;
        }

        @Override
        public String toString() {
            // Cached after the first build, like the hash code; doubles print in Java's default
            // form, so a quantity of 120 appears as 120.0.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("CreateSmartpumpEvent{__typename=");
                sb.append(this.typename);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", activityType=");
                sb.append(this.activityType);
                sb.append(", eventTime=");
                sb.append(this.eventTime);
                sb.append(", reminderId=");
                sb.append(this.reminderId);
                sb.append(", leftQuantity=");
                sb.append(this.leftQuantity);
                sb.append(", rightQuantity=");
                sb.append(this.rightQuantity);
                sb.append(", duration=");
                sb.append(this.duration);
                sb.append(", notes=");
                sb.append(this.notes);
                sb.append(", isPreviousSession=");
                sb.append(this.isPreviousSession);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CreateSmartpumpEvent)) {
                return false;
            }
            CreateSmartpumpEvent createSmartpumpEvent = (CreateSmartpumpEvent) obj;
            // Required fields are compared directly, and optional ones treat two nulls as equal.
            // Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which keeps equals consistent with Double.hashCode below.
            return this.typename.equals(createSmartpumpEvent.typename)
                    && this.id.equals(createSmartpumpEvent.id)
                    && this.activityType.equals(createSmartpumpEvent.activityType)
                    && this.eventTime.equals(createSmartpumpEvent.eventTime)
                    && (this.reminderId == null ? createSmartpumpEvent.reminderId == null : this.reminderId.equals(createSmartpumpEvent.reminderId))
                    && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(createSmartpumpEvent.leftQuantity)
                    && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(createSmartpumpEvent.rightQuantity)
                    && (this.duration == null ? createSmartpumpEvent.duration == null : this.duration.equals(createSmartpumpEvent.duration))
                    && (this.notes == null ? createSmartpumpEvent.notes == null : this.notes.equals(createSmartpumpEvent.notes))
                    && (this.isPreviousSession == null ? createSmartpumpEvent.isPreviousSession == null : this.isPreviousSession.equals(createSmartpumpEvent.isPreviousSession));
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same scheme as CreateSmartpumpData: starting from 1000003, each field's hash is
                // XORed in and the total multiplied by 1000003, with no multiply after the last
                // field; int overflow simply wraps.
                int hashCode = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003;
                // Stays 0 when isPreviousSession is null, matching the null handling of the other
                // optional fields.
                int i = 0;
                int hashCode2 = (((((((((hashCode ^ this.activityType.hashCode()) * 1000003) ^ this.eventTime.hashCode()) * 1000003) ^ (this.reminderId == null ? 0 : this.reminderId.hashCode())) * 1000003) ^ Double.valueOf(this.leftQuantity).hashCode()) * 1000003) ^ Double.valueOf(this.rightQuantity).hashCode()) * 1000003;
                Double duration = this.duration;
                int hashCode3 = (hashCode2 ^ (duration == null ? 0 : duration.hashCode())) * 1000003;
                String str = this.notes;
                int hashCode4 = (hashCode3 ^ (str == null ? 0 : str.hashCode())) * 1000003;
                Boolean bool = this.isPreviousSession;
                if (bool != null) {
                    i = bool.hashCode();
                }
                this.$hashCode = hashCode4 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the single $smartpump variable. valueMap keeps the raw FeedingSession, while the
     * writer sends the session's own marshaller() form.
     */
    public static final class CreateSmartpumpVariables extends Operation.Variables {
        private final FeedingSession smartpump;
        /**
         * Transient, so it is skipped by Java serialisation; the LinkedHashMap holds one entry
         * under the key smartpump.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateSmartpumpVariables(FeedingSession feedingSession) {
            this.smartpump = feedingSession;
            // The session, possibly null, is stored under the same key that the marshaller writes.
            this.valueMap.put("smartpump", feedingSession);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes null for a null session instead of calling marshaller() on it.
                    writer.writeObject("smartpump", CreateSmartpumpVariables.this.smartpump != null ? CreateSmartpumpVariables.this.smartpump.marshaller() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view; the map itself is filled only in the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Entry point for the builder, whose constructor is package-private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Public as well, so callers may skip the builder; a null session is accepted.
     */
    public CreateSmartpumpMutation(FeedingSession feedingSession) {
        this.variables = new CreateSmartpumpVariables(feedingSession);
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
    public CreateSmartpumpData wrapData(CreateSmartpumpData data) {
        // The data passed in is expected to come from responseFieldMapper()'s mapper.
        return (CreateSmartpumpData) data;
    }

    @Override
    public CreateSmartpumpVariables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<CreateSmartpumpData> responseFieldMapper() {
        // A new mapper is created on each call; its only state is its nested event mapper.
        return new CreateSmartpumpData.CreateSmartpumpDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
}
