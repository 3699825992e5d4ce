package app.graphql;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateDiaperMutation implements app.graphql.F2.a.f.g_2 {
    private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
        @Override
        public String name() {
            return "createDiaper";
        }
    };

    private final CreateDiaperMutation.CreateDiaperVariables variables;

    public CreateDiaperMutation(FeedingTrackerEvent.DiaperChangeActivity diaperChange) {
        this.variables = new CreateDiaperMutation.CreateDiaperVariables(diaperChange);
    }

    @Override
    public app.graphql.F2.a.f.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String c() {
        // Selection order here mirrors FIELDS in CreateDiaperChangeEvent; the mapper reads by
        // index, so both lists must keep the same order.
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
    public String a() {
        // Literal paired with the document in c(); it must be changed together with any edit to
        // the query text.
        return "047a20bfdd8d159b7d64a286fc3c525a7c1d35a6d48a31c88ebee3c9330a8b07";
    }

    @Override
    public app.graphql.F2.a.f.h_2.b d() {
        return variables;
    }

    @Override
    public app.graphql.F2.a.f.n<CreateDiaperMutation.CreateDiaperData> b() {
        // Despite its name this is the response mapper for the whole payload, not a builder of
        // request objects.
        return new CreateDiaperData.CreateDiaperDataBuilder();
    }

    @Override
    public Object a(app.graphql.F2.a.f.h_2.a data) {
        return (CreateDiaperData) data;
    }

    public static CreateDiaperMutation.CreateDiaperBuilder builder() {
        return new CreateDiaperMutation.CreateDiaperBuilder();
    }

    public static class CreateDiaperChangeEvent {
        /**
         * Index order is relied on by CreateDiaperChangeEventMapper, which reads fields[0] to
         * fields[9] by position. id and eventTime use custom scalar types; the rest are plain
         * strings or enum names. Only __typename, id, activityType and eventTime are declared
         * non-null.
         */
        static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[]{
                app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("id", "id", null, false, FeedingTrackerEvent.CustomType.ID, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("activityType", "activityType", null, false, Collections.emptyList()),
                app.graphql.F2.a.f.m.a("eventTime", "eventTime", null, false, FeedingTrackerEvent.CustomType.AWSDATETIME, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("reminderId", "reminderId", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("diaperChangeType", "diaperChangeType", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("diaperColor", "diaperColor", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("diaperTexture", "diaperTexture", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("image", "image", null, true, Collections.emptyList()),
                app.graphql.F2.a.f.m.f("notes", "notes", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        final FeedingTrackerEvent.FeedingType activityType;

        final String eventTime;

        final String reminderId;

        final FeedingTrackerEvent.DiaperChangeType diaperChangeType;

        final FeedingTrackerEvent.DiaperColor diaperColor;

        final FeedingTrackerEvent.DiaperTexture diaperTexture;

        final String image;

        final String notes;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * The four non-null schema fields are checked up front, so equals and hashCode can
         * dereference them without null guards; all other fields may be null.
         */
        public CreateDiaperChangeEvent(String typename, String id, FeedingTrackerEvent.FeedingType activityType, String eventTime, String reminderId, FeedingTrackerEvent.DiaperChangeType diaperChangeType, FeedingTrackerEvent.DiaperColor diaperColor, FeedingTrackerEvent.DiaperTexture diaperTexture, String image, String notes) {
            bolts.c_2.a((Object) typename, (Object) "__typename == null");
            this.typename = typename;
            bolts.c_2.a((Object) id, (Object) "id == null");
            this.id = id;
            bolts.c_2.a(activityType, "activityType == null");
            this.activityType = activityType;
            bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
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
                // The required fields are compared directly because the constructor rejects nulls
                // for them; optional fields use null-safe comparison.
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
            // Computed once and cached. The flag is set after the value, so a racing reader either
            // recomputes or sees the stored value; both give the same result since every field is
            // final.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), with 0 for a
                // null optional field; reordering the steps changes every hash.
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
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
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

        public static final class CreateDiaperChangeEventMapper implements app.graphql.F2.a.f.n<CreateDiaperChangeEvent> {
            @Override
            public CreateDiaperChangeEvent a(app.graphql.F2.a.f.p reader) {
                final app.graphql.F2.a.f.m[] fields = FIELDS;
                final app.graphql.F2.a.j.s.d_2 realReader = (app.graphql.F2.a.j.s.d_2) reader;
                final String typename = realReader.d(fields[0]);
                // id and eventTime go through the custom-scalar read, hence the c_2 casts; they
                // come back as strings.
                final String id = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[1]);
                final String activityType = realReader.d(fields[2]);
                final String eventTime = (String) realReader.a((app.graphql.F2.a.f.m.c_2) fields[3]);
                final String reminderId = realReader.d(fields[4]);
                final String diaperChangeType = realReader.d(fields[5]);
                final String diaperColor = realReader.d(fields[6]);
                final String diaperTexture = realReader.d(fields[7]);
                final String image = realReader.d(fields[8]);
                final String notes = realReader.d(fields[9]);
                // Enum fields arrive as their names and are turned into constants with valueOf,
                // which throws IllegalArgumentException for a name the client enum lacks. A null
                // activityType passes here but is rejected by the constructor.
                return new CreateDiaperChangeEvent(typename, id,
                        activityType != null ? FeedingTrackerEvent.FeedingType.valueOf(activityType) : null,
                        eventTime, reminderId,
                        diaperChangeType != null ? FeedingTrackerEvent.DiaperChangeType.valueOf(diaperChangeType) : null,
                        diaperColor != null ? FeedingTrackerEvent.DiaperColor.valueOf(diaperColor) : null,
                        diaperTexture != null ? FeedingTrackerEvent.DiaperTexture.valueOf(diaperTexture) : null,
                        image, notes);
            }
        }
    }

    public static class CreateDiaperData implements app.graphql.F2.a.f.h_2.a {
        static final app.graphql.F2.a.f.m[] FIELDS;

        // The "input" argument is bound to the $diaperChange variable.
        static {
            app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[1];
            app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
            // Builds the argument map {kind: Variable, variableName: diaperChange}; the leading 2
            // is the number of key/value pairs that follow.
            arguments.a("input", app.graphql.E2.b.a.a.b(2, "kind", "Variable", "variableName", "diaperChange"));
            fields[0] = app.graphql.F2.a.f.m.e("createDiaperChangeEvent", "createDiaperChangeEvent", arguments.a(), true,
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
        public app.graphql.F2.a.f.o a() {
            return new app.graphql.F2.a.f.o() {
                @Override
                public void a(final app.graphql.F2.a.f.q writer) {
                    // A null event is written as null rather than wrapped in a marshaller.
                    writer.a(FIELDS[0], createDiaperChangeEvent != null ? new CreateDiaperChangeEventMarshaller(createDiaperChangeEvent) : null);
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
                return this.createDiaperChangeEvent == null ? that.createDiaperChangeEvent == null : this.createDiaperChangeEvent.equals(that.createDiaperChangeEvent);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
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

        public static final class CreateDiaperDataBuilder implements app.graphql.F2.a.f.n {
            final CreateDiaperMutation.CreateDiaperChangeEvent.CreateDiaperChangeEventMapper
                    createDiaperChangeEventFieldMapper = new CreateDiaperMutation.CreateDiaperChangeEvent.CreateDiaperChangeEventMapper();

            @Override
            public Object a(app.graphql.F2.a.f.p reader) {
                final app.graphql.F2.a.f.m field = FIELDS[0];
                final CreateDiaperChangeEventReader createDiaperChangeEventReader = new CreateDiaperChangeEventReader(this);
                // The nested object is read through a per-call reader that delegates back to this
                // builder's field mapper, so the mapper instance is reused across responses.
                return new CreateDiaperData((CreateDiaperChangeEvent) ((app.graphql.F2.a.j.s.d_2) reader).a(field, createDiaperChangeEventReader));
            }
        }
    }

    public static final class CreateDiaperVariables extends app.graphql.F2.a.f.h_2.b {
        private final FeedingTrackerEvent.DiaperChangeActivity diaperChange;

        /**
         * Transient and insertion-ordered; it holds the raw input object, while a() writes the
         * serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        CreateDiaperVariables(FeedingTrackerEvent.DiaperChangeActivity diaperChange) {
            this.diaperChange = diaperChange;
            this.valueMap.put("diaperChange", diaperChange);
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view so callers cannot change the variables after the mutation is built.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public app.graphql.F2.a.f.d_2 a() {
            return new app.graphql.F2.a.f.d_2() {
                @Override
                public void a(final app.graphql.F2.a.f.e_2 writer) {
                    // diaperChange may be null, since the builder does not require it; it is then
                    // sent as an explicit null variable.
                    writer.a("diaperChange", diaperChange != null ? diaperChange.a() : null);
                }
            };
        }
    }

    public static final class CreateDiaperBuilder {
        private FeedingTrackerEvent.DiaperChangeActivity diaperChange;

        CreateDiaperBuilder() {
        }

        public CreateDiaperBuilder setDiaperChange(FeedingTrackerEvent.DiaperChangeActivity diaperChange) {
            this.diaperChange = diaperChange;
            return this;
        }

        /**
         * No validation: build() succeeds even when setDiaperChange was never called.
         */
        public CreateDiaperMutation build() {
            return new CreateDiaperMutation(diaperChange);
        }
    }
}
