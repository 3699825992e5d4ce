package app.graphql;

import app.baby.VolumeUnit;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that sets the measuring unit through $unit and reads back the stored unit.
 */
public final class UpdateMetricUnitMutation implements app.graphql.F2.a.f.g_2 {
    private static final String OPERATION_ID = "4579ee6ea029be9d9c79a9e3d4b52cbfc0644185d15aa4e064fff179cda869e0";
    /**
     * Must stay paired with OPERATION_ID. The unit selection is read by name through
     * VolumeUnit.valueOf.
     */
    private static final String QUERY_DOCUMENT = "mutation updateMetricUnit($unit: MeasuringUnit) {\n  updateMetricUnit(unit: $unit) {\n    __typename\n    unit\n  }\n}";
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "updateMetricUnit";
        }
    };
    private final UpdateMetricUnitVariables variables;

    public static final class Builder {
        private VolumeUnit unit;

        Builder() {
        }

        public Builder setUnit(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            return this;
        }

        public UpdateMetricUnitMutation build() {
            return new UpdateMetricUnitMutation(this.unit);
        }
    }

    /**
     * The unit is nullable and only __typename is required.
     */
    public static class UpdateMetricUnitData {
        static final app.graphql.F2.a.f.m[] FIELDS = {app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()), app.graphql.F2.a.f.m.f("unit", "unit", null, true, Collections.emptyList())};
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        final VolumeUnit unit;
        final String typename;

        public static final class UpdateMetricUnitDataMapper implements app.graphql.F2.a.f.n<UpdateMetricUnitData> {
            @Override
            public UpdateMetricUnitData a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.f.m[] fields = UpdateMetricUnitData.FIELDS;
                app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                String typename = realReader.d(fields[0]);
                String unitName = realReader.d(fields[1]);
                // valueOf throws if the server returns a unit name that VolumeUnit does not
                // define; null maps to null.
                return new UpdateMetricUnitData(typename, unitName != null ? VolumeUnit.valueOf(unitName) : null);
            }
        }

        public UpdateMetricUnitData(String str, VolumeUnit volumeUnit) {
            bolts.c_2.a((Object) str, (Object) "__typename == null");
            this.typename = str;
            this.unit = volumeUnit;
        }

        @Override
        public String toString() {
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
            // z stays true unless the units differ. Two null units compare equal.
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
                // Same scheme as the smartpump classes. A null unit contributes 0.
                int hashCode = (this.typename.hashCode() ^ 1000003) * 1000003;
                VolumeUnit volumeUnit = this.unit;
                this.$hashCode = hashCode ^ (volumeUnit == null ? 0 : volumeUnit.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class UpdateMetricUnitMutationData implements app.graphql.F2.a.f.h_2.a {

        static final app.graphql.F2.a.f.m[] FIELDS;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        final UpdateMetricUnitData updateMetricUnit;

        static {
            app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[1];
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            // "unit" is bound to the $unit operation variable
            app.graphql.F2.a.f.x.f_2 variable = new app.graphql.F2.a.f.x.f_2<>(2);
            variable.a("kind", "Variable");
            variable.a("variableName", "unit");
            arguments.a("unit", variable.a());
            // Declared nullable, so a null response object yields an UpdateMetricUnitMutationData
            // whose field is null.
            fields[0] = app.graphql.F2.a.f.m.e("updateMetricUnit", "updateMetricUnit", arguments.a(), true, Collections.emptyList());
            FIELDS = fields;
        }

        public static final class UpdateMetricUnitMutationDataMapper implements app.graphql.F2.a.f.n {
            final UpdateMetricUnitData.UpdateMetricUnitDataMapper mapper = new UpdateMetricUnitData.UpdateMetricUnitDataMapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                app.graphql.F2.a.f.m field = UpdateMetricUnitMutationData.FIELDS[0];
                UpdateMetricUnitDataMapperAdapter objectReader = new UpdateMetricUnitDataMapperAdapter(this);
                UpdateMetricUnitData updateMetricUnitData = (UpdateMetricUnitData) ((app.graphql.F2.a.j.s.d_2) reader).a(field, objectReader);
                return new UpdateMetricUnitMutationData(updateMetricUnitData);
            }
        }

        public UpdateMetricUnitMutationData(UpdateMetricUnitData updateMetricUnitData) {
            this.updateMetricUnit = updateMetricUnitData;
        }

        @Override
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(app.graphql.F2.a.f.q writer) {
                    app.graphql.F2.a.f.m field = UpdateMetricUnitMutationData.FIELDS[0];
                    UpdateMetricUnitData updateMetricUnitData = UpdateMetricUnitMutationData.this.updateMetricUnit;
                    UpdateMetricUnitWriter unitWriter = null;
                    if (updateMetricUnitData != null) {
                        unitWriter = new UpdateMetricUnitWriter(updateMetricUnitData);
                    }
                    writer.a(field, unitWriter);
                }
            };
        }

        @Override
        public String toString() {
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
                this.$hashCode = 1000003 ^ (updateMetricUnitData == null ? 0 : updateMetricUnitData.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Unlike the smartpump variables, the unit is sent as its enum name string, and null is sent
     * as null.
     */
    public static final class UpdateMetricUnitVariables extends app.graphql.F2.a.f.h_2.b {
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final VolumeUnit unit;

        UpdateMetricUnitVariables(VolumeUnit volumeUnit) {
            this.unit = volumeUnit;
            this.valueMap.put("unit", volumeUnit);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(app.graphql.F2.a.f.e_2 writer) {
                    writer.writeString("unit", UpdateMetricUnitVariables.this.unit != null ? UpdateMetricUnitVariables.this.unit.name() : null);
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public UpdateMetricUnitMutation(VolumeUnit volumeUnit) {
        this.variables = new UpdateMetricUnitVariables(volumeUnit);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (UpdateMetricUnitMutationData) data;
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return this.variables;
    }

    @Override
    public app.graphql.F2.a.f.n<UpdateMetricUnitMutationData> b() {
        return new UpdateMetricUnitMutationData.UpdateMetricUnitMutationDataMapper();
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }
}
