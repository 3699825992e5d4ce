package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query operation that fetches one reminder of a baby by both ids; instances are immutable once
 * built.
 */
public final class GetBabyReminderByIdQuery implements app.graphql.F2.a.f.j_2 {
    private static final app.graphql.F2.a.f.i_2 operationName = new app.graphql.F2.a.f.i_2() {
        public String name() {
            return "getBabyReminderById";
        }
    };

    private final GetBabyReminderByIdVariables variables;

    public GetBabyReminderByIdQuery(String babyId, String reminderId) {
        // Both ids are required by the query text (ID!), so a missing one is rejected here rather
        // than by the server.
        bolts.c_2.a(babyId, "babyId == null");
        bolts.c_2.a(reminderId, "reminderId == null");
        variables = new GetBabyReminderByIdVariables(babyId, reminderId);
    }

    @Override
    public String a() {
        // Fixed identifier returned alongside the query text; it must be kept in step with the
        // string returned by c(), since both describe the same operation.
        return "b9e453f614e2d1b2f71550dd8b451ba105173c98601c462671ed239be153f20b";
    }

    @Override
    public String c() {
        // Field order here matches GetBabyReminderByIdResult.FIELDS, which the mapper reads by
        // index.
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
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override
    public app.graphql.F2.a.f.n<GetBabyReminderByIdData> b() {
        return new GetBabyReminderByIdData.GetBabyReminderByIdDataMapper();
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        // Plain cast; the mapper from b() only ever produces GetBabyReminderByIdData.
        return (GetBabyReminderByIdData) data;
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return operationName;
    }

    public static GetBabyReminderByIdBuilder builder() {
        return new GetBabyReminderByIdBuilder();
    }

    /**
     * Variables are exposed twice: as an insertion-ordered map from b() and as a writer from a().
     * Both must list the same names as the query's $-variables.
     */
    public static final class GetBabyReminderByIdVariables extends app.graphql.F2.a.f.h_2.b {
        private final String babyId;

        private final String reminderId;

        /**
         * LinkedHashMap keeps babyId before reminderId, matching the order the writer emits them.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        GetBabyReminderByIdVariables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            valueMap.put("babyId", babyId);
            valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view, so callers cannot alter the variables sent with the query.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    writer.writeString("babyId", babyId);
                    writer.writeString("reminderId", reminderId);
                }
            };
        }
    }

    public static class GetBabyReminderByIdData implements app.graphql.F2.a.f.h_2.a {
        /**
         * Single root field whose arguments point at the query variables by name rather than
         * holding values.
         */
        static final app.graphql.F2.a.f.m[] FIELDS;

        static {
            app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[1];
            // Each argument is a {kind: Variable, variableName: ...} map; the names must equal the
            // keys put into valueMap.
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(2);
            app.graphql.F2.a.f.x.f_2 babyIdVariable = new app.graphql.F2.a.f.x.f_2<>(2);
            babyIdVariable.a("kind", "Variable");
            babyIdVariable.a("variableName", "babyId");
            arguments.a("babyId", babyIdVariable.a());
            app.graphql.F2.a.f.x.f_2 reminderIdVariable = new app.graphql.F2.a.f.x.f_2<>(2);
            reminderIdVariable.a("kind", "Variable");
            reminderIdVariable.a("variableName", "reminderId");
            arguments.a("reminderId", reminderIdVariable.a());
            // Marked nullable, so a response without a reminder yields Data holding null instead
            // of failing.
            fields[0] = app.graphql.F2.a.f.m.e("getBabyReminderById", "getBabyReminderById", arguments.a(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final GetBabyReminderByIdResult getBabyReminderById;

        /**
         * Lazy caches rely on every field being final; racing threads at worst compute the same
         * value twice.
         */
        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public GetBabyReminderByIdData(GetBabyReminderByIdResult getBabyReminderById) {
            this.getBabyReminderById = getBabyReminderById;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    // A null result is written as null rather than wrapped in a writer.
                    writer.a(FIELDS[0], getBabyReminderById != null ? new GetBabyReminderDataWriter(getBabyReminderById) : null);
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
                // Same multiply-then-xor scheme as the result class; with a null result the hash
                // is 1000003.
                h *= 1000003;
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


        public static final class GetBabyReminderByIdDataMapper implements app.graphql.F2.a.f.n<GetBabyReminderByIdData> {
            final GetBabyReminderByIdResult.GetBabyReminderByIdResultMapper resultMapper = new GetBabyReminderByIdResult.GetBabyReminderByIdResultMapper();

            @Override
            public GetBabyReminderByIdData a(app.graphql.F2.a.f.p reader) {
                // The field reader hands nested objects to GetBabyReminderDataReader, which calls
                // back into resultMapper.
                return new GetBabyReminderByIdData((GetBabyReminderByIdResult) ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new GetBabyReminderDataReader(this)));
            }
        }
    }

    public static class GetBabyReminderByIdResult {
        /**
         * Index order is relied on by the mapper and GetBabyReminderDataWriter; inserting or
         * reordering an entry shifts every later index in both.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("activityType", "activityType", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.d("setDays", "setDays", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("recurring", "recurring", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("eventTime", "eventTime", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("endDate", "endDate", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("note", "note", null, true, Collections.emptyList())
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

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        /**
         * __typename, id, startDate and endDate are required and rejected on null; the other
         * fields may be null.
         */
        public GetBabyReminderByIdResult(String typename, String id, FeedingType activityType, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            bolts.c_2.a(typename, "__typename == null");
            this.typename = typename;
            bolts.c_2.a(id, "id == null");
            this.id = id;
            this.activityType = activityType;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            bolts.c_2.a(startDate, "startDate == null");
            this.startDate = startDate;
            bolts.c_2.a(endDate, "endDate == null");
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
                // Required fields are compared directly because the constructor guarantees they
                // are non-null; optional fields use null-aware checks.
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
            if (!hashCodeComputed) {
                int h = 1;
                // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null
                // field.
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


        public static final class GetBabyReminderByIdResultMapper implements app.graphql.F2.a.f.n<GetBabyReminderByIdResult> {
            @Override
            public GetBabyReminderByIdResult a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
                String typename = responseReader.d(FIELDS[0]);
                String id = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[1]);
                String activityTypeName = responseReader.d(FIELDS[2]);
                // valueOf throws IllegalArgumentException on a name that is not a FeedingType
                // constant; only a null name maps to null.
                FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
                // setDays arrives as a list of weekday names
                List<Weekday> setDays = responseReader.a(FIELDS[3], new app.graphql.F2.a.f.p.c_2() {
                    @Override
                    public Object a(app.graphql.F2.a.f.p.b listItemReader) {
                        // Same rule per item: an unknown weekday name fails the whole read.
                        return Weekday.valueOf(listItemReader.readString());
                    }
                });
                Boolean recurring = responseReader.a(FIELDS[4]);
                String eventTime = responseReader.d(FIELDS[5]);
                String startDate = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[6]);
                // endDate is read as a plain string while startDate goes through its custom type;
                // both must be non-null or the constructor throws.
                String endDate = responseReader.d(FIELDS[7]);
                String note = responseReader.d(FIELDS[8]);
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
         * Checks repeat the constructor's, so an unset builder field fails with the same message.
         */
        public GetBabyReminderByIdQuery build() {
            bolts.c_2.a(babyId, "babyId == null");
            bolts.c_2.a(reminderId, "reminderId == null");
            return new GetBabyReminderByIdQuery(babyId, reminderId);
        }
    }
}
