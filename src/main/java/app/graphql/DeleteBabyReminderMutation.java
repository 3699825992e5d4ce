/*
 * Describes the deleteBabyReminder mutation, which needs two required IDs: the baby and the
 * reminder. The constructor and Builder.build() both refuse a null for either id before Variables
 * is created. Variables exposes the pair as an ordered map and writes both as strings. The reply
 * is a single optional scalar: Data.Mapper reads it through Data.FIELDS[0], and Data's marshaller
 * writes it back through that same entry. Data caches its hash and string form after first use.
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

public final class DeleteBabyReminderMutation implements Mutation<DeleteBabyReminderMutation.Data, DeleteBabyReminderMutation.Data, DeleteBabyReminderMutation.Variables> {
    private static final String OPERATION_ID = "a5c71efa6be894262ebfe781d9b65e887ad4f940521f0a9c64e453817e1af796";

    /**
     * Both arguments come from variables of the same name. With no selection set, the reply is one
     * scalar value.
     */
    private static final String QUERY_DOCUMENT = "mutation deleteBabyReminder($babyId: ID!, $reminderId: ID!) {\n" +
            "  deleteBabyReminder(babyId: $babyId, reminderId: $reminderId)\n" +
            "}";

    /**
     * A single shared instance; its name() always returns "deleteBabyReminder".
     */
    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "deleteBabyReminder";
        }
    };

    private final Variables variables;

    /**
     * The ids are checked in order, so when both are null the message names babyId.
     */
    public DeleteBabyReminderMutation(String babyId, String reminderId) {
        Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
        Utils.checkNotNull((Object) reminderId, (Object) "reminderId == null");
        variables = new Variables(babyId, reminderId);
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
        private String babyId;
        /**
         * Independent of babyId; the setters can be called in any order before build().
         */
        private String reminderId;

        Builder() {
        }

        public Builder babyId(String babyId) {
            this.babyId = babyId;
            return this;
        }

        public Builder reminderId(String reminderId) {
            this.reminderId = reminderId;
            return this;
        }

        public DeleteBabyReminderMutation build() {
            Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
            Utils.checkNotNull((Object) reminderId, (Object) "reminderId == null");
            return new DeleteBabyReminderMutation(babyId, reminderId);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final String babyId;
        private final String reminderId;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The map is filled as babyId then reminderId, which fixes the order that valueMap()
         * reports.
         */
        Variables(String babyId, String reminderId) {
            this.babyId = babyId;
            this.reminderId = reminderId;
            this.valueMap.put("babyId", babyId);
            this.valueMap.put("reminderId", reminderId);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The marshaller writes the fields in the same order as valueMap, each as a
                    // string.
                    writer.writeString("babyId", babyId);
                    writer.writeString("reminderId", reminderId);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; attempts to change it fail instead of altering the
            // variables.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The argument map has two entries, sized 2, and each links a server argument to the
         * variable of the same name through kind Variable. The field is optional and typed as
         * CustomType.ID.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forCustomType("deleteBabyReminder", "deleteBabyReminder", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("babyId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "babyId")
                                .build())
                        .put("reminderId", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "reminderId")
                                .build())
                        .build(), true, CustomType.ID, Collections.emptyList())
        };

        final String deleteBabyReminder;

        private volatile String toStringValue;

        /**
         * This field holds a real value only once hashCodeComputed is true. Before that, its 0
         * means nothing.
         */
        private volatile int hashCodeValue;

        private volatile boolean hashCodeComputed;

        public Data(String deleteBabyReminder) {
            this.deleteBabyReminder = deleteBabyReminder;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[0], deleteBabyReminder);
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
                // Equality rests only on the returned string; two nulls count as equal.
                return ((this.deleteBabyReminder == null) ? (that.deleteBabyReminder == null) : this.deleteBabyReminder.equals(that.deleteBabyReminder));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same mixing as the other result types: a null result hashes to 1000003, and "b"
                // (hash 98) gives 1000003 ^ 98 = 999969.
                int h = 1;
                h *= 1000003;
                h ^= (deleteBabyReminder == null) ? 0 : deleteBabyReminder.hashCode();
                hashCodeValue = h;
                hashCodeComputed = true;
            }
            return hashCodeValue;
        }

        @Override
        public String toString() {
            // The string is built once. Two threads racing here build the same text, so whichever
            // assignment wins makes no difference.
            if (toStringValue == null) {
                toStringValue = "Data{"
                        + "deleteBabyReminder=" + deleteBabyReminder
                        + "}";
            }
            return toStringValue;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // The single custom field is read and cast to String, which becomes the Data
                // value.
                final String deleteBabyReminder = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) FIELDS[0]);
                return new Data(deleteBabyReminder);
            }
        }
    }

    /** The Apollo-style name for {@link #newBuilder()}. */
    public static Builder builder() {
        return newBuilder();
    }
}
