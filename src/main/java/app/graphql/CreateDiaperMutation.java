/*
 * Describes one GraphQL mutation for the Apollo client by supplying the query text, operation
 * name, fixed identifier, variables and response mapper. The caller builds it from a
 * DiaperChangeActivity, either directly or through CreateDiaperBuilder. CreateDiaperVariables
 * keeps that activity both as a raw map entry and as a marshaller that writes it under the name
 * diaperChange. On the way back, CreateDiaperDataBuilder reads the single createDiaperChangeEvent
 * object, and CreateDiaperChangeEventMapper reads its ten fields by position from FIELDS. Response
 * objects are immutable and cache their hash code and string form on first use.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.DiaperChangeActivity;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;
import app.baby.FeedingType;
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

public final class CreateDiaperMutation implements Mutation<CreateDiaperMutation.CreateDiaperData, CreateDiaperMutation.CreateDiaperData, CreateDiaperMutation.CreateDiaperVariables> {
    /**
     * Shared by every instance, so name() always returns this one object; its value matches the
     * operation name written in queryDocument().
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "createDiaper";
        }
    };

    /**
     * Set once in the constructor and returned by variables(); the mutation holds no other state.
     */
    private final CreateDiaperMutation.CreateDiaperVariables variables;

    /**
     * A null activity is accepted; the variables marshaller then writes diaperChange as null
     * instead of calling the activity's marshaller.
     */
    public CreateDiaperMutation(DiaperChangeActivity diaperChange) {
        this.variables = new CreateDiaperMutation.CreateDiaperVariables(diaperChange);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        // The selection set lists the same ten fields, in the same order, as
        // CreateDiaperChangeEvent.FIELDS. Adding or removing one here means updating that table,
        // the mapper, the constructor and operationId() together.
        return "mutation createDiaper($diaperChange: DiaperChangeInput) {\n"
                + "  createDiaperChangeEvent(input: $diaperChange) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    activityType\n"
                + "    eventTime\n"
                + "    reminderId\n"
                + "    diaperChangeType\n"
                + "    diaperColor\n"
                + "    diaperTexture\n"
                + "    image\n"
                + "    notes\n"
                + "  }\n"
                + "}";
    }

    @Override
    public String operationId() {
        // Literal paired with the document in queryDocument(); it must be changed together with any edit to
        // the query text.
        return "047a20bfdd8d159b7d64a286fc3c525a7c1d35a6d48a31c88ebee3c9330a8b07";
    }

    @Override
    public CreateDiaperMutation.CreateDiaperVariables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CreateDiaperMutation.CreateDiaperData> responseFieldMapper() {
        // Returns a fresh mapper on each call; it reads only the createDiaperChangeEvent field
        // described by CreateDiaperData.FIELDS.
        return new CreateDiaperData.CreateDiaperDataBuilder();
    }

    @Override
    public CreateDiaperData wrapData(CreateDiaperData data) {
        // Data and wrapped data are the same class here, so the response object is returned
        // unchanged.
        return (CreateDiaperData) data;
    }

    /**
     * Builder alternative to the constructor; an activity left unset reaches the constructor as
     * null.
     */
    public static CreateDiaperMutation.CreateDiaperBuilder builder() {
        return new CreateDiaperMutation.CreateDiaperBuilder();
    }

    /**
     * Immutable view of the created event as read from the response. The first four fields are
     * required and checked in the constructor; the other six may be null.
     */
    public static class CreateDiaperChangeEvent {
        /**
         * The mapper reads entries by index, so the order here is part of the contract. The fourth
         * argument marks a field optional: it is false for __typename, id, activityType and
         * eventTime, matching the constructor's null checks, and true for the rest. id and
         * eventTime are custom scalars mapped through CustomType.ID and CustomType.AWSDATETIME.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("activityType", "activityType", null, false, Collections.emptyList()),
                ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
                ResponseField.forString("reminderId", "reminderId", null, true, Collections.emptyList()),
                ResponseField.forString("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
                ResponseField.forString("diaperColor", "diaperColor", null, true, Collections.emptyList()),
                ResponseField.forString("diaperTexture", "diaperTexture", null, true, Collections.emptyList()),
                ResponseField.forString("image", "image", null, true, Collections.emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * Parsed from the response's activityType string. It is required, so it is never null in a
         * constructed object.
         */
        final FeedingType activityType;

        final String eventTime;

        final String reminderId;

        final DiaperChangeType diaperChangeType;

        final DiaperColor diaperColor;

        final DiaperTexture diaperTexture;

        final String image;

        final String notes;

        /**
         * Lazily built caches for toString() and hashCode(). They are volatile so a value written
         * by one thread is visible to others. Two threads racing here may both compute the value
         * from the same final fields.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a legal hash value and cannot mark "not yet
         * computed".
         */
        private volatile boolean $hashCodeMemoized;

        public CreateDiaperChangeEvent(String typename, String id, FeedingType activityType, String eventTime, String reminderId, DiaperChangeType diaperChangeType, DiaperColor diaperColor, DiaperTexture diaperTexture, String image, String notes) {
            // The four required fields are checked before assignment. A response missing any of
            // them therefore fails here rather than producing a partly empty event.
            Utils.checkNotNull((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            Utils.checkNotNull((Object) id, (Object) "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
            this.eventTime = eventTime;
            this.reminderId = reminderId;
            this.diaperChangeType = diaperChangeType;
            this.diaperColor = diaperColor;
            this.diaperTexture = diaperTexture;
            this.image = image;
            this.notes = notes;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateDiaperChangeEvent) {
                CreateDiaperChangeEvent that = (CreateDiaperChangeEvent) o;
                // Required fields are compared directly because the constructor rules out null;
                // optional fields treat two nulls as equal.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.activityType.equals(that.activityType)
                        && this.eventTime.equals(that.eventTime)
                        && (this.reminderId == null ? that.reminderId == null : this.reminderId.equals(that.reminderId))
                        && (this.diaperChangeType == null ? that.diaperChangeType == null : this.diaperChangeType.equals(that.diaperChangeType))
                        && (this.diaperColor == null ? that.diaperColor == null : this.diaperColor.equals(that.diaperColor))
                        && (this.diaperTexture == null ? that.diaperTexture == null : this.diaperTexture.equals(that.diaperTexture))
                        && (this.image == null ? that.image == null : this.image.equals(that.image))
                        && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and XORs in the next field, using 0 for a null
            // optional field. The first multiply alone turns the starting 1 into 1000003; int
            // overflow in later steps simply wraps around.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= activityType.hashCode();
                h *= 1000003;
                h ^= eventTime.hashCode();
                h *= 1000003;
                h ^= (reminderId == null) ? 0 : reminderId.hashCode();
                h *= 1000003;
                h ^= (diaperChangeType == null) ? 0 : diaperChangeType.hashCode();
                h *= 1000003;
                h ^= (diaperColor == null) ? 0 : diaperColor.hashCode();
                h *= 1000003;
                h ^= (diaperTexture == null) ? 0 : diaperTexture.hashCode();
                h *= 1000003;
                h ^= (image == null) ? 0 : image.hashCode();
                h *= 1000003;
                h ^= (notes == null) ? 0 : notes.hashCode();
                // The hash is stored before the flag, so a thread that sees the flag set also sees
                // the stored value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Null optional fields print as the text null, for example reminderId=null.
                $toString = "CreateDiaperChangeEvent{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "activityType=" + activityType + ", "
                        + "eventTime=" + eventTime + ", "
                        + "reminderId=" + reminderId + ", "
                        + "diaperChangeType=" + diaperChangeType + ", "
                        + "diaperColor=" + diaperColor + ", "
                        + "diaperTexture=" + diaperTexture + ", "
                        + "image=" + image + ", "
                        + "notes=" + notes
                        + "}";
            }
            return $toString;
        }

        /**
         * Builds a CreateDiaperChangeEvent from one response object, reading FIELDS in order and
         * converting the enum-like strings to their types.
         */
        public static final class CreateDiaperChangeEventMapper implements ResponseFieldMapper<CreateDiaperChangeEvent> {
            @Override
            public CreateDiaperChangeEvent map(ResponseReader reader) {
                final ResponseField[] fields = FIELDS;
                // The reader must be a RealResponseReader; any other implementation makes this
                // cast throw ClassCastException.
                final RealResponseReader realReader = (RealResponseReader) reader;
                final String typename = realReader.readString(fields[0]);
                // id and eventTime go through the custom-scalar read, hence the CustomTypeField casts; they
                // come back as strings.
                final String id = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                final String activityType = realReader.readString(fields[2]);
                final String eventTime = (String) realReader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                final String reminderId = realReader.readString(fields[4]);
                final String diaperChangeType = realReader.readString(fields[5]);
                final String diaperColor = realReader.readString(fields[6]);
                final String diaperTexture = realReader.readString(fields[7]);
                final String image = realReader.readString(fields[8]);
                final String notes = realReader.readString(fields[9]);
                // Each non-null string is converted by that type's valueOf, and a null stays null.
                // A null activityType then fails the constructor's required-field check, while
                // null diaperChangeType, diaperColor or diaperTexture are kept as null.
                return new CreateDiaperChangeEvent(typename, id,
                        activityType != null ? FeedingType.valueOf(activityType) : null,
                        eventTime, reminderId,
                        diaperChangeType != null ? DiaperChangeType.valueOf(diaperChangeType) : null,
                        diaperColor != null ? DiaperColor.valueOf(diaperColor) : null,
                        diaperTexture != null ? DiaperTexture.valueOf(diaperTexture) : null,
                        image, notes);
            }
        }
    }

    /**
     * Top-level response data: a single createDiaperChangeEvent object, which may be null.
     */
    public static class CreateDiaperData implements Operation.Data {
        static final ResponseField[] FIELDS;

        // The "input" argument is bound to the $diaperChange variable.
        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(1);
            // The variableName must match the key put into valueMap in CreateDiaperVariables and
            // the $diaperChange name in queryDocument(). Otherwise the argument no longer refers
            // to the variable that is sent.
            arguments.put("input", StringConcat.mapOf(2, "kind", "Variable", "variableName", "diaperChange"));
            // Marked optional (true), so a null object in the response is allowed and is stored as
            // null.
            fields[0] = ResponseField.forObject("createDiaperChangeEvent", "createDiaperChangeEvent", arguments.build(), true,
                    Collections.emptyList());
            FIELDS = fields;
        }

        final CreateDiaperMutation.CreateDiaperChangeEvent createDiaperChangeEvent;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public CreateDiaperData(CreateDiaperMutation.CreateDiaperChangeEvent createDiaperChangeEvent) {
            this.createDiaperChangeEvent = createDiaperChangeEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // A null event is written as a null object; otherwise EventFieldsMarshaller
                    // writes the event's fields.
                    writer.writeObject(FIELDS[0], createDiaperChangeEvent != null ? new EventFieldsMarshaller(createDiaperChangeEvent) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateDiaperData) {
                CreateDiaperData that = (CreateDiaperData) o;
                // Two data objects are equal when both events are null or the events are equal
                // field by field.
                return this.createDiaperChangeEvent == null ? that.createDiaperChangeEvent == null : this.createDiaperChangeEvent.equals(that.createDiaperChangeEvent);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With a null event the result is 1 * 1000003 ^ 0 = 1000003.
                h ^= (createDiaperChangeEvent == null) ? 0 : createDiaperChangeEvent.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "createDiaperChangeEvent=" + createDiaperChangeEvent
                        + "}";
            }
            return $toString;
        }

        /**
         * Mapper for the top-level data, returned by responseFieldMapper().
         */
        public static final class CreateDiaperDataBuilder implements ResponseFieldMapper<CreateDiaperData> {
            /**
             * Created once per builder and kept alongside it for reading the nested event.
             */
            final CreateDiaperMutation.CreateDiaperChangeEvent.CreateDiaperChangeEventMapper
                    createDiaperChangeEventFieldMapper = new CreateDiaperMutation.CreateDiaperChangeEvent.CreateDiaperChangeEventMapper();

            @Override
            public CreateDiaperData map(ResponseReader reader) {
                final ResponseField field = FIELDS[0];
                // The builder passes itself to RecordReader, which readObject uses to read the
                // nested object. The result is cast back to CreateDiaperChangeEvent and may be
                // null because the field is optional.
                final RecordReader createDiaperChangeEventReader = new RecordReader(this);
                return new CreateDiaperData((CreateDiaperChangeEvent) ((RealResponseReader) reader).readObject(field, createDiaperChangeEventReader));
            }
        }
    }

    /**
     * Holds the one mutation variable in two forms: a raw map for valueMap() and a marshaller for
     * serialization.
     */
    public static final class CreateDiaperVariables extends Operation.Variables {
        private final DiaperChangeActivity diaperChange;

        /**
         * Transient and insertion-ordered; it holds the raw input object, while marshaller() writes the
         * serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateDiaperVariables(DiaperChangeActivity diaperChange) {
            this.diaperChange = diaperChange;
            // The key diaperChange must match the variableName in CreateDiaperData.FIELDS and the
            // $diaperChange name in the query.
            this.valueMap.put("diaperChange", diaperChange);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view, so callers cannot add or remove variables through it; the activity
            // object inside is not copied.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter writer) throws IOException {
                    // A null activity is written as a null object; otherwise serialization is
                    // delegated to the activity's own marshaller.
                    writer.writeObject("diaperChange", diaperChange != null ? diaperChange.marshaller() : null);
                }
            };
        }
    }

    /**
     * Mutable builder that checks nothing, so build() with no activity set produces a mutation
     * whose variable is null.
     */
    public static final class CreateDiaperBuilder {
        private DiaperChangeActivity diaperChange;

        CreateDiaperBuilder() {
        }

        public CreateDiaperBuilder setDiaperChange(DiaperChangeActivity diaperChange) {
            this.diaperChange = diaperChange;
            return this;
        }

        public CreateDiaperMutation build() {
            // Each call creates a new mutation, and all of them share the same activity reference.
            return new CreateDiaperMutation(diaperChange);
        }

        /** The Apollo-style name for {@link #setDiaperChange(DiaperChangeActivity)}. */
        public CreateDiaperBuilder diaperChange(DiaperChangeActivity diaperChange) {
            return setDiaperChange(diaperChange);
        }
    }
}
