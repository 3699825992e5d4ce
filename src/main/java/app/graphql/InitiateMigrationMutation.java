package app.graphql;

import app.baby.CustomType;
import app.graphql.util.text.concat.StringConcat;
import java.util.Collections;

/**
 * Mutation with no inputs that returns a single nullable ID.
 */
public final class InitiateMigrationMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 operationName;
    // This mutation takes no variables.
    private final app.graphql.F2.a.f.h_2.b variables = app.graphql.F2.a.f.h_2.a_3;

    public static class Data implements app.graphql.F2.a.f.h_2.a {
        /**
         * initiateMigration is nullable and typed as the custom ID scalar, so it is read and
         * written through the custom-scalar overloads.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{app.graphql.F2.a.f.m.a("initiateMigration", "initiateMigration", null, true, CustomType.ID, Collections.emptyList())};
        final String initiateMigration;
        private volatile boolean hashCodeComputed;
        private volatile int cachedHashCode;
        private volatile String cachedToString;

        public static final class Mapper implements app.graphql.F2.a.f.n {
            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                // A null result becomes a Data with a null field rather than a null Data.
                return new Data((String) ((app.graphql.F2.a.j.s.d_2) reader).a((app.graphql.F2.a.f.m.c_2) Data.FIELDS[0]));
            }
        }

        public Data(String initiateMigration) {
            this.initiateMigration = initiateMigration;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    writer.a((app.graphql.F2.a.f.m.c_2) Data.FIELDS[0], (Object) Data.this.initiateMigration);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                String thisValue = this.initiateMigration;
                String thatValue = ((Data) obj).initiateMigration;
                if (thisValue != null) {
                    result = thisValue.equals(thatValue);
                } else if (thatValue != null) {
                    result = false;
                }
                return result;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                String value = this.initiateMigration;
                // A null value hashes as 0 ^ 1000003, which is 1000003, the same as in the
                // breast-feed Data.
                this.cachedHashCode = (value == null ? 0 : value.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = StringConcat.start("Data{initiateMigration=");
                this.cachedToString = StringConcat.finish(builder, this.initiateMigration, "}");
            }
            return this.cachedToString;
        }
    }

    /**
     * This builder has no setters because the operation has no variables.
     */
    public static final class Builder {
        Builder() {
        }
    }

    static {
        operationName = new app.graphql.F2.a.f.i_2() {
            @Override
            public String name() {
                return "initiateMigration";
            }
        };
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String a() {
        // Fixed identifier string returned alongside the query text in c().
        return "e61420926dc6f8b03fd7742e141443f2e0b295106c4cbc880dda7d230ecb394a";
    }

    @Override
    public String c() {
        return "mutation initiateMigration {\n  initiateMigration\n}";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return this.variables;
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        // This cast is valid only for the output of this operation's own Data.Mapper.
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
}
