package app.graphql;

import app.baby.CustomType;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that sets the active pump serial number; the single input is sent as the
 * $updatePumpOnboardingInput variable and only __typename and id come back.
 */
public final class UpdatePumpOnboardingMutation implements app.graphql.F2.a.f.g_2 {
    public static final class UpdatePumpOnboardingBuilder {

        private String activePumpSerialNumber;

        UpdatePumpOnboardingBuilder() {
        }

        public UpdatePumpOnboardingBuilder setActivePumpSerialNumber(String activePumpSerialNumber) {
            this.activePumpSerialNumber = activePumpSerialNumber;
            return this;
        }

        /**
         * No null check, so the serial number may be null, matching the nullable String variable
         * in the query text.
         */
        public UpdatePumpOnboardingMutation build() {
            return new UpdatePumpOnboardingMutation(activePumpSerialNumber);
        }
    }

    public static UpdatePumpOnboardingBuilder builder() {
        return new UpdatePumpOnboardingBuilder();
    }

    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "updatePumpOnboarding";
        }
    };

    private final Variables variables;

    public UpdatePumpOnboardingMutation(String activePumpSerialNumber) {
        this.variables = new Variables(activePumpSerialNumber);
    }

    @Override
    public String a() {
        // Fixed identifier returned alongside the query text; it has to change whenever the query
        // text in c() changes.
        return "066565a4f895029933f52195d5a83858d3e8a6ef70acaf9ba48ab7acf9ecd0f6";
    }

    @Override
    public String c() {
        // The server argument is activePumpSlNo, but the variable is named
        // updatePumpOnboardingInput; that variable name must match the key used in Variables and
        // in Data.FIELDS.
        return "mutation updatePumpOnboarding($updatePumpOnboardingInput: String) {\n" +
                "  updatePumpOnboarding(activePumpSlNo: $updatePumpOnboardingInput) {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}";
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (Data) data;
    }

    @Override
    public app.graphql.F2.a.f.n<Data> b() {
        return new Data.DataMapper();
    }

    public static final class Variables extends app.graphql.F2.a.f.h_2.b {

        /**
         * Transient, so it is skipped by Java serialization; insertion order is kept by the
         * LinkedHashMap.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final String updatePumpOnboardingInput;

        Variables(String updatePumpOnboardingInput) {
            this.updatePumpOnboardingInput = updatePumpOnboardingInput;
            this.variableValues.put("updatePumpOnboardingInput", updatePumpOnboardingInput);
        }

        @Override
        public Map<String, Object> b() {
            // Callers get a read-only view and cannot alter the variables sent.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    writer.writeString("updatePumpOnboardingInput", updatePumpOnboardingInput);
                }
            };
        }
    }

    public static class UpdatePumpOnboarding {
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        final String typeName;

        final String id;

        /**
         * The cached string and hash are safe to compute lazily because every field is final; a
         * race only repeats the same computation.
         */
        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public UpdatePumpOnboarding(String typeName, String id) {
            // Both fields are required by the response schema, so null is rejected here and equals
            // and hashCode can dereference them directly.
            bolts.c_2.a(typeName, "__typename == null");
            this.typeName = typeName;
            bolts.c_2.a(id, "id == null");
            this.id = id;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatePumpOnboarding) {
                UpdatePumpOnboarding that = (UpdatePumpOnboarding) o;
                return this.typeName.equals(that.typeName)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, so field
                // order affects the result.
                int h = 1;
                h *= 1000003;
                h ^= typeName.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "UpdatePumpOnboarding{"
                        + "__typename=" + typeName + ", "
                        + "id=" + id
                        + "}";
            }
            return cachedString;
        }

        public static final class UpdatePumpOnboardingMapper implements app.graphql.F2.a.f.n<UpdatePumpOnboarding> {
            @Override
            public UpdatePumpOnboarding a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String __typename = realReader.d(FIELDS[0]);
                // id is a custom ID scalar and is read through the custom-type overload, then cast
                // to String.
                final String id = (String) realReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[1]);
                return new UpdatePumpOnboarding(__typename, id);
            }
        }
    }

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;

        static {
            // binds the activePumpSlNo argument to the $updatePumpOnboardingInput variable
            app.graphql.F2.a.f.x.f_2 variableReference = new app.graphql.F2.a.f.x.f_2<>(2);
            variableReference.a("kind", "Variable");
            variableReference.a("variableName", "updatePumpOnboardingInput");
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            arguments.a("activePumpSlNo", variableReference.a());
            FIELDS = new app.graphql.F2.a.f.m[]{
                    app.graphql.F2.a.f.m.e("updatePumpOnboarding", "updatePumpOnboarding", arguments.a(), true, Collections.emptyList())
            };
        }

        final UpdatePumpOnboarding updatePumpOnboarding;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public Data(UpdatePumpOnboarding updatePumpOnboarding) {
            this.updatePumpOnboarding = updatePumpOnboarding;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    // A null result is written as null rather than passed to the marshaller.
                    writer.a(FIELDS[0], updatePumpOnboarding != null ? new UpdatePumpOnboardingMarshaller(updatePumpOnboarding) : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.updatePumpOnboarding == null) ? (that.updatePumpOnboarding == null) : this.updatePumpOnboarding.equals(that.updatePumpOnboarding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                // A null field contributes 0, keeping hashCode consistent with the null-aware
                // equals.
                h ^= (updatePumpOnboarding == null) ? 0 : updatePumpOnboarding.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Data{"
                        + "updatePumpOnboarding=" + updatePumpOnboarding
                        + "}";
            }
            return cachedString;
        }

        public static final class DataMapper implements app.graphql.F2.a.f.n {

            final UpdatePumpOnboarding.UpdatePumpOnboardingMapper updatePumpOnboardingMapper = new UpdatePumpOnboarding.UpdatePumpOnboardingMapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                // Nested object reading is delegated to an UpdatePumpMapper, which calls back into
                // this mapper's updatePumpOnboardingMapper.
                final UpdatePumpOnboarding updatePumpOnboarding = (UpdatePumpOnboarding) ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new UpdatePumpMapper(this));
                return new Data(updatePumpOnboarding);
            }
        }
    }
}
