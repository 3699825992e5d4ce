/*
 * Describes the deleteUserReminder GraphQL mutation for the Apollo client: it carries the
 * reminderId variable, supplies the mutation text and name, and maps the reply. A caller builds it
 * through builder() or the public constructor, and both reject a null reminderId. The client reads
 * variables() to send the request and uses responseFieldMapper() to turn the reply into Data,
 * whose single value is the id returned for deleteUserReminder. Data.FIELDS is filled once in a
 * static block and is the descriptor that both the Mapper and the marshaller depend on.
 */
package app.graphql;

import app.baby.CustomType;
import app.graphql.util.text.concat.StringConcat;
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

public final class DeleteUserReminderMutation implements Mutation<DeleteUserReminderMutation.Data, DeleteUserReminderMutation.Data, DeleteUserReminderMutation.Variables> {
    /**
     * The operation name must match the name used in the document text returned by queryDocument().
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "deleteUserReminder";
        }
    };
    private final Variables variables;

    public static final class Builder {
        /**
         * Stays null until reminderId(...) is called; build() refuses to proceed while it is null.
         */
        private String reminderId;

        Builder() {
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        /**
         * Fails fast with the "reminderId == null" message instead of creating a mutation without
         * its required variable.
         */
        public DeleteUserReminderMutation build() {
            Utils.checkNotNull((Object) this.reminderId, (Object) "reminderId == null");
            return new DeleteUserReminderMutation(this.reminderId);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds one descriptor, set in the static block below and shared by Mapper.map and
         * marshaller(); class initialization fills it before either can run.
         */
        static final ResponseField[] FIELDS = new ResponseField[1];
        final String reminderId;
        /**
         * Caches hashCode(); volatile so other threads see the stored value. Two threads computing
         * it at once is harmless because both get the same result.
         */
        private volatile boolean hashCodeMemoized;
        private volatile int hashCodeMemoizedValue;
        private volatile String memoizedToString;

        static {
            UnmodifiableMapBuilder<String, Object> builder = new UnmodifiableMapBuilder<String, Object>(1);
            // Binds the field's reminderId argument to the operation variable of the same name
            // rather than to a literal value.
            builder.put("reminderId", StringConcat.mapOf(2, "kind", "Variable", "variableName", "reminderId"));
            // The true flag marks the field as optional, so a null id in the reply is accepted;
            // the value is read as the ID custom scalar.
            FIELDS[0] = ResponseField.forCustomType("deleteUserReminder", "deleteUserReminder", builder.build(), true, CustomType.ID, Collections.emptyList());
        }

        public Data(String reminderId) {
            this.reminderId = reminderId;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) Data.FIELDS[0], (Object) Data.this.reminderId);
                }
            };
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // Two Data objects are equal when their reminderIds are both null or are equal by
            // String.equals.
            if (other instanceof Data) {
                String str = this.reminderId;
                String str2 = ((Data) other).reminderId;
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
            if (!this.hashCodeMemoized) {
                String str = this.reminderId;
                // A null reminderId counts as 0, so for null the cached hash is 0 ^ 1000003 =
                // 1000003.
                this.hashCodeMemoizedValue = (str == null ? 0 : str.hashCode()) ^ 1000003;
                this.hashCodeMemoized = true;
            }
            return this.hashCodeMemoizedValue;
        }

        @Override
        public String toString() {
            if (this.memoizedToString == null) {
                // Built on the first call only; later calls return the cached string.
                this.memoizedToString = StringConcat.finish(StringConcat.start("Data{deleteUserReminder="), this.reminderId, "}");
            }
            return this.memoizedToString;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader responseReader) {
                // The reader must be a RealResponseReader because readCustomType is called through
                // this cast; any other implementation raises ClassCastException.
                return new Data((String) ((RealResponseReader) responseReader).readCustomType((ResponseField.CustomTypeField) Data.FIELDS[0]));
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String reminderId;
        /**
         * Insertion order is kept, so valueMap() lists variables in the order put here; transient keeps
         * the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String reminderId) {
            this.reminderId = reminderId;
            // Filled once with the same value held in the field, so valueMap() and marshaller()
            // report identical data.
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; attempts to change it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("reminderId", Variables.this.reminderId);
                }
            };
        }
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return "mutation deleteUserReminder($reminderId: ID!) {\n  deleteUserReminder(reminderId: $reminderId)\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the response type and the wrapped type, so it is returned unchanged.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new Mapper on each call; the Mapper holds no state.
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        // Returns a fixed constant as the operation identifier.
        return "98a41e6c9622d3840fb47287c61e4c8f970adb2cd9d10dcf4ffe6986cd16418a";
    }

    public DeleteUserReminderMutation(String reminderId) {
        // Repeats the null check from Builder.build(), so a direct constructor call also cannot
        // create a mutation without its required variable.
        Utils.checkNotNull((Object) reminderId, (Object) "reminderId == null");
        this.variables = new Variables(reminderId);
    }
}
