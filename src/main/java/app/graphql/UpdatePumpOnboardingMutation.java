/*
 * Defines the updatePumpOnboarding GraphQL mutation. It sends one optional string as the
 * activePumpSlNo argument and reads back the __typename and id of the result. Callers build it
 * directly or through UpdatePumpOnboardingBuilder, and the value becomes the single entry of
 * Variables. For a response, a fresh DataMapper reads the one object field in Data.FIELDS through
 * an UpdatePumpMapper, which calls back into that DataMapper's updatePumpOnboardingMapper to build
 * an UpdatePumpOnboarding. Data.marshaller writes the object back out through a TypenameIdWriter.
 */
package app.graphql;

import app.baby.CustomType;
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdatePumpOnboardingMutation implements Mutation<UpdatePumpOnboardingMutation.Data, UpdatePumpOnboardingMutation.Data, UpdatePumpOnboardingMutation.Variables> {
    /**
     * build() accepts a null serial number, which matches the nullable String type of
     * $updatePumpOnboardingInput.
     */
    public static final class UpdatePumpOnboardingBuilder {

        private String activePumpSerialNumber;

        UpdatePumpOnboardingBuilder() {
        }

        /**
         * Returns the builder for chaining; the value is passed on unchanged as the mutation
         * variable.
         */
        public UpdatePumpOnboardingBuilder setActivePumpSerialNumber(String activePumpSerialNumber) {
            this.activePumpSerialNumber = activePumpSerialNumber;
            return this;
        }

        public UpdatePumpOnboardingMutation build() {
            return new UpdatePumpOnboardingMutation(activePumpSerialNumber);
        }
    }

    public static UpdatePumpOnboardingBuilder builder() {
        return new UpdatePumpOnboardingBuilder();
    }

    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updatePumpOnboarding";
        }
    };

    private final Variables variables;

    /**
     * No null check is made: a null serial number is stored and sent as a null variable.
     */
    public UpdatePumpOnboardingMutation(String activePumpSerialNumber) {
        this.variables = new Variables(activePumpSerialNumber);
    }

    @Override
    public String operationId() {
        // Fixed identifier returned alongside the query text; it has to change whenever the query
        // text in queryDocument() changes.
        return "066565a4f895029933f52195d5a83858d3e8a6ef70acaf9ba48ab7acf9ecd0f6";
    }

    @Override
    public String queryDocument() {
        // The variable is declared as a plain String without a non-null marker and feeds the
        // activePumpSlNo argument. The names updatePumpOnboardingInput and activePumpSlNo must
        // stay in step with Variables and Data.FIELDS.
        return "mutation updatePumpOnboarding($updatePumpOnboardingInput: String) {\n" +
                "  updatePumpOnboarding(activePumpSlNo: $updatePumpOnboardingInput) {\n" +
                "    __typename\n" +
                "    id\n" +
                "  }\n" +
                "}";
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override public Data wrapData(Data data) {
        // The raw and wrapped response types are the same Data class, so nothing is converted.
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper for each call, each with its own UpdatePumpOnboardingMapper.
        return new Data.DataMapper();
    }

    public static final class Variables extends Operation.Variables {

        /**
         * Holds exactly one entry, keyed by the GraphQL variable name, whose value may be null.
         * transient excludes it from Java serialization.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final String updatePumpOnboardingInput;

        Variables(String updatePumpOnboardingInput) {
            this.updatePumpOnboardingInput = updatePumpOnboardingInput;
            this.variableValues.put("updatePumpOnboardingInput", updatePumpOnboardingInput);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view that keeps insertion order.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the value under the variable name from queryDocument(); a null value
                    // is passed to the writer as it is.
                    writer.writeString("updatePumpOnboardingInput", updatePumpOnboardingInput);
                }
            };
        }
    }

    /**
     * The object returned by the mutation, holding only the two fields selected in the query. Both
     * fields are required and checked by the constructor.
     */
    public static class UpdatePumpOnboarding {
        /**
         * Index 0 is __typename and index 1 is id. The mapper reads by these indices, so the order
         * must match.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
        };

        final String typeName;

        final String id;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public UpdatePumpOnboarding(String typeName, String id) {
            // Both fields are declared non-optional in FIELDS, so a null in either one throws
            // before the object is built.
            Utils.checkNotNull(typeName, "__typename == null");
            this.typeName = typeName;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatePumpOnboarding) {
                UpdatePumpOnboarding that = (UpdatePumpOnboarding) o;
                // No null checks are needed because the constructor rejects null for both fields.
                return this.typeName.equals(that.typeName)
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once: h = 1000003 ^ typeName.hashCode(), then h = h * 1000003 (wrapping on
            // int overflow) ^ id.hashCode(). Both fields are final, so the cached value stays
            // valid.
            if (!hashCalculated) {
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
            // Built once; for example, typename T and id 42 give
            // "UpdatePumpOnboarding{__typename=T, id=42}".
            if (cachedString == null) {
                cachedString = "UpdatePumpOnboarding{"
                        + "__typename=" + typeName + ", "
                        + "id=" + id
                        + "}";
            }
            return cachedString;
        }

        public static final class UpdatePumpOnboardingMapper implements ResponseFieldMapper<UpdatePumpOnboarding> {
            @Override
            public UpdatePumpOnboarding map(ResponseReader reader) {
                // Requires Apollo's RealResponseReader; any other ResponseReader implementation
                // throws ClassCastException.
                RealResponseReader realReader = (RealResponseReader) reader;
                final String __typename = realReader.readString(FIELDS[0]);
                // The ID custom scalar's adapter result is cast to String, so that adapter must
                // yield a String.
                final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                return new UpdatePumpOnboarding(__typename, id);
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds one entry, the updatePumpOnboarding object field, which the static block below
         * fills in.
         */
        static final ResponseField[] FIELDS;

        static {
            // binds the activePumpSlNo argument to the $updatePumpOnboardingInput variable
            UnmodifiableMapBuilder<String, Object> variableReference = new UnmodifiableMapBuilder<String, Object>(2);
            // The kind/variableName pair marks the argument as a reference to a query variable
            // rather than a literal value.
            variableReference.put("kind", "Variable");
            variableReference.put("variableName", "updatePumpOnboardingInput");
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
            arguments.put("activePumpSlNo", variableReference.build());
            // forObject with optional set to true allows the result object to be null.
            FIELDS = new ResponseField[]{
                    ResponseField.forObject("updatePumpOnboarding", "updatePumpOnboarding", arguments.build(), true, Collections.<ResponseField.Condition>emptyList())
            };
        }

        /**
         * May be null; marshaller, equals, hashCode and toString each handle that case.
         */
        final UpdatePumpOnboarding updatePumpOnboarding;

        private volatile String cachedString;

        private volatile int cachedHash;

        private volatile boolean hashCalculated;

        public Data(UpdatePumpOnboarding updatePumpOnboarding) {
            this.updatePumpOnboarding = updatePumpOnboarding;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as a null object; otherwise it is wrapped in a
                    // TypenameIdWriter.
                    writer.writeObject(FIELDS[0], updatePumpOnboarding != null ? new TypenameIdWriter(updatePumpOnboarding) : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison: two Data values are equal when both results are null or
                // their UpdatePumpOnboarding values are equal.
                return ((this.updatePumpOnboarding == null) ? (that.updatePumpOnboarding == null) : this.updatePumpOnboarding.equals(that.updatePumpOnboarding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null result, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
            if (!hashCalculated) {
                int h = 1;
                h *= 1000003;
                h ^= (updatePumpOnboarding == null) ? 0 : updatePumpOnboarding.hashCode();
                cachedHash = h;
                hashCalculated = true;
            }
            return cachedHash;
        }

        @Override
        public String toString() {
            // Cached after the first call; a null result prints as
            // "Data{updatePumpOnboarding=null}".
            if (cachedString == null) {
                cachedString = "Data{"
                        + "updatePumpOnboarding=" + updatePumpOnboarding
                        + "}";
            }
            return cachedString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {

            /**
             * Created once per DataMapper; UpdatePumpMapper reaches it through this field.
             */
            final UpdatePumpOnboarding.UpdatePumpOnboardingMapper updatePumpOnboardingMapper = new UpdatePumpOnboarding.UpdatePumpOnboardingMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Passes itself to UpdatePumpMapper so the nested read uses
                // updatePumpOnboardingMapper above. The result is cast to UpdatePumpOnboarding,
                // and Data accepts it even when it is null.
                final UpdatePumpOnboarding updatePumpOnboarding = (UpdatePumpOnboarding) ((RealResponseReader) reader).readObject(FIELDS[0], new UpdatePumpMapper(this));
                return new Data(updatePumpOnboarding);
            }
        }
    }
}
