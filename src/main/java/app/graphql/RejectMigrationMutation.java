package app.graphql;

import java.util.Collections;

/**
 * Operation with no variables whose result is a single nullable ID field named rejectMigration.
 */
public final class RejectMigrationMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "rejectMigration";
        }
    };

    /**
     * Shared empty-variables instance; this mutation declares no variables, so nothing is sent
     * beyond the document.
     */
    private final app.graphql.F2.a.f.h_2.b variables = app.graphql.F2.a.f.h_2.a_3;

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String c() {
        // The document text must stay in step with the hash returned by a() and with FIELDS below;
        // changing one without the others breaks matching of the response.
        return "mutation rejectMigration {\n"
                + "  rejectMigration\n"
                + "}";
    }

    @Override
    public String a() {
        // Fixed identifier paired with the document text in c(); it is a literal, not computed
        // here, so edits to the query do not update it.
        return "48e4288e1501e2b2d397f3d01ef0d0079c0bde1960ed410eab8733e01d1a0dc7";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override
    public app.graphql.F2.a.f.n<RejectMigrationData> b() {
        return new RejectMigrationData.Mapper();
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        // Unchecked cast: a response from any other operation type throws ClassCastException.
        return (RejectMigrationData) data;
    }

    public static RejectMigrationBuilder builder() {
        return new RejectMigrationBuilder();
    }

    public static final class RejectMigrationBuilder {

        RejectMigrationBuilder() {
        }

        public RejectMigrationMutation build() {
            return new RejectMigrationMutation();
        }
    }

    public static class RejectMigrationData implements app.graphql.F2.a.f.h_2.a {
        /**
         * The only field is nullable and carries the ID custom type, so the mapper reads it
         * through the custom-scalar path.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.a("rejectMigration", "rejectMigration", null, true, FeedingTrackerEvent.CustomType.ID, Collections.emptyList())
        };

        final String rejectMigration;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public RejectMigrationData(String rejectMigration) {
            this.rejectMigration = rejectMigration;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(final app.graphql.F2.a.f.q writer) {
                    // Writes the value as a custom-typed field, which is why FIELDS[0] is cast to
                    // c_2; a null value is passed through as is.
                    writer.a((app.graphql.F2.a.f.m.c_2) FIELDS[0], (Object) rejectMigration);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RejectMigrationData) {
                RejectMigrationData that = (RejectMigrationData) o;
                return this.rejectMigration == null ? that.rejectMigration == null : this.rejectMigration.equals(that.rejectMigration);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is cached after the first call; this relies on the field being final and
            // never changing.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (rejectMigration == null) ? 0 : rejectMigration.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "rejectMigration=" + rejectMigration
                        + "}";
            }
            return $toString;
        }

        public static final class Mapper implements app.graphql.F2.a.f.n {
            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                // Cast to c_2 matches the custom-type declaration in FIELDS; reading it as a plain
                // string field would skip the ID adapter.
                final app.graphql.F2.a.f.m.c_2 rejectMigration = (app.graphql.F2.a.f.m.c_2) FIELDS[0];
                return new RejectMigrationData((String) ((app.graphql.F2.a.j.s.d_2) reader).a(rejectMigration));
            }
        }
    }
}
