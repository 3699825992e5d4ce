/*
 * Describes the deleteEvent mutation. Unlike the other delete mutations, it takes one structured
 * input object of type EventDeletion rather than plain ids. That object is kept whole in
 * Variables. When the request is written, the object's own marshaller writes its fields nested
 * under the deleteEventInput key. The reply is one optional ID scalar: Data.Mapper reads it via
 * Data.FIELDS[0], and Data's marshaller writes it back through that same entry.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.EventDeletion;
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

public final class DeleteEventMutation implements Mutation<DeleteEventMutation.Data, DeleteEventMutation.Data, DeleteEventMutation.Variables> {
    private static final String OPERATION_ID = "698c839be7320a45eae748bd99d01a7bfe1f4619a84d36566102d03a804c8b6d";

    /**
     * The server argument is named input, while the variable is $deleteEventInput. FIELDS maps one
     * to the other.
     */
    private static final String QUERY_DOCUMENT = "mutation deleteEvent($deleteEventInput: DeleteEventInput!) {\n" +
            "  deleteEvent(input: $deleteEventInput)\n" +
            "}";

    /**
     * Shared by all instances and fixed as "deleteEvent".
     */
    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "deleteEvent";
        }
    };

    private final Variables variables;

    public DeleteEventMutation(EventDeletion deleteEventInput) {
        // A null input is refused here, so the writer below can call deleteEventInput.marshaller() without
        // a null check.
        Utils.checkNotNull(deleteEventInput, "deleteEventInput == null");
        variables = new Variables(deleteEventInput);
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

    @Override
    public Data wrapData(Data data) {
        // The parsed Data passes through unchanged.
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
         * Holds the input object by reference until build(). A null here makes build() fail with
         * "deleteEventInput == null".
         */
        private EventDeletion deleteEventInput;

        Builder() {
        }

        public Builder deleteEventInput(EventDeletion deleteEventInput) {
            this.deleteEventInput = deleteEventInput;
            return this;
        }

        public DeleteEventMutation build() {
            Utils.checkNotNull(deleteEventInput, "deleteEventInput == null");
            return new DeleteEventMutation(deleteEventInput);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final EventDeletion deleteEventInput;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(EventDeletion deleteEventInput) {
            this.deleteEventInput = deleteEventInput;
            // The map stores the EventDeletion object itself, not a flattened set of its fields.
            this.valueMap.put("deleteEventInput", deleteEventInput);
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
                    // writeObject nests the input's own fields under this key, so the shape of the
                    // request body depends entirely on EventDeletion.marshaller().
                    writer.writeObject("deleteEventInput", deleteEventInput.marshaller());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The key "input" is the server's argument name, and variableName points at
         * deleteEventInput. Renaming either side without the other would break the binding.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forCustomType("deleteEvent", "deleteEvent", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "deleteEventInput")
                                .build())
                        .build(), true, CustomType.ID, Collections.emptyList())
        };

        final String deleteEvent;

        private volatile String toStringValue;

        private volatile int hashCodeValue;

        /**
         * This volatile flag is set only after the hash is stored, so readers that see true also
         * see hashCodeValue.
         */
        private volatile boolean hashCodeComputed;

        public Data(String deleteEvent) {
            this.deleteEvent = deleteEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[0], (Object) deleteEvent);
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
                // Two results are equal when their strings match or both are null.
                return ((this.deleteEvent == null) ? (that.deleteEvent == null) : this.deleteEvent.equals(that.deleteEvent));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // A null result hashes to 1000003. For "c" (hash 99) the hash is 1000003 ^ 99 =
                // 999968.
                int h = 1;
                h *= 1000003;
                h ^= (deleteEvent == null) ? 0 : deleteEvent.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "deleteEvent=" + deleteEvent
                        + "}";
            }
            return toStringValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // Reads the ID through the custom-type path and casts it to String before wrapping
                // it in Data.
                final String deleteEvent = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) FIELDS[0]);
                return new Data(deleteEvent);
            }
        }
    }

    /** The Apollo-style name for {@link #newBuilder()}. */
    public static Builder builder() {
        return newBuilder();
    }
}
