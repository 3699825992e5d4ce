/*
 * Defines the getBabyReminders GraphQL query for one baby. It supplies the query text, its fixed
 * operation id and the babyId variable, and turns the response into a Data that holds a list of
 * GetBabyReminder records. Callers build it either directly or through GetBabyRemindersBuilder,
 * and both paths reject a null babyId. For a response, responseFieldMapper hands out a fresh
 * DataMapper, which reads the list field declared in Data.FIELDS element by element. The value
 * classes have final fields and cache their hashCode and toString results after the first call.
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

public final class GetBabyRemindersQuery implements Query<GetBabyRemindersQuery.Data, GetBabyRemindersQuery.Data, GetBabyRemindersQuery.Variables> {
    /**
     * Kept as one shared constant because the operation name does not depend on the variables.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getBabyReminders";
        }
    };

    private final Variables variables;

    /**
     * babyId is the only variable; a null value fails here with the message "babyId == null"
     * before any Variables object is built.
     */
    public GetBabyRemindersQuery(String babyId) {
        Utils.checkNotNull(babyId, "babyId == null");
        this.variables = new Variables(babyId);
    }

    @Override
    public String operationId() {
        // Fixed identifier tied to the query text in queryDocument(); both must change together.
        return "879e6d6deb0e981148f815d29a67e007fedb6b2841bcb20c14a4b07a8907f97d";
    }

    @Override
    public String queryDocument() {
        // The selection set lists the same fields, in the same order, as GetBabyReminder.FIELDS.
        // The $babyId name must match the key used in Variables and the variableName in
        // Data.FIELDS.
        return "query getBabyReminders($babyId: ID!) {\n" +
                "  getBabyReminders(babyId: $babyId) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    activityType\n" +
                "    recurring\n" +
                "    setDays\n" +
                "    eventTime\n" +
                "    startDate\n" +
                "    endDate\n" +
                "    note\n" +
                "  }\n" +
                "}";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Data is both the raw and the wrapped response type, so the argument is returned unchanged.
     */
    @Override public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a new DataMapper, so each parse of a response gets its own mapper
        // instance.
        return new Data.DataMapper();
    }

    /**
     * Returns a new builder for the Get Baby Reminders
     * Query.
     */
    public static GetBabyRemindersBuilder builder() {
        return new GetBabyRemindersBuilder();
    }

    public static final class Variables extends Operation.Variables {

        /**
         * Insertion-ordered map behind valueMap(). It holds exactly one entry, babyId, and
         * transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final String babyId;

        Variables(String babyId) {
            this.babyId = babyId;
            this.variableValues.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the variables can't be changed through the returned
            // map.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key must match the $babyId variable declared in queryDocument().
                    writer.writeString("babyId", babyId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds one entry, the getBabyReminders list field, which the static block below fills in.
         */
        static final ResponseField[] FIELDS;

        static {
            // binds the babyId argument to the $babyId variable
            UnmodifiableMapBuilder<String, Object> variableReference = new UnmodifiableMapBuilder<String, Object>(2);
            // This two-entry map marks the argument as a reference to a query variable rather than
            // a literal value.
            variableReference.put("kind", "Variable");
            variableReference.put("variableName", "babyId");
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
            // Keyed by the field's argument name; the inner map names the variable whose value is
            // substituted.
            arguments.put("babyId", variableReference.build());
            // forList with optional set to true lets the result list be null.
            FIELDS = new ResponseField[]{
                    ResponseField.forList("getBabyReminders", "getBabyReminders", arguments.build(), true, Collections.emptyList())
            };
        }

        /**
         * May be null because the field is optional; equals, hashCode and toString each handle
         * null.
         */
        final List<GetBabyReminder> getBabyReminders;

        /**
         * These caches are computed lazily. volatile makes a value written by one thread visible
         * to the others. If two threads race, they only recompute the same result, because the
         * field the caches derive from is final.
         */
        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public Data(List<GetBabyReminder> getBabyReminders) {
            this.getBabyReminders = getBabyReminders;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each element is cast to GetBabyReminder and wrapped in an
                    // ActivityEventWriter, which is written as an object list item. An element of
                    // any other type throws ClassCastException.
                    writer.writeList(FIELDS[0], getBabyReminders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(new ActivityEventWriter((GetBabyReminder) value));
                        }
                    });
                }
            };
        }

        /**
         * Plain getter; babyReminders() and babyReminders2() both delegate here.
         */
        public List<GetBabyReminder> getBabyReminders2() {
            return getBabyReminders;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe list comparison: two Data values are equal when both lists are null,
                // or when the lists are equal element by element.
                return ((this.getBabyReminders == null) ? (that.getBabyReminders == null) : this.getBabyReminders.equals(that.getBabyReminders));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed only once. With a null list, h = 1 * 1000003 = 1000003, and XOR with 0
            // leaves 1000003. Later changes to the list's contents are not reflected in the cached
            // value.
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= (getBabyReminders == null) ? 0 : getBabyReminders.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            // Built on the first call; a null list prints as "Data{getBabyReminders=null}".
            if (cachedString == null) {
                cachedString = "Data{"
                        + "getBabyReminders=" + getBabyReminders
                        + "}";
            }
            return cachedString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {

            /**
             * One per-item mapper per DataMapper, reused for every element of the list.
             */
            final GetBabyReminder.GetBabyReminderMapper getBabyReminderMapper = new GetBabyReminder.GetBabyReminderMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Elements are read by a DataReader bound to this mapper, which
                // holds the per-item GetBabyReminderMapper.
                final List<GetBabyReminder> getBabyReminders = ((RealResponseReader) reader).readList(FIELDS[0], new DataReader(this));
                // Data accepts whatever list readList returns, including null, so no check is made
                // here.
                return new Data(getBabyReminders);
            }
        }

        /** Apollo-style accessor for {@link #getBabyReminders2()}. */
        public List<GetBabyReminder> babyReminders() {
          return getBabyReminders2();
        }

        /** Apollo-style accessor for {@link #getBabyReminders2()}. */
        public List<GetBabyReminder> babyReminders2() {
          return getBabyReminders2();
        }
    }

    /**
     * One reminder entry of the response. The mapper indexes FIELDS by position, so inserting or
     * reordering entries shifts every index that follows.
     */
    public static class GetBabyReminder {
        /**
         * The entries with optional set to false (__typename, id, startDate, endDate) are exactly
         * the ones the constructor rejects as null. id and startDate are custom scalars of types
         * ID and AWSDATE.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * Null when the response has no activityType; otherwise it is the FeedingType constant
         * whose name matches the response string.
         */
        final FeedingType activityType;

        final Boolean recurring;

        /**
         * Weekday constants in response order; may be null because the field is optional.
         */
        final List<Weekday> setDays;

        final String eventTime;

        /**
         * Read as an AWSDATE custom scalar and cast to String by the mapper.
         */
        final String startDate;

        final String endDate;

        final String note;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public GetBabyReminder(String typename, String id, FeedingType activityType, Boolean recurring, List<Weekday> setDays, String eventTime, String startDate, String endDate,
                String note) {
            // Only the four fields declared non-optional in FIELDS are checked; every other
            // argument may be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.recurring = recurring;
            this.setDays = setDays;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        public FeedingType getActivityType() {
            return activityType;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getId() {
            return id;
        }

        public String getNote() {
            return note;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetBabyReminder) {
                GetBabyReminder that = (GetBabyReminder) o;
                // typename, id, startDate and endDate are compared directly because the
                // constructor guarantees they are non-null; the other fields use null-safe
                // comparisons.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
                        && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
                        && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
                        && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
                        && this.startDate.equals(that.startDate)
                        && this.endDate.equals(that.endDate)
                        && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
            }
            return false;
        }

        public Boolean getRecurring() {
            return recurring;
        }

        public String getStartDate() {
            return startDate;
        }

        public int hashCode() {
            // For each field in declaration order, h is multiplied by 1000003 (wrapping on int
            // overflow) and XORed with that field's hash. Null fields contribute 0. Reordering the
            // steps changes the result.
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (activityType == null) ? 0 : activityType.hashCode();
                h *= 1000003;
                h ^= (recurring == null) ? 0 : recurring.hashCode();
                h *= 1000003;
                h ^= (setDays == null) ? 0 : setDays.hashCode();
                h *= 1000003;
                h ^= (eventTime == null) ? 0 : eventTime.hashCode();
                h *= 1000003;
                h ^= startDate.hashCode();
                h *= 1000003;
                h ^= endDate.hashCode();
                h *= 1000003;
                h ^= (note == null) ? 0 : note.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        public String toString() {
            // Built once. The fields are final, but changes made later inside a mutable setDays
            // list would not show in the cached text.
            if (cachedString == null) {
                cachedString = "GetBabyReminder{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "activityType=" + activityType + ", "
                        + "recurring=" + recurring + ", "
                        + "setDays=" + setDays + ", "
                        + "eventTime=" + eventTime + ", "
                        + "startDate=" + startDate + ", "
                        + "endDate=" + endDate + ", "
                        + "note=" + note
                        + "}";
            }
            return cachedString;
        }

        public static final class GetBabyReminderMapper implements ResponseFieldMapper<GetBabyReminder> {
            @Override
            public GetBabyReminder map(ResponseReader reader) {
                // Requires Apollo's RealResponseReader; any other ResponseReader implementation
                // fails here with ClassCastException.
                RealResponseReader realReader = (RealResponseReader) reader;
                final String __typename = realReader.readString(FIELDS[0]);
                // The ID adapter's result is cast to String, so that adapter must produce a
                // String.
                final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityType = realReader.readString(FIELDS[2]);
                final Boolean recurring = realReader.readBoolean(FIELDS[3]);
                // Each element string becomes a Weekday through valueOf, which throws
                // IllegalArgumentException for a name that matches no constant.
                final List<Weekday> setDays = realReader.readList(FIELDS[4], new ResponseReader.ListReader<Weekday>() {
                    @Override
                    public Weekday read(ResponseReader.ListItemReader reader) {
                        return Weekday.valueOf(reader.readString());
                    }
                });
                final String eventTime = realReader.readString(FIELDS[5]);
                // Same String cast as for id, applied to the AWSDATE custom scalar.
                final String startDate = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
                final String endDate = realReader.readString(FIELDS[7]);
                final String note = realReader.readString(FIELDS[8]);
                // activityType is converted only when it is present. A null string yields a null
                // FeedingType, while an unknown name throws IllegalArgumentException from valueOf.
                return new GetBabyReminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
            }
        }

        /** Apollo-style accessor for {@link #getId()}. */
        public String id() {
          return getId();
        }

        /** Apollo-style accessor for {@link #getStartDate()}. */
        public String startDate() {
          return getStartDate();
        }

        /** Apollo-style accessor for {@link #getEndDate()}. */
        public String endDate() {
          return getEndDate();
        }

        /** Apollo-style accessor for {@link #getRecurring()}. */
        public Boolean recurring() {
          return getRecurring();
        }
    }

    /**
     * A builder for the `GetBabyReminders`.
     */
    public static final class GetBabyRemindersBuilder {

        private String babyId;

        GetBabyRemindersBuilder() {
        }

        /**
         * Returns the builder for chaining. Null is accepted here and only rejected by build().
         */
        public GetBabyRemindersBuilder setBabyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        /** Apollo-style name for {@link #setBabyId(String)}. */
        public GetBabyRemindersBuilder babyId(String babyId) {
            return setBabyId(babyId);
        }

        public GetBabyRemindersQuery build() {
            // This check runs before the constructor, which repeats the same check.
            Utils.checkNotNull(babyId, "babyId == null");
            return new GetBabyRemindersQuery(babyId);
        }
    }
}
