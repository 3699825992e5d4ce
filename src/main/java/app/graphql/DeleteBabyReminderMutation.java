package app.graphql;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Deletes one reminder of one baby; both IDs are required, and the response is a single ID-typed
 * field.
 */
public final class DeleteBabyReminderMutation implements app.graphql.F2.a.f.g_2 {
    /**
     * Sent as the operation identifier and must stay paired with the query text below; editing one
     * without the other makes them disagree.
     */
    private static final String OPERATION_ID = "a5c71efa6be894262ebfe781d9b65e887ad4f940521f0a9c64e453817e1af796";

    /**
     * Both variable names must match the Variables keys and the variableName entries in FIELDS.
     */
    private static final String QUERY_DOCUMENT = "mutation deleteBabyReminder($babyId: ID!, $reminderId: ID!) {\n" +
            "  deleteBabyReminder(babyId: $babyId, reminderId: $reminderId)\n" +
            "}";

    private static final app.graphql.F2.a.f.i_2 operationName = new app.graphql.F2.a.f.i_2() {
        public String name() {
            return "deleteBabyReminder";
        }
    };

    private final Variables variables;

    public DeleteBabyReminderMutation(String babyId, String reminderId) {
        // Both IDs are checked in the constructor as well as in build, so neither path can create
        // the mutation with a null ID.
        bolts.c_2.a((Object) babyId, (Object) "babyId == null");
        bolts.c_2.a((Object) reminderId, (Object) "reminderId == null");
        variables = new Variables(babyId, reminderId);
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return operationName;
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (Data) data;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.Mapper();
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String babyId;
        private String reminderId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        /**
         * Fails unless both setters were called; babyId is checked first, so with both missing the
         * babyId message is the one reported.
         */
        public DeleteBabyReminderMutation build() {
            bolts.c_2.a((Object) babyId, (Object) "babyId == null");
            bolts.c_2.a((Object) reminderId, (Object) "reminderId == null");
            return new DeleteBabyReminderMutation(babyId, reminderId);
        }
    }

    public static final class Variables extends app.graphql.F2.a.f.h_2.b {
        private final String babyId;
        private final String reminderId;

        /**
         * Keeps insertion order, so babyId comes before reminderId, matching the order the writer
         * uses.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            this.valueMap.put("babyId", babyId);
            this.valueMap.put("reminderId", reminderId);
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

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view of the variables.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        /**
         * The field takes two arguments, each pointing at the operation variable with the same
         * name; the outer map is sized for two entries.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[] {
                app.graphql.F2.a.f.m.a("deleteBabyReminder", "deleteBabyReminder", new app.graphql.F2.a.f.x.f_2(2)
                        .a("babyId", new app.graphql.F2.a.f.x.f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "babyId")
                                .a())
                        .a("reminderId", new app.graphql.F2.a.f.x.f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "reminderId")
                                .a())
                        .a(), true, FeedingTrackerEvent.CustomType.ID, Collections.emptyList())
        };

        final String deleteBabyReminder;

        /**
         * Lazily filled caches; Data is immutable, so a race can only recompute the same value.
         */
        private volatile String toStringValue;

        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(String deleteBabyReminder) {
            this.deleteBabyReminder = deleteBabyReminder;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    writer.a((app.graphql.F2.a.f.m.c_2) FIELDS[0], (Object) deleteBabyReminder);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.deleteBabyReminder == null) ? (that.deleteBabyReminder == null) : this.deleteBabyReminder.equals(that.deleteBabyReminder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The value is stored before the flag is set, so a reader that sees the flag true also
            // sees the finished hash.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (deleteBabyReminder == null) ? 0 : deleteBabyReminder.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "deleteBabyReminder=" + deleteBabyReminder
                        + "}";
            }
            return toStringValue;
        }

        public static final class Mapper implements app.graphql.F2.a.f.n<Data> {
            @Override
            public Data a(app.graphql.F2.a.f.p reader) {
                // The ID result is read through the custom-type path and cast to String.
                final String deleteBabyReminder = (String) ((app.graphql.F2.a.j.s.d_2) reader).a((app.graphql.F2.a.f.m.c_2) FIELDS[0]);
                return new Data(deleteBabyReminder);
            }
        }
    }
}
