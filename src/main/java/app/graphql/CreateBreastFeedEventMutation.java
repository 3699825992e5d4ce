package app.graphql;

import app.baby.BreastfeedEvent;
import app.baby.CustomType;
import app.baby.FeedingType;
import app.graphql.util.text.concat.StringConcat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that creates a breast-feed event for one baby and reads back the created event.
 */
public final class CreateBreastFeedEventMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 operationName;
    private final Variables variables;

    public static class CreateBreastFeedEvent {
        /**
         * Field order here fixes the read order in Mapper and the write order in the marshaller.
         * The four fields flagged false (__typename, id, activityType, eventTime) are the ones the
         * constructor requires.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()), app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()), app.graphql.F2.a.f.m.f("activityType", "activityType", null, false, Collections.emptyList()), app.graphql.F2.a.f.m.a("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()), app.graphql.F2.a.f.m.f("reminderId", "reminderId", null, true, Collections.emptyList()), app.graphql.F2.a.f.m.b("leftDuration", "leftDuration", null, true, Collections.emptyList()), app.graphql.F2.a.f.m.b("rightDuration", "rightDuration", null, true, Collections.emptyList()), app.graphql.F2.a.f.m.f("notes", "notes", null, true, Collections.emptyList())};
        final FeedingType activityType;
        final String eventTime;
        private volatile boolean hashCodeComputed;
        final String id;
        final Double leftDuration;
        final String notes;
        final String reminderId;
        final Double rightDuration;
        final String typename;
        private volatile int cachedHashCode;
        private volatile String cachedToString;

        public static final class Mapper implements app.graphql.F2.a.f.n<CreateBreastFeedEvent> {
            @Override
            public CreateBreastFeedEvent a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.f.m[] fields = CreateBreastFeedEvent.FIELDS;
                app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                String typename = realReader.d(fields[0]);
                String id = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[1]);
                String activityTypeName = realReader.d(fields[2]);
                // A null activityType name stays null and then fails the constructor check. An
                // unknown name makes FeedingType.valueOf throw IllegalArgumentException.
                FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
                String eventTime = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[3]);
                String reminderId = realReader.d(fields[4]);
                Double leftDuration = realReader.b(fields[5]);
                Double rightDuration = realReader.b(fields[6]);
                String notes = realReader.d(fields[7]);
                return new CreateBreastFeedEvent(typename, id, activityType, eventTime, reminderId, leftDuration, rightDuration, notes);
            }
        }

        /**
         * The required fields are checked against null here, and the optional reminderId,
         * durations and notes may stay null.
         */
        public CreateBreastFeedEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, Double leftDuration, Double rightDuration, String notes) {
            bolts.c_2.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            bolts.c_2.a((Object) id, (Object) "id == null");
            this.id = id;
            bolts.c_2.a(activityType, "activityType == null");
            this.activityType = activityType;
            bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.leftDuration = leftDuration;
            this.rightDuration = rightDuration;
            this.notes = notes;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof CreateBreastFeedEvent) {
                CreateBreastFeedEvent that = (CreateBreastFeedEvent) obj;
                // The four required fields are compared directly since the constructor guarantees
                // they are non-null. The optional fields after them use null-aware comparisons.
                if (this.typename.equals(that.typename) && this.id.equals(that.id) && this.activityType.equals(that.activityType) && this.eventTime.equals(that.eventTime)) {
                    String reminderId = this.reminderId;
                    if (reminderId == null) {
                        if (that.reminderId != null) {
                            return false;
                        }
                    } else if (!reminderId.equals(that.reminderId)) {
                        return false;
                    }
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
                // Each field is folded in as (h ^ fieldHash) * 1000003, and a null optional field
                // counts as 0. For example, a typename hash of 5 starts as (5 ^ 1000003) *
                // 1000003, with int overflow allowed.
                int hashCode = (((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.activityType.hashCode()) * 1000003) ^ this.eventTime.hashCode()) * 1000003;
                String reminderId = this.reminderId;
                int notesHash = 0;
                hashCode = (hashCode ^ (reminderId == null ? 0 : reminderId.hashCode())) * 1000003;
                Double leftDuration = this.leftDuration;
                hashCode = (hashCode ^ (leftDuration == null ? 0 : leftDuration.hashCode())) * 1000003;
                Double rightDuration = this.rightDuration;
                hashCode = (hashCode ^ (rightDuration == null ? 0 : rightDuration.hashCode())) * 1000003;
                String notes = this.notes;
                if (notes != null) {
                    notesHash = notes.hashCode();
                }
                // Unlike the earlier fields, the last field is XORed in without a trailing
                // multiply.
                this.cachedHashCode = hashCode ^ notesHash;
                // The flag is set after the value is stored. A racing thread may recompute the
                // hash, but it gets the same result because every field is final.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // The cached string is built once, so it relies on every field being final.
                StringBuilder builder = StringConcat.start("CreateBreastFeedEvent{__typename=").append(this.typename).append(", id=").append(this.id).append(", activityType=").append(this.activityType).append(", eventTime=").append(this.eventTime).append(", reminderId=").append(this.reminderId).append(", leftDuration=").append(this.leftDuration).append(", rightDuration=").append(this.rightDuration).append(", notes=");
                this.cachedToString = StringConcat.finish(builder, this.notes, "}");
            }
            return this.cachedToString;
        }
    }

    /**
     * Response root that holds the single createBreastFeedEvent field, which may be null.
     */
    public static class Data implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;
        final CreateBreastFeedEvent createBreastFeedEvent;
        private volatile boolean hashCodeComputed;
        private volatile int cachedHashCode;
        private volatile String cachedToString;

        public static final class Mapper implements app.graphql.F2.a.f.n {
            final CreateBreastFeedEvent.Mapper createBreastFeedEventMapper = new CreateBreastFeedEvent.Mapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                // The nested object is read with DataFieldMapper2, which calls back into this
                // Mapper's createBreastFeedEventMapper.
                return new Data((CreateBreastFeedEvent) ((app.graphql.F2.a.j.s.d_2) reader).a(Data.FIELDS[0], new DataFieldMapper2(this)));
            }
        }

        static {
            // Builds the field arguments so that input and babyId both refer to operation
            // variables of the same names.
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2(2);
            arguments.a("input", StringConcat.mapOf(2, "kind", "Variable", "variableName", "input"));
            app.graphql.F2.a.f.x.f_2 babyIdVariable = new app.graphql.F2.a.f.x.f_2(2);
            babyIdVariable.a("kind", "Variable");
            babyIdVariable.a("variableName", "babyId");
            arguments.a("babyId", babyIdVariable.a());
            FIELDS = new app.graphql.F2.a.f.m[]{app.graphql.F2.a.f.m.e("createBreastFeedEvent", "createBreastFeedEvent", arguments.a(), true, Collections.emptyList())};
        }

        public Data(CreateBreastFeedEvent createBreastFeedEvent) {
            this.createBreastFeedEvent = createBreastFeedEvent;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    // A null event is written as null and is never wrapped in a marshaller.
                    writer.a(Data.FIELDS[0], Data.this.createBreastFeedEvent != null ? new BreastFeedEventDataMarshaller(Data.this.createBreastFeedEvent) : null);
                }
            };
        }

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
                // The null event hashes as 0 ^ 1000003, which is 1000003.
                this.cachedHashCode = (this.createBreastFeedEvent == null ? 0 : this.createBreastFeedEvent.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = StringConcat.start("Data{createBreastFeedEvent=").append(this.createBreastFeedEvent).append("}").toString();
            }
            return this.cachedToString;
        }
    }

    /**
     * The operation's variables. valueMap keeps insertion order, input first and then babyId.
     */
    public static final class Variables extends app.graphql.F2.a.f.h_2.b {
        private final BreastfeedEvent input;
        private final String babyId;
        /**
         * The map is transient, so it is rebuilt only through the constructor and never by
         * deserialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(BreastfeedEvent input, String babyId) {
            this.input = input;
            this.babyId = babyId;
            this.valueMap.put("input", input);
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    // input is optional in the query text, so a null input is written as null
                    // without calling a() on it.
                    writer.a("input", Variables.this.input != null ? Variables.this.input.a() : null);
                    writer.writeString("babyId", Variables.this.babyId);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view, and any change to valueMap must go through the
            // constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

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
            // babyId is declared ID! in the query, so build fails fast on null, while input may
            // stay unset.
            bolts.c_2.a((Object) this.babyId, (Object) "babyId == null");
            return new CreateBreastFeedEventMutation(this.input, this.babyId);
        }
    }

    static {
        operationName = new app.graphql.F2.a.f.i_2() {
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
    public String a() {
        // Fixed identifier string returned alongside the query text, and it must be kept
        // consistent with the text in c().
        return "c49f1b7800ab98c1ecf283020d6a7f0efdebcfbc57421fdc5a7ba7197735ae1d";
    }

    @Override
    public String c() {
        // The selection set here must match the FIELDS array of CreateBreastFeedEvent in both
        // names and order.
        return "mutation createBreastFeedEvent($input: BreastFeedInput, $babyId: ID!) {\n  createBreastFeedEvent(input: $input, babyId: $babyId) {\n    __typename\n    id\n    activityType\n    eventTime\n    reminderId\n    leftDuration\n    rightDuration\n    notes\n  }\n}";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return this.variables;
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        // This cast only holds for data produced by this operation's own Data.Mapper.
        return (Data) data;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.Mapper();
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return operationName;
    }

    public CreateBreastFeedEventMutation(BreastfeedEvent input, String babyId) {
        // This repeats the Builder's check so that direct construction also rejects a null babyId.
        bolts.c_2.a((Object) babyId, (Object) "babyId == null");
        this.variables = new Variables(input, babyId);
    }
}
