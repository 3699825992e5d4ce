package app.graphql;

import app.baby.CustomType;
import graphql.util.text.helper.LogMessageBuilder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that deletes one reminder by id; the id is the only variable and is required at
 * construction.
 */
public final class DeleteUserReminderMutation implements app.graphql.F2.a.f.g_2 {
    /**
     * The operation name must match the name used in the document text returned by c().
     */
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "deleteUserReminder";
        }
    };
    private final Variables variables;

    public static final class Builder {
        private String reminderId;

        Builder() {
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public DeleteUserReminderMutation build() {
            // Fails before construction when no id was set; the constructor repeats the same
            // check, so a direct constructor call is guarded too.
            bolts.c_2.a((Object) this.reminderId, (Object) "reminderId == null");
            return new DeleteUserReminderMutation(this.reminderId);
        }
    }

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        /**
         * One entry per response field; the static block below fills index 0, which the writer and
         * the Mapper both read.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[1];
        final String reminderId;
        private volatile boolean hashCodeMemoized;
        private volatile int hashCodeMemoizedValue;
        private volatile String memoizedToString;

        static {
            app.graphql.F2.a.f.x.f_2 builder = new app.graphql.F2.a.f.x.f_2<>(1);
            // The argument value is a variable reference named "reminderId", which must match the
            // key put into Variables and the $reminderId in the document text.
            builder.a("reminderId", LogMessageBuilder.buildMap(2, "kind", "Variable", "variableName", "reminderId"));
            FIELDS[0] = app.graphql.F2.a.f.m.a("deleteUserReminder", "deleteUserReminder", builder.a(), true, CustomType.ID, Collections.emptyList());
        }

        public Data(String reminderId) {
            this.reminderId = reminderId;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    // Writes back the single field read by Mapper, using the same descriptor, so
                    // reading and writing stay symmetric.
                    writer.a((app.graphql.F2.a.f.m.c_2) Data.FIELDS[0], (Object) Data.this.reminderId);
                }
            };
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof Data) {
                String str = this.reminderId;
                String str2 = ((Data) other).reminderId;
                // Two Data objects with null ids are equal; a null id never equals a non-null one.
                if (str == null) {
                    if (str2 == null) {
                        return true;
                    }
                } else if (str.equals(str2)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Memoized without locking; a race only recomputes the same value, since reminderId is
            // final. Example: a null id gives 0 ^ 1000003 = 1000003.
            if (!this.hashCodeMemoized) {
                String str = this.reminderId;
                this.hashCodeMemoizedValue = (str == null ? 0 : str.hashCode()) ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeMemoizedValue;
        }

        @Override
        public String toString() {
            // Built once and cached; safe to reuse because reminderId never changes after
            // construction.
            if (this.memoizedToString == null) {
                this.memoizedToString = LogMessageBuilder.finish(LogMessageBuilder.start("Data{deleteUserReminder="), this.reminderId, "}");
            }
            return this.memoizedToString;
        }

        public static final class Mapper implements app.graphql.F2.a.f.n {
            @Override
            public Object a(app.graphql.F2.a.f.p responseReader) {
                return new Data((String) ((app.graphql.F2.a.j.s.d_2) responseReader).a((app.graphql.F2.a.f.m.c_2) Data.FIELDS[0]));
            }
        }
    }

    public static final class Variables extends app.graphql.F2.a.f.h_2.b {
        private final String reminderId;
        /**
         * Insertion order is kept, so b() lists variables in the order put here; transient keeps
         * the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String reminderId) {
            this.reminderId = reminderId;
            // A null id is rejected earlier, so this map never holds a null value when built
            // through the public constructor.
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view; changes must go through the constructor.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    // The key written here must equal the variable name declared in the document
                    // text ($reminderId).
                    writer.writeString("reminderId", Variables.this.reminderId);
                }
            };
        }
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String c() {
        // The variable is declared ID!, matching the non-null check in the constructor and
        // Builder.
        return "mutation deleteUserReminder($reminderId: ID!) {\n  deleteUserReminder(reminderId: $reminderId)\n}";
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        // The response data is returned as-is, with no wrapping.
        return data;
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return this.variables;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String a() {
        return "98a41e6c9622d3840fb47287c61e4c8f970adb2cd9d10dcf4ffe6986cd16418a";
    }

    public DeleteUserReminderMutation(String reminderId) {
        // Rejects a null id with the message "reminderId == null" before any Variables are
        // created.
        bolts.c_2.a((Object) reminderId, (Object) "reminderId == null");
        this.variables = new Variables(reminderId);
    }
}
