/*
 * Defines the initiateMigration GraphQL mutation, which sends no variables and reads back a single
 * optional value of the ID custom scalar. responseFieldMapper() returns a Data.Mapper that reads
 * that value into Data, and Data's marshaller writes it back through the same FIELDS entry. Data
 * caches its hashCode and toString, and a missing result stays null throughout.
 */
package app.graphql;

import app.baby.CustomType;
import app.graphql.util.text.concat.StringConcat;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.util.Collections;

/**
 * The variables type is plain Operation.Variables because there is nothing to send.
 */
public final class InitiateMigrationMutation implements Mutation<InitiateMigrationMutation.Data, InitiateMigrationMutation.Data, Operation.Variables> {
    private static final OperationName operationName;
    // This mutation takes no variables.
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    public static class Data implements Operation.Data {
        /**
         * Declared optional (the true flag) and typed as the ID custom scalar, so the value may be
         * null and is read with readCustomType.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forCustomType("initiateMigration", "initiateMigration", null, true, CustomType.ID, Collections.emptyList())};
        final String initiateMigration;
        private volatile boolean hashCodeComputed;
        private volatile int cachedHashCode;
        private volatile String cachedToString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // The reader must be a RealResponseReader for this cast, and the custom value is
                // cast to String.
                return new Data((String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) Data.FIELDS[0]));
            }
        }

        public Data(String initiateMigration) {
            this.initiateMigration = initiateMigration;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) Data.FIELDS[0], Data.this.initiateMigration);
                }
            };
        }

        @Override
        public boolean equals(Object obj) {
            // result starts true so that two Data objects whose initiateMigration is null compare
            // equal.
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
                // A null value hashes to 0 ^ 1000003 = 1000003.
                this.cachedHashCode = (value == null ? 0 : value.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                StringBuilder builder = StringConcat.start("Data{initiateMigration=");
                // Computed once and reused, since initiateMigration is final.
                this.cachedToString = StringConcat.finish(builder, this.initiateMigration, "}");
            }
            return this.cachedToString;
        }
    }

    /**
     * Has no settings; build() returns a new mutation that always carries the empty variables.
     */
    public static final class Builder {
        Builder() {
        }

        public InitiateMigrationMutation build() {
            return new InitiateMigrationMutation();
        }
    }

    static {
        operationName = new OperationName() {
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
    public String operationId() {
        // Fixed identifier string returned alongside the query text in queryDocument().
        return "e61420926dc6f8b03fd7742e141443f2e0b295106c4cbc880dda7d230ecb394a";
    }

    @Override
    public String queryDocument() {
        // No arguments and no selection set, because initiateMigration returns a scalar.
        return "mutation initiateMigration {\n  initiateMigration\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new Data.Mapper per call; the mapper holds no state.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    /** The Apollo-style name for {@link #newBuilder()}. */
    public static Builder builder() {
        return newBuilder();
    }
}
