/*
 * Defines the getBabyReminderById GraphQL query: two required ID variables select one reminder,
 * and the reply is parsed into a nine-field result. The constructor and the builder both reject
 * null ids before the variables object is made. Parsing runs from GetBabyReminderByIdDataMapper
 * through GetBabyReminderDataReader into GetBabyReminderByIdResultMapper, which reads the fields
 * in FIELDS order and turns the activity-type and weekday strings into enums.
 * GetBabyReminderDataWriter writes the same fields back by the same indexes. Data and result
 * objects are immutable and cache their hash and string forms on first use.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;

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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetBabyReminderByIdQuery implements Query<GetBabyReminderByIdQuery.GetBabyReminderByIdData, GetBabyReminderByIdQuery.GetBabyReminderByIdData, GetBabyReminderByIdQuery.GetBabyReminderByIdVariables> {
    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "getBabyReminderById";
        }
    };

    private final GetBabyReminderByIdVariables variables;

    /**
     * Both ids must be non-null, matching the ID! types in the query text; a null one throws here.
     */
    public GetBabyReminderByIdQuery(String babyId, String reminderId) {
        Utils.checkNotNull(babyId, "babyId == null");
        Utils.checkNotNull(reminderId, "reminderId == null");
        variables = new GetBabyReminderByIdVariables(babyId, reminderId);
    }

    @Override
    public String operationId() {
        // Fixed identifier returned alongside the query text; it must be kept in step with the
        // string returned by queryDocument(), since both describe the same operation.
        return "b9e453f614e2d1b2f71550dd8b451ba105173c98601c462671ed239be153f20b";
    }

    @Override
    public String queryDocument() {
        // Each selected field has a slot in GetBabyReminderByIdResult.FIELDS in the same order,
        // from __typename at 0 to note at 8. Adding or reordering a field here means changing that
        // table, the mapper and the writer together.
        return "query getBabyReminderById($babyId: ID!, $reminderId: ID!) {\n"
                + "  getBabyReminderById(babyId: $babyId, reminderId: $reminderId) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    activityType\n"
                + "    setDays\n"
                + "    recurring\n"
                + "    eventTime\n"
                + "    startDate\n"
                + "    endDate\n"
                + "    note\n"
                + "  }\n"
                + "}";
    }

    @Override
    public GetBabyReminderByIdVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetBabyReminderByIdData> responseFieldMapper() {
        // New mapper per call; each one creates its own result mapper.
        return new GetBabyReminderByIdData.GetBabyReminderByIdDataMapper();
    }

    @Override
    public GetBabyReminderByIdData wrapData(GetBabyReminderByIdData data) {
        // Plain cast; the mapper from responseFieldMapper() only ever produces GetBabyReminderByIdData.
        return (GetBabyReminderByIdData) data;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    public static GetBabyReminderByIdBuilder builder() {
        // Starts with both ids unset; build() rejects any id still missing.
        return new GetBabyReminderByIdBuilder();
    }

    /**
     * Variables are exposed twice: as an insertion-ordered map from valueMap() and as a writer from marshaller().
     * Both must list the same names as the query's $-variables.
     */
    public static final class GetBabyReminderByIdVariables extends Operation.Variables {
        private final String babyId;

        private final String reminderId;

        /**
         * Insertion order puts babyId before reminderId, the same order marshaller() writes them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        GetBabyReminderByIdVariables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            valueMap.put("babyId", babyId);
            valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as plain strings under the same names as the query's $babyId and
                    // $reminderId.
                    writer.writeString("babyId", babyId);
                    writer.writeString("reminderId", reminderId);
                }
            };
        }
    }

    public static class GetBabyReminderByIdData implements Operation.Data {
        static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[1];
            // Two arguments, each a map of kind Variable plus a variableName, so the field's
            // babyId and reminderId arguments take the query variables of the same names.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(2);
            UnmodifiableMapBuilder<String, Object> babyIdVariable = new UnmodifiableMapBuilder<>(2);
            babyIdVariable.put("kind", "Variable");
            babyIdVariable.put("variableName", "babyId");
            arguments.put("babyId", babyIdVariable.build());
            UnmodifiableMapBuilder<String, Object> reminderIdVariable = new UnmodifiableMapBuilder<>(2);
            reminderIdVariable.put("kind", "Variable");
            reminderIdVariable.put("variableName", "reminderId");
            arguments.put("reminderId", reminderIdVariable.build());
            // Optional (true): a missing reminder comes back as a null getBabyReminderById instead
            // of failing the parse.
            fields[0] = ResponseField.forObject("getBabyReminderById", "getBabyReminderById", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Null when no reminder was returned.
         */
        final GetBabyReminderByIdResult getBabyReminderById;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        /**
         * Set only after hashCodeCache is stored; since it is volatile, reading true means the
         * stored hash is visible.
         */
        private volatile boolean hashCodeComputed;

        public GetBabyReminderByIdData(GetBabyReminderByIdResult getBabyReminderById) {
            this.getBabyReminderById = getBabyReminderById;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as null; otherwise GetBabyReminderDataWriter writes
                    // all nine fields.
                    writer.writeObject(FIELDS[0], getBabyReminderById != null ? new GetBabyReminderDataWriter(getBabyReminderById) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBabyReminderByIdData) {
                GetBabyReminderByIdData that = (GetBabyReminderByIdData) o;
                return ((this.getBabyReminderById == null) ? (that.getBabyReminderById == null) : this.getBabyReminderById.equals(that.getBabyReminderById));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With a null result the hash is 1000003; otherwise it is 1000003 XOR the result's
                // hash.
                h ^= (getBabyReminderById == null) ? 0 : getBabyReminderById.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "getBabyReminderById=" + getBabyReminderById
                        + "}";
            }
            return toStringCache;
        }


        public static final class GetBabyReminderByIdDataMapper implements ResponseFieldMapper<GetBabyReminderByIdData> {
            final GetBabyReminderByIdResult.GetBabyReminderByIdResultMapper resultMapper = new GetBabyReminderByIdResult.GetBabyReminderByIdResultMapper();

            @Override
            public GetBabyReminderByIdData map(ResponseReader reader) {
                // Requires a RealResponseReader. GetBabyReminderDataReader is given this mapper
                // and runs its resultMapper on the nested object, and the returned Object is cast
                // back to the result type.
                return new GetBabyReminderByIdData((GetBabyReminderByIdResult) ((RealResponseReader) reader).readObject(FIELDS[0], new GetBabyReminderDataReader(this)));
            }
        }
    }

    public static class GetBabyReminderByIdResult {
        /**
         * Optional flags: __typename, id, startDate and endDate are required, and the other five
         * may be null. The constructor checks the same four. startDate is read as the AWSDATE
         * custom type but kept as a String.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * Parsed from its constant name; null when the field was absent.
         */
        final FeedingType activityType;

        final List<Weekday> setDays;

        final Boolean recurring;

        final String eventTime;

        final String startDate;

        final String endDate;

        final String note;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        /**
         * Throws on a null typename, id, startDate or endDate; the other five arguments may be
         * null.
         */
        public GetBabyReminderByIdResult(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBabyReminderByIdResult) {
                GetBabyReminderByIdResult that = (GetBabyReminderByIdResult) o;
                // The four required fields are compared directly; optional fields count as equal
                // when both are null.
                return this.typename.equals(that.typename) && this.id.equals(that.id) && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
                        && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
                        && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
                        && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime)) && this.startDate.equals(that.startDate)
                        && this.endDate.equals(that.endDate) && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
            }
            return false;
        }


        @Override
        public int hashCode() {
            // Fields are folded in declaration order: each step multiplies h by 1000003, then XORs
            // in the field's hash, with null optional fields adding 0. For typename hash t and id
            // hash i, the first steps give (1000003 ^ t) * 1000003 ^ i.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (activityType == null) ? 0 : activityType.hashCode();
                h *= 1000003;
                h ^= (setDays == null) ? 0 : setDays.hashCode();
                h *= 1000003;
                h ^= (recurring == null) ? 0 : recurring.hashCode();
                h *= 1000003;
                h ^= (eventTime == null) ? 0 : eventTime.hashCode();
                h *= 1000003;
                h ^= startDate.hashCode();
                h *= 1000003;
                h ^= endDate.hashCode();
                h *= 1000003;
                h ^= (note == null) ? 0 : note.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "GetBabyReminderById{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "activityType=" + activityType + ", "
                        + "setDays=" + setDays + ", "
                        + "recurring=" + recurring + ", "
                        + "eventTime=" + eventTime + ", "
                        + "startDate=" + startDate + ", "
                        + "endDate=" + endDate + ", "
                        + "note=" + note
                        + "}";
            }
            return toStringCache;
        }


        public static final class GetBabyReminderByIdResultMapper implements ResponseFieldMapper<GetBabyReminderByIdResult> {
            @Override
            public GetBabyReminderByIdResult map(ResponseReader reader) {
                // Requires a RealResponseReader; other readers fail the cast.
                RealResponseReader responseReader = (RealResponseReader) reader;
                String typename = responseReader.readString(FIELDS[0]);
                String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                String activityTypeName = responseReader.readString(FIELDS[2]);
                // FeedingType.valueOf throws IllegalArgumentException for a name with no matching
                // constant, so an unknown activity type fails the whole parse; a null name gives a
                // null activityType.
                FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
                // setDays arrives as a list of weekday names
                List<Weekday> setDays = responseReader.readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
                    @Override
                    public Weekday read(ResponseReader.ListItemReader listItemReader) {
                        // Each item string must exactly match a Weekday constant name, or valueOf
                        // throws.
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                Boolean recurring = responseReader.readBoolean(FIELDS[4]);
                String eventTime = responseReader.readString(FIELDS[5]);
                // The AWSDATE custom value is cast to String, so its adapter must produce a
                // String.
                String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
                // Read as a plain string but required; a null here makes the constructor throw.
                String endDate = responseReader.readString(FIELDS[7]);
                String note = responseReader.readString(FIELDS[8]);
                // The arguments follow the constructor's parameter order, which is also the FIELDS
                // order.
                return new GetBabyReminderByIdResult(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }

    public static final class GetBabyReminderByIdBuilder {
        private String babyId;

        private String reminderId;

        GetBabyReminderByIdBuilder() {
        }

        public GetBabyReminderByIdBuilder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public GetBabyReminderByIdBuilder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        /**
         * Applies the same null rules as the query constructor, so a half-filled builder fails
         * here.
         */
        public GetBabyReminderByIdQuery build() {
            Utils.checkNotNull(babyId, "babyId == null");
            Utils.checkNotNull(reminderId, "reminderId == null");
            return new GetBabyReminderByIdQuery(babyId, reminderId);
        }
    }
}
