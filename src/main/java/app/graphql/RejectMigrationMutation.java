package app.graphql;

import app.baby.CustomType;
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
 * Operation with no variables whose result is a single nullable ID field named rejectMigration.
 */
public final class RejectMigrationMutation implements Mutation<RejectMigrationMutation.RejectMigrationData, RejectMigrationMutation.RejectMigrationData, Operation.Variables> {
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "rejectMigration";
        }
    };

    /**
     * Shared empty-variables instance; this mutation declares no variables, so nothing is sent
     * beyond the document.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        // The document text must stay in step with the hash returned by operationId() and with FIELDS below;
        // changing one without the others breaks matching of the response.
        return "mutation rejectMigration {\n"
                + "  rejectMigration\n"
                + "}";
    }

    @Override
    public String operationId() {
        // Fixed identifier paired with the document text in queryDocument(); it is a literal, not computed
        // here, so edits to the query do not update it.
        return "48e4288e1501e2b2d397f3d01ef0d0079c0bde1960ed410eab8733e01d1a0dc7";
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<RejectMigrationData> responseFieldMapper() {
        return new RejectMigrationData.Mapper();
    }

    @Override
    public RejectMigrationData wrapData(RejectMigrationData data) {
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

    public static class RejectMigrationData implements Operation.Data {
        /**
         * The only field is nullable and carries the ID custom type, so the mapper reads it
         * through the custom-scalar path.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forCustomType("rejectMigration", "rejectMigration", null, true, CustomType.ID, Collections.emptyList())
        };

        final String rejectMigration;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public RejectMigrationData(String rejectMigration) {
            this.rejectMigration = rejectMigration;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the value as a custom-typed field, which is why FIELDS[0] is cast to
                    // CustomTypeField; a null value is passed through as is.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[0], rejectMigration);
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

        public static final class Mapper implements ResponseFieldMapper<RejectMigrationData> {
            @Override
            public RejectMigrationData map(ResponseReader reader) {
                // Cast to CustomTypeField matches the custom-type declaration in FIELDS; reading it as a plain
                // string field would skip the ID adapter.
                final ResponseField.CustomTypeField rejectMigration = (ResponseField.CustomTypeField) FIELDS[0];
                return new RejectMigrationData((String) ((RealResponseReader) reader).readCustomType(rejectMigration));
            }
        }
    }
}
