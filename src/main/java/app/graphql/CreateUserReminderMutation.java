/*
 * Defines the createUserReminder GraphQL mutation for an Apollo client: one nullable input
 * variable, the request text with its fixed id, and the types the reply is parsed into. A caller
 * makes it with the constructor or the builder. The client then serializes variables() through its
 * marshaller and parses the reply with responseFieldMapper(). Parsing runs from
 * CreateUserReminderDataMapper into the nested result, whose two fields are read in the order of
 * CreateUserReminderResult.FIELDS. CreateUserReminderData.marshaller() and
 * CreateUserReminderDataWriter walk the same field tables to write the data back out.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.ScheduledActivity;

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

public final class CreateUserReminderMutation implements Mutation<CreateUserReminderMutation.CreateUserReminderData, CreateUserReminderMutation.CreateUserReminderData, CreateUserReminderMutation.CreateUserReminderVariables> {
    /**
     * Shared by every instance, since the operation name does not depend on the variables.
     */
    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "createUserReminder";
        }
    };

    /**
     * Built once in the constructor; every variables() call returns this same object.
     */
    private final CreateUserReminderVariables variables;

    /**
     * No null check here: a null input is allowed and is later written as a null variable value.
     */
    public CreateUserReminderMutation(ScheduledActivity userReminderInput) {
        variables = new CreateUserReminderVariables(userReminderInput);
    }

    @Override
    public String operationId() {
        // Fixed identifier for this operation; it must stay consistent with the text from queryDocument().
        return "2187dcd9ecc203704be992fd8a79a18dfc47d7f88116ceee5057e817fe41f51b";
    }

    @Override
    public String queryDocument() {
        // The selection must match the FIELDS tables: createUserReminder is FIELDS[0] of the data,
        // and __typename and id are FIELDS[0] and FIELDS[1] of the result.
        return "mutation createUserReminder($userReminderInput: UserReminderInput) {\n"
                + "  createUserReminder(input: $userReminderInput) {\n"
                + "    __typename\n"
                + "    id\n"
                + "  }\n"
                + "}";
    }

    @Override
    public CreateUserReminderVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CreateUserReminderData> responseFieldMapper() {
        // A new mapper on each call.
        return new CreateUserReminderData.CreateUserReminderDataMapper();
    }

    @Override
    public CreateUserReminderData wrapData(CreateUserReminderData data) {
        // Returns the same object; the data type and the wrapped type are the same class here.
        return (CreateUserReminderData) data;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    public static CreateUserReminderBuilder builder() {
        return new CreateUserReminderBuilder();
    }

    public static final class CreateUserReminderVariables extends Operation.Variables {
        private final ScheduledActivity userReminderInput;

        /**
         * Transient, so Java serialization of the variables skips it; the linked map keeps the
         * names in insertion order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateUserReminderVariables(ScheduledActivity userReminderInput) {
            this.userReminderInput = userReminderInput;
            // A null input is stored as a null value under its key, so the map always holds this
            // one key.
            valueMap.put("userReminderInput", userReminderInput);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the live map; callers cannot add or remove variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The input is converted via its own marshaller() only when present; otherwise
                    // null is written.
                    writer.writeObject("userReminderInput", userReminderInput != null ? userReminderInput.marshaller() : null);
                }
            };
        }
    }

    public static class CreateUserReminderData implements Operation.Data {
        /**
         * Holds one entry, the createUserReminder object, which marshaller() and the mapper both
         * use as index 0.
         */
        static final ResponseField[] FIELDS;

        static {
            ResponseField[] fields = new ResponseField[1];
            // The single argument, input, is bound to the $userReminderInput variable through a
            // kind/variableName map rather than a literal value.
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
            UnmodifiableMapBuilder<String, Object> inputVariable = new UnmodifiableMapBuilder<String, Object>(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "userReminderInput");
            arguments.put("input", inputVariable.build());
            // Marked optional (true), so a null createUserReminder in the reply is accepted as a
            // null field.
            fields[0] = ResponseField.forObject("createUserReminder", "createUserReminder", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Null when the server returned no result object; equals, hashCode and toString all handle
         * that case.
         */
        final CreateUserReminderResult createUserReminder;

        /**
         * Built on the first toString() call and returned on later calls; the field it reads is
         * final, so the text does not change.
         */
        private volatile String toStringCache;

        /**
         * A separate flag is needed because 0 is both this field's default and a possible hash
         * value.
         */
        private volatile int hashCodeCache;

        /**
         * Written after hashCodeCache, so a thread that reads true from this volatile also sees
         * the stored hash.
         */
        private volatile boolean hashCodeComputed;

        public CreateUserReminderData(CreateUserReminderResult createUserReminder) {
            this.createUserReminder = createUserReminder;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null result is written as a null object; otherwise the nested writer emits
                    // __typename and id.
                    writer.writeObject(FIELDS[0], createUserReminder != null ? new CreateUserReminderDataWriter(createUserReminder) : null);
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
                // Two data objects are equal when both results are null or when the results are
                // equal.
                return ((this.createUserReminder == null) ? (that.createUserReminder == null) : this.createUserReminder.equals(that.createUserReminder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may both compute the hash here, but they reach the same value because
            // the input is final.
            if (!hashCodeComputed) {
                int h = 1;
                // Worked example: with a null result h = 1 * 1000003 ^ 0 = 1000003; otherwise h is
                // 1000003 XOR the result's hash.
                h *= 1000003;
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


        public static final class CreateUserReminderDataMapper implements ResponseFieldMapper<CreateUserReminderData> {
            final CreateUserReminderResult.CreateUserReminderResultMapper resultMapper = new CreateUserReminderResult.CreateUserReminderResultMapper();

            @Override
            public CreateUserReminderData map(ResponseReader reader) {
                // Requires a RealResponseReader; any other ResponseReader fails the cast with
                // ClassCastException. The nested object is read through a FieldMapper built around
                // this mapper, and a null from the reader gives data with a null result.
                return new CreateUserReminderData((CreateUserReminderResult) ((RealResponseReader) reader).readObject(FIELDS[0], new FieldMapper(this)));
            }
        }
    }

    public static class CreateUserReminderResult {
        /**
         * Position matters: index 0 is __typename and 1 is id, and both fields are non-optional.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
        };

        final String typename;

        final String id;

        private volatile String toStringCache;

        private volatile int hashCodeCache;

        private volatile boolean hashCodeComputed;

        public CreateUserReminderResult(String typename, String id) {
            // Both values are required, matching the non-optional FIELDS entries; a null in either
            // makes construction fail.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateUserReminderResult) {
                CreateUserReminderResult that = (CreateUserReminderResult) o;
                // No null guards are needed, since the constructor rejects a null typename or id.
                return this.typename.equals(that.typename) && this.id.equals(that.id);
            }
            return false;
        }


        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Worked form: h = ((1 * 1000003) ^ typename.hashCode()) * 1000003 ^
                // id.hashCode(), with int overflow wrapping silently.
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


        public static final class CreateUserReminderResultMapper implements ResponseFieldMapper<CreateUserReminderResult> {
            @Override
            public CreateUserReminderResult map(ResponseReader reader) {
                RealResponseReader responseReader = (RealResponseReader) reader;
                // Reads the fields in FIELDS order. The ID custom value is cast to String, so its
                // adapter must yield a String.
                return new CreateUserReminderResult(responseReader.readString(FIELDS[0]),
                        (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]));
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

        public CreateUserReminderMutation build() {
            // Builds with whatever input was set, including null when userReminderInput() was
            // never called.
            return new CreateUserReminderMutation(userReminderInput);
        }
    }
}
