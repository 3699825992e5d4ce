/*
 * Describes the deleteBaby GraphQL mutation for the Apollo client: it carries the query text, a
 * fixed operation identifier and one required ID variable, and turns the single scalar result into
 * Data. Callers create it through the constructor or Builder, and both reject a null babyId.
 * Variables then supplies that value in two ways: as a map, and through a marshaller that writes
 * it as a string. For the response, responseFieldMapper hands out a Data.Mapper, which reads the
 * field described by Data.FIELDS[0]; Data's own marshaller writes it back through that same field.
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

public final class DeleteBabyMutation implements Mutation<DeleteBabyMutation.Data, DeleteBabyMutation.Data, DeleteBabyMutation.Variables> {
    /**
     * Returned as is by operationId(); it is the same for every instance, whatever babyId holds.
     */
    private static final String OPERATION_ID = "1ef585f0c005b2dcf6d83288a50320254aee8f2e30735fc6ddd97c3718eaa064";

    /**
     * The argument babyId is bound to the variable $babyId, whose value comes from Variables. The
     * result is a bare scalar with no selection set, which is why Data holds only one String.
     */
    private static final String QUERY_DOCUMENT = "mutation deleteBaby($babyId: ID!) {\n" +
            "  deleteBaby(babyId: $babyId)\n" +
            "}";

    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "deleteBaby";
        }
    };

    private final Variables variables;

    /**
     * The check here also covers direct construction, so Variables never receives a null id.
     */
    public DeleteBabyMutation(String babyId) {
        Utils.checkNotNull(babyId, "babyId == null");
        variables = new Variables(babyId);
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity: the parsed Data is already the type callers get, so it is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return (Data) data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Stays null until babyId(...) is called; build() then fails with the message "babyId ==
         * null".
         */
        private String babyId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public DeleteBabyMutation build() {
            Utils.checkNotNull(babyId, "babyId == null");
            return new DeleteBabyMutation(babyId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String babyId;

        /**
         * LinkedHashMap keeps insertion order, and transient leaves the map out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String babyId) {
            this.babyId = babyId;
            this.valueMap.put("babyId", babyId);
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Although babyId is declared ID! in the query, it is sent through
                    // writeString.
                    writer.writeString("babyId", babyId);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The arguments map pairs the server argument babyId with kind Variable and variableName
         * babyId, so its value is taken from the operation variables. The flag true marks the
         * result as optional, so a null result is allowed. CustomType.ID routes reading and
         * writing through the custom-type path.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forCustomType("deleteBaby", "deleteBaby", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("babyId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "babyId")
                                .build())
                        .build(), true, CustomType.ID, Collections.emptyList())
        };

        final String deleteBaby;

        private volatile String toStringValue;

        private volatile int hashCodeValue;

        /**
         * This flag is set after hashCodeValue, so a thread that reads true through the volatile
         * flag also sees the stored hash. Racing threads may both compute the hash, but they store
         * the same value.
         */
        private volatile boolean hashCodeComputed;

        public Data(String deleteBaby) {
            this.deleteBaby = deleteBaby;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[0], deleteBaby);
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
                return ((this.deleteBaby == null) ? (that.deleteBaby == null) : this.deleteBaby.equals(that.deleteBaby));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // The hash starts at 1, is multiplied by 1000003 and is XORed with the string
                // hash. For null it gives 1000003; for "a" (hash 97) it gives 1000003 ^ 97 =
                // 999970.
                int h = 1;
                h *= 1000003;
                h ^= (deleteBaby == null) ? 0 : deleteBaby.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "deleteBaby=" + deleteBaby
                        + "}";
            }
            return toStringValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // Reads FIELDS[0] through the custom-type path and casts the result to String, so
                // a null response value yields a Data whose deleteBaby is null.
                final String deleteBaby = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) FIELDS[0]);
                return new Data(deleteBaby);
            }
        }
    }

    /** The Apollo-style name for {@link #newBuilder()}. */
    public static Builder builder() {
        return newBuilder();
    }
}
