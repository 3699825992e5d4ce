/*
 * Defines the createUserReminders GraphQL mutation: it carries a list of ScheduledActivity inputs
 * as the single reminders variable and turns the reply into a list of created reminder records.
 * The client sends QUERY_DOCUMENT with the variables written by Variables.marshaller(), then
 * parses the reply with a fresh CreateUserRemindersData.Mapper, which reads the
 * createUserReminders list through an OuterMapper given that mapper. A parsed
 * CreateUserRemindersData can be written back out through its marshaller. Both value classes keep
 * their fields final and compute toString and hashCode lazily, caching the result.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.ScheduledActivity;
import app.baby.Weekday;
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
import java.util.List;
import java.util.Map;

public final class CreateUserRemindersMutation implements Mutation<CreateUserRemindersMutation.CreateUserRemindersData, CreateUserRemindersMutation.CreateUserRemindersData, CreateUserRemindersMutation.Variables> {
    /**
     * The selection order below matches CreateUserReminder.FIELDS index for index, and Mapper.map
     * reads by those indexes, so a field added here also needs a FIELDS entry at the same position
     * and a read in Mapper.map.
     */
    public static final String QUERY_DOCUMENT = "mutation createUserReminders($reminders: [UserReminderInput]) {\n"
            + "  createUserReminders(input: $reminders) {\n"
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

    public static final String OPERATION_ID = "a2fe1118128d0548a88da8c808b563ce03f5c1b45a1456b3770c40e79a60cb08";

    /**
     * One shared instance; name() returns the operation name exactly as it appears in
     * QUERY_DOCUMENT.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "createUserReminders";
        }
    };

    private final Variables variables;

    /**
     * No null check here: a null list is accepted and later written as an explicit null reminders
     * value by Variables.marshaller().
     */
    public CreateUserRemindersMutation(List<ScheduledActivity> reminders) {
        variables = new Variables(reminders);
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
    public Variables variables() {
        return variables;
    }

    /**
     * Data and wrapped data are the same type here, so the parsed response is passed through
     * unchanged.
     */
    @Override
    public CreateUserRemindersData wrapData(CreateUserRemindersData data) {
        return data;
    }

    /**
     * A new mapper per call, so each response is parsed with its own mapper and its own element
     * mapper.
     */
    @Override
    public ResponseFieldMapper<CreateUserRemindersData> responseFieldMapper() {
        return new CreateUserRemindersData.Mapper();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder does no validation; calling build() without setting reminders yields a mutation
     * whose reminders variable is null.
     */
    public static final class Builder {
        private List<ScheduledActivity> reminders;

        Builder() {
        }

        public Builder reminders(List<ScheduledActivity> reminders) {
            this.reminders = reminders;
            return this;
        }

        public CreateUserRemindersMutation build() {
            return new CreateUserRemindersMutation(reminders);
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Holds the same list reference as the reminders field under the single key reminders;
         * valueMap() hands out only a read-only view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final List<ScheduledActivity> reminders;

        Variables(List<ScheduledActivity> reminders) {
            this.reminders = reminders;
            this.valueMap.put("reminders", reminders);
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
                    // When reminders is null the list writer itself is null, so the variable goes
                    // out as null rather than as an empty list; otherwise each element is written
                    // in list order as a nested object through its own marshaller, and every
                    // element must be non-null.
                    writer.writeList("reminders", reminders != null ? new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (ScheduledActivity reminder : reminders) {
                                listItemWriter.writeObject(reminder.marshaller());
                            }
                        }
                    } : null);
                }
            };
        }
    }

    public static class CreateUserRemindersData implements Operation.Data {
        /**
         * One entry: the optional createUserReminders list, whose input argument is bound by name
         * to the reminders variable; Mapper and marshaller both address it as FIELDS[0].
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forList("createUserReminders", "createUserReminders", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "reminders")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        final List<CreateUserReminder> createUserReminders;

        /**
         * Lazy caches for toString and hashCode; volatile so a value stored by one thread is seen
         * by others, and a race between threads only recomputes the same result.
         */
        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public CreateUserRemindersData(List<CreateUserReminder> createUserReminders) {
            this.createUserReminders = createUserReminders;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list back under the same response field, each element through a
                    // BabyReminderMarshaller; the list reference, null included, is passed to the
                    // writer as is.
                    writer.writeList(FIELDS[0], createUserReminders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(new BabyReminderMarshaller((CreateUserReminder) item));
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built once on the first call and reused; because the list is kept by reference, a
            // later change to its contents does not show in the cached text.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "createUserReminders=" + createUserReminders
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateUserRemindersData) {
                CreateUserRemindersData that = (CreateUserRemindersData) o;
                return ((this.createUserReminders == null) ? (that.createUserReminders == null) : this.createUserReminders.equals(that.createUserReminders));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked case: with a null list h is 1 * 1000003 = 1000003, XOR 0, so the hash is
            // 1000003; with a list, 1000003 is XORed with the list's hash. The flag is set after
            // the value is stored, so a thread that sees it true also sees the hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (createUserReminders == null) ? 0 : createUserReminders.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreateUserRemindersData> {
            /**
             * This element mapper is kept on the Data mapper so OuterMapper can
             * reach it through the instance passed in below.
             */
            final CreateUserReminder.Mapper createUserReminderFieldMapper = new CreateUserReminder.Mapper();

            @Override
            public CreateUserRemindersData map(ResponseReader reader) {
                // Whatever readList returns for FIELDS[0], null included, is stored unchanged in
                // the new data object.
                return new CreateUserRemindersData(reader.readList(FIELDS[0], new OuterMapper(this)));
            }
        }
    }

    public static class CreateUserReminder {
        /**
         * Field descriptors in response order, with indexes 0 to 8 fixed by Mapper.map.
         * __typename, id, startDate and endDate are non-optional and are enforced again by the
         * constructor; id and startDate are read through the ID and AWSDATE custom types.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("activityType", "activityType", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("setDays", "setDays", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("recurring", "recurring", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("eventTime", "eventTime", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("endDate", "endDate", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("note", "note", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        final FeedingType activityType;

        final List<Weekday> setDays;

        final Boolean recurring;

        final String eventTime;

        final String startDate;

        final String endDate;

        final String note;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        /**
         * Throws NullPointerException with the given message when typename, id, startDate or
         * endDate is null; the other five values may be null and are stored as given, setDays by
         * reference.
         */
        public CreateUserReminder(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.activityType = activityType;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            this.startDate = Utils.checkNotNull(startDate, "startDate == null");
            this.endDate = Utils.checkNotNull(endDate, "endDate == null");
            this.note = note;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "CreateUserReminder{"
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
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateUserReminder) {
                CreateUserReminder that = (CreateUserReminder) o;
                // typename, id, startDate and endDate are compared directly because the
                // constructor rules out null for them; each nullable field matches when both sides
                // are null or equal.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
                        && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
                        && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
                        && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
                        && this.startDate.equals(that.startDate)
                        && this.endDate.equals(that.endDate)
                        && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 1000003 and XORs in one field's hash, in
            // declaration order, using 0 for a null nullable field; int overflow simply wraps. The
            // first step gives 1 * 1000003 ^ typename.hashCode().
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
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreateUserReminder> {
            @Override
            public CreateUserReminder map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String activityTypeStr = reader.readString(FIELDS[2]);
                // A null string maps to null; any other string must equal a FeedingType constant
                // name exactly, or valueOf throws IllegalArgumentException and the whole mapping
                // fails.
                final FeedingType activityType = activityTypeStr != null ? FeedingType.valueOf(activityTypeStr) : null;
                // Each setDays item must be a non-null string naming a Weekday constant, since
                // valueOf throws on null or an unknown name.
                final List<Weekday> setDays = reader.readList(FIELDS[3], new ResponseReader.ListReader<Weekday>() {
                    @Override
                    public Weekday read(ResponseReader.ListItemReader listItemReader) {
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                final Boolean recurring = reader.readBoolean(FIELDS[4]);
                final String eventTime = reader.readString(FIELDS[5]);
                final String startDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
                // endDate is read as a plain string, unlike startDate, yet a null here still fails
                // in the constructor because the field is non-optional.
                final String endDate = reader.readString(FIELDS[7]);
                final String note = reader.readString(FIELDS[8]);
                return new CreateUserReminder(typename, id, activityType, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }
}
