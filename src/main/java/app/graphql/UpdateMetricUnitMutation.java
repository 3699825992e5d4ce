/*
 * Defines the updateMetricUnit GraphQL mutation: it sends one VolumeUnit as the $unit variable and
 * parses the reply into an UpdateMetricUnitMutationData that wraps an optional
 * UpdateMetricUnitData. Parsing starts at responseFieldMapper(), whose mapper reads the
 * updateMetricUnit object through ReminderResultReader. Marshalling goes back out through
 * ReminderSummaryWriter2. The unit travels as the enum constant's name in both directions, so
 * VolumeUnit's names have to match the MeasuringUnit values named in the document.
 */
package app.graphql;

import app.baby.VolumeUnit;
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

public final class UpdateMetricUnitMutation implements Mutation<UpdateMetricUnitMutation.UpdateMetricUnitMutationData, UpdateMetricUnitMutation.UpdateMetricUnitMutationData, UpdateMetricUnitMutation.UpdateMetricUnitVariables> {
    /**
     * Returned by operationId(); it identifies this exact QUERY_DOCUMENT, so the two must change
     * together.
     */
    private static final String OPERATION_ID = "4579ee6ea029be9d9c79a9e3d4b52cbfc0644185d15aa4e064fff179cda869e0";
    /**
     * Selects __typename and unit in the same order as UpdateMetricUnitData.FIELDS.
     */
    private static final String QUERY_DOCUMENT = "mutation updateMetricUnit($unit: MeasuringUnit) {\n  updateMetricUnit(unit: $unit) {\n    __typename\n    unit\n  }\n}";
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "updateMetricUnit";
        }
    };
    private final UpdateMetricUnitVariables variables;

    public static final class Builder {
        /**
         * Null until setUnit or unit is called; build() passes a null unit on, and it is then sent
         * as a null variable.
         */
        private VolumeUnit unit;

        Builder() {
        }

        public Builder setUnit(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            return this;
        }

        public UpdateMetricUnitMutation build() {
            // Builds with whatever unit was set, null included.
            return new UpdateMetricUnitMutation(this.unit);
        }

        /** The Apollo-style name for {@link #setUnit(VolumeUnit)}. */
        public Builder unit(VolumeUnit unit) {
          return setUnit(unit);
        }
    }

    /**
     * The updateMetricUnit result object: __typename is required and unit is optional, so unit may
     * be null.
     */
    public static class UpdateMetricUnitData {
        /**
         * Index 0 is __typename and index 1 is unit; the mapper reads them in this order, and true
         * on unit marks it optional.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("unit", "unit", null, true, Collections.emptyList())};
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        final VolumeUnit unit;
        final String typename;

        public static final class UpdateMetricUnitDataMapper implements ResponseFieldMapper<UpdateMetricUnitData> {
            @Override
            public UpdateMetricUnitData map(ResponseReader reader) {
                // The reader is cast to RealResponseReader, so only that implementation can be
                // used here.
                ResponseField[] fields = UpdateMetricUnitData.FIELDS;
                RealResponseReader realReader = (RealResponseReader) reader;
                String typename = realReader.readString(fields[0]);
                String unitName = realReader.readString(fields[1]);
                // The unit name is turned back into a VolumeUnit by constant name; null stays
                // null, and an unknown name makes valueOf throw IllegalArgumentException.
                return new UpdateMetricUnitData(typename, unitName != null ? VolumeUnit.valueOf(unitName) : null);
            }
        }

        public UpdateMetricUnitData(String str, VolumeUnit volumeUnit) {
            // __typename is required, so a null value fails here; unit is stored even when null.
            Utils.checkNotNull((Object) str, (Object) "__typename == null");
            this.typename = str;
            this.unit = volumeUnit;
        }

        @Override
        public String toString() {
            // Cached after the first call; both fields are final, so the string never changes.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("UpdateMetricUnit{__typename=");
                sb.append(this.typename);
                sb.append(", unit=");
                sb.append(this.unit);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            // Starts as true and is cleared only when the units differ; a typename mismatch has
            // already returned false.
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdateMetricUnitData) {
                UpdateMetricUnitData updateMetricUnitData = (UpdateMetricUnitData) obj;
                if (!this.typename.equals(updateMetricUnitData.typename)) {
                    return false;
                }
                VolumeUnit volumeUnit = this.unit;
                VolumeUnit volumeUnit2 = updateMetricUnitData.unit;
                // Two null units count as equal; a null and a non-null unit do not.
                if (volumeUnit == null) {
                    if (volumeUnit2 != null) {
                        z = false;
                    }
                } else if (!volumeUnit.equals(volumeUnit2)) {
                    z = false;
                }
                return z;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same multiply-and-XOR scheme as the other value classes, seeded with 1000003;
                // with a null unit the result is (typename.hashCode() ^ 1000003) * 1000003.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                VolumeUnit volumeUnit = this.unit;
                this.$hashCode = hashCode ^ (volumeUnit == null ? 0 : volumeUnit.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Root result holding the optional updateMetricUnit object.
     */
    public static class UpdateMetricUnitMutationData implements Operation.Data {

        static final ResponseField[] FIELDS;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        /**
         * May be null, since the response field is declared optional.
         */
        final UpdateMetricUnitData updateMetricUnit;

        static {
            ResponseField[] fields = new ResponseField[1];
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            // "unit" is bound to the $unit operation variable
            UnmodifiableMapBuilder variable = new UnmodifiableMapBuilder<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "unit");
            arguments.put("unit", variable.build());
            fields[0] = ResponseField.forObject("updateMetricUnit", "updateMetricUnit", arguments.build(), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Uses the raw ResponseFieldMapper type, so map is declared to return Object; the value it
         * returns is an UpdateMetricUnitMutationData.
         */
        public static final class UpdateMetricUnitMutationDataMapper implements ResponseFieldMapper {
            final UpdateMetricUnitData.UpdateMetricUnitDataMapper mapper = new UpdateMetricUnitData.UpdateMetricUnitDataMapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField field = UpdateMetricUnitMutationData.FIELDS[0];
                ReminderResultReader objectReader = new ReminderResultReader(this);
                // Same RealResponseReader cast requirement as the nested mapper; the nested result
                // may be null because FIELDS[0] is optional.
                UpdateMetricUnitData updateMetricUnitData = (UpdateMetricUnitData) ((RealResponseReader) reader).readObject(field, objectReader);
                return new UpdateMetricUnitMutationData(updateMetricUnitData);
            }
        }

        public UpdateMetricUnitMutationData(UpdateMetricUnitData updateMetricUnitData) {
            this.updateMetricUnit = updateMetricUnitData;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = UpdateMetricUnitMutationData.FIELDS[0];
                    UpdateMetricUnitData updateMetricUnitData = UpdateMetricUnitMutationData.this.updateMetricUnit;
                    // Stays null when there is no result object, so writeObject receives no
                    // marshaller for the field.
                    ReminderSummaryWriter2 unitWriter = null;
                    if (updateMetricUnitData != null) {
                        unitWriter = new ReminderSummaryWriter2(updateMetricUnitData);
                    }
                    writer.writeObject(field, unitWriter);
                }
            };
        }

        @Override
        public String toString() {
            // Caches the string, which embeds the nested object's own cached toString.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{updateMetricUnit=");
                sb.append(this.updateMetricUnit);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UpdateMetricUnitMutationData) {
                UpdateMetricUnitMutationData updateMetricUnitMutationData = (UpdateMetricUnitMutationData) obj;
                UpdateMetricUnitData updateMetricUnitData = this.updateMetricUnit;
                UpdateMetricUnitData updateMetricUnitData2 = updateMetricUnitMutationData.updateMetricUnit;
                // Two wrappers with null results are equal; otherwise the nested objects decide.
                if (updateMetricUnitData == null) {
                    if (updateMetricUnitData2 == null) {
                        return true;
                    }
                } else if (updateMetricUnitData.equals(updateMetricUnitData2)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                UpdateMetricUnitData updateMetricUnitData = this.updateMetricUnit;
                // With no result object this is 1000003 ^ 0, that is 1000003.
                this.$hashCode = 1000003 ^ (updateMetricUnitData == null ? 0 : updateMetricUnitData.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class UpdateMetricUnitVariables extends Operation.Variables {
        /**
         * Transient and filled only in the constructor; valueMap() exposes it read-only.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final VolumeUnit unit;

        UpdateMetricUnitVariables(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            // The map keeps the VolumeUnit itself, while the marshaller below sends its name.
            this.valueMap.put("unit", volumeUnit);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Sent as the constant's name string, or as null when no unit was set.
                    writer.writeString("unit", UpdateMetricUnitVariables.this.unit != null ? UpdateMetricUnitVariables.this.unit.name() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so callers cannot add or replace variables through it.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Public, so a unit may be given directly without the builder; null is accepted.
     */
    public UpdateMetricUnitMutation(VolumeUnit volumeUnit) {
        this.variables = new UpdateMetricUnitVariables(volumeUnit);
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
    public UpdateMetricUnitMutationData wrapData(UpdateMetricUnitMutationData data) {
        // The cast does not change the declared type; the data is returned as received.
        return (UpdateMetricUnitMutationData) data;
    }

    @Override
    public UpdateMetricUnitVariables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<UpdateMetricUnitMutationData> responseFieldMapper() {
        // Each call creates a fresh mapper.
        return new UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
}
