package app.graphql;

import app.baby.CustomType;
import app.baby.ScheduledActivity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that creates a reminder from one input object and returns only its typename and id.
 */
public final class CreateUserReminderMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 operationName = new app.graphql.F2.a.f.i_2() {
        public String name() {
            return "createUserReminder";
        }
    };

    private final CreateUserReminderVariables variables;

    public CreateUserReminderMutation(ScheduledActivity userReminderInput) {
        // No null check: a null input is allowed and is sent as a null variable.
        variables = new CreateUserReminderVariables(userReminderInput);
    }

    @Override
    public String a() {
        // Fixed identifier for this operation; it must stay consistent with the text from c().
        return "2187dcd9ecc203704be992fd8a79a18dfc47d7f88116ceee5057e817fe41f51b";
    }

    @Override
    public String c() {
        return "mutation createUserReminder($userReminderInput: UserReminderInput) {\n"
                + "  createUserReminder(input: $userReminderInput) {\n"
                + "    __typename\n"
                + "    id\n"
                + "  }\n"
                + "}";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override
    public app.graphql.F2.a.f.n<CreateUserReminderData> b() {
        return new CreateUserReminderData.CreateUserReminderDataMapper();
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (CreateUserReminderData) data;
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return operationName;
    }

    public static CreateUserReminderBuilder builder() {
        return new CreateUserReminderBuilder();
    }

    public static final class CreateUserReminderVariables extends app.graphql.F2.a.f.h_2.b {
        private final ScheduledActivity userReminderInput;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateUserReminderVariables(ScheduledActivity userReminderInput) {
            this.userReminderInput = userReminderInput;
            valueMap.put("userReminderInput", userReminderInput);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    // The input is converted via its own a() only when present; otherwise null is
                    // written.
                    writer.a("userReminderInput", userReminderInput != null ? userReminderInput.a() : null);
                }
            };
        }
    }

    public static class CreateUserReminderData implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;

        static {
            app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[1];
            // Single argument named input, bound to the variable userReminderInput.
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            app.graphql.F2.a.f.x.f_2 inputVariable = new app.graphql.F2.a.f.x.f_2<>(2);
            inputVariable.a("kind", "Variable");
            inputVariable.a("variableName", "userReminderInput");
            arguments.a("input", inputVariable.a());
            // Nullable result, so a response without a created reminder gives Data holding null.
            fields[0] = app.graphql.F2.a.f.m.e("createUserReminder", "createUserReminder", arguments.a(), true, Collections.emptyList());
            FIELDS = fields;
        }

        final CreateUserReminderResult createUserReminder;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public CreateUserReminderData(CreateUserReminderResult createUserReminder) {
            this.createUserReminder = createUserReminder;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    writer.a(FIELDS[0], createUserReminder != null ? new CreateUserReminderDataWriter(createUserReminder) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateUserReminderData) {
                CreateUserReminderData that = (CreateUserReminderData) o;
                return ((this.createUserReminder == null) ? (that.createUserReminder == null) : this.createUserReminder.equals(that.createUserReminder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // With no result the hash is 1000003.
                h ^= (createUserReminder == null) ? 0 : createUserReminder.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "createUserReminder=" + createUserReminder
                        + "}";
            }
            return toStringCache;
        }


        public static final class CreateUserReminderDataMapper implements app.graphql.F2.a.f.n<CreateUserReminderData> {
            final CreateUserReminderResult.CreateUserReminderResultMapper resultMapper = new CreateUserReminderResult.CreateUserReminderResultMapper();

            @Override
            public CreateUserReminderData a(app.graphql.F2.a.f.p reader) {
                // FieldMapper wraps this mapper to build the nested result.
                return new CreateUserReminderData((CreateUserReminderResult) ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new FieldMapper(this)));
            }
        }
    }

    public static class CreateUserReminderResult {
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        final String typename;

        final String id;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        /**
         * Both fields are required; a response missing either makes the mapper throw.
         */
        public CreateUserReminderResult(String typename, String id) {
            bolts.c_2.a(typename, "__typename == null");
            this.typename = typename;
            bolts.c_2.a(id, "id == null");
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateUserReminderResult) {
                CreateUserReminderResult that = (CreateUserReminderResult) o;
                return this.typename.equals(that.typename) && this.id.equals(that.id);
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "CreateUserReminder{"
                        + "__typename=" + typename + ", "
                        + "id=" + id
                        + "}";
            }
            return toStringCache;
        }


        public static final class CreateUserReminderResultMapper implements app.graphql.F2.a.f.n<CreateUserReminderResult> {
            @Override
            public CreateUserReminderResult a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
                // Reads in FIELDS order: typename as a string, id through its ID custom type.
                return new CreateUserReminderResult(responseReader.d(FIELDS[0]),
                        (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[1]));
            }
        }
    }

    public static final class CreateUserReminderBuilder {
        private ScheduledActivity userReminderInput;

        CreateUserReminderBuilder() {
        }

        public CreateUserReminderBuilder userReminderInput(ScheduledActivity userReminderInput) {
            this.userReminderInput = userReminderInput;
            return this;
        }

        /**
         * No validation: a builder with no input still builds a mutation.
         */
        public CreateUserReminderMutation build() {
            return new CreateUserReminderMutation(userReminderInput);
        }
    }
}
