/*
 * Defines the creategrowthevent GraphQL mutation: it carries one BabyMeasurement as the $growth
 * variable, supplies the query text and a fixed operation id, and maps the reply into immutable
 * value objects. Variables serialises the input through the measurement's own marshaller. On the
 * way back, Data.DataMapper reads the createGrowthEvent object and, via DataMapperAdapter, hands
 * it to CreateGrowthEventMapper, which reads each field by index from CreateGrowthEvent.fields.
 * CreateGrowthEventMarshaller walks the same indexes to write a result out, so the array, the
 * query's selection set, the mapper and the marshaller must list the same fields in the same
 * order.
 */
package app.graphql;

import app.baby.BabyMeasurement;
import app.baby.CustomType;
import app.baby.FeedingType;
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
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateGrowthEventMutation implements Mutation<CreateGrowthEventMutation.Data, CreateGrowthEventMutation.Data, CreateGrowthEventMutation.Variables> {
    /**
     * One instance is shared by every mutation object, and its name matches the operation name
     * declared in queryDocument.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "creategrowthevent";
        }
    };

    private final CreateGrowthEventMutation.Variables variables;

    /**
     * The measurement is wrapped in Variables at once. A null growth is accepted here and later
     * sent as an explicit null variable.
     */
    public CreateGrowthEventMutation(BabyMeasurement growth) {
        this.variables = new Variables(growth);
    }

    public static Builder builder() {
        return new Builder();
    }
    /**
     * Data serves as both the raw and the wrapped type, so no conversion happens and the mapped
     * object is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh DataMapper, which creates its own CreateGrowthEventMapper for the nested
        // object.
        return new Data.DataMapper();
    }
    @Override
    public Variables variables() {
        return variables;
    }
    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public String operationId() {
        // A constant string that is the same for every instance, whatever measurement was passed
        // in.
        return "0f941e819b578569a21acfec48b8490bd2f74ae893240cef36651ea5bdaf533f";
    }

    @Override
    public String queryDocument() {
        // Each field selected under createGrowthEvent has a matching entry, in the same order, in
        // CreateGrowthEvent.fields. Adding or removing one here without changing that array, the
        // mapper and CreateGrowthEventMarshaller leaves them out of step.
        return "mutation creategrowthevent($growth: GrowthInput) {\n"
                + "  createGrowthEvent(input: $growth) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    activityType\n"
                + "    eventTime\n"
                + "    weight\n"
                + "    height\n"
                + "    headCircumference\n"
                + "    notes\n"
                + "  }\n"
                + "}";
    }

    /**
     * Root of the response. It holds the single createGrowthEvent object, which may be null
     * because its field is declared optional in fields.
     */
    public static class Data implements Operation.Data {
        // The field's "input" argument is bound to the $growth variable.
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forObject("createGrowthEvent", "createGrowthEvent", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "growth")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply had no object. The marshaller, equals, hashCode and toString all
         * handle that case.
         */
        final CreateGrowthEventMutation.CreateGrowthEvent createGrowthEvent;

        /**
         * Built on the first toString call and then reused. Because the fields are final, the
         * cached text never goes stale.
         */
        private volatile String cachedToString;

        private volatile int cachedHashCode;

        /**
         * cachedHashCode is only valid once this flag is true. Two threads racing through hashCode
         * may both compute it, but they produce the same value because the inputs are final.
         */
        private volatile boolean hashCodeComputed;

        public Data(CreateGrowthEventMutation.CreateGrowthEvent createGrowthEvent) {
            this.createGrowthEvent = createGrowthEvent;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null object is written as null instead of being handed to
                    // CreateGrowthEventMarshaller, whose marshal reads the source's fields
                    // directly.
                    writer.writeObject(fields[0], createGrowthEvent != null ? new CreateGrowthEventMarshaller(createGrowthEvent) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateGrowthEventMutation.Data) {
                CreateGrowthEventMutation.Data that = (CreateGrowthEventMutation.Data) o;
                // Checks for null first, so two Data objects that both hold a null
                // createGrowthEvent are equal.
                return ((this.createGrowthEvent == null) ? (that.createGrowthEvent == null) : this.createGrowthEvent.equals(that.createGrowthEvent));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: with createGrowthEvent null, h = 1 * 1000003 = 1000003, and XOR with
            // 0 leaves 1000003. Otherwise the object's own hash is XORed in after the multiply.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (createGrowthEvent == null) ? 0 : createGrowthEvent.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = new StringBuilder("Data{")
                        .append("createGrowthEvent=").append(createGrowthEvent)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        /**
         * Reads the root field. Its nested CreateGrowthEventMapper is created once per DataMapper
         * and is reached through DataMapperAdapter.
         */
        public static final class DataMapper implements ResponseFieldMapper<CreateGrowthEventMutation.Data> {
            final CreateGrowthEventMutation.CreateGrowthEvent.CreateGrowthEventMapper createGrowthEventFieldMapper = new CreateGrowthEvent.CreateGrowthEventMapper();

            @Override
            public CreateGrowthEventMutation.Data map(ResponseReader reader) {
                // DataMapperAdapter passes the nested reader to createGrowthEventFieldMapper, so
                // the object is built by CreateGrowthEventMapper.
                final CreateGrowthEvent createGrowthEvent = reader.readObject(fields[0], new DataMapperAdapter(this));
                return new CreateGrowthEventMutation.Data(createGrowthEvent);
            }
        }
    }

    /**
     * Holds the one $growth variable. valueMap and the marshaller both expose it under the name
     * growth, matching the $growth variable in the query.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Marked transient, so it is kept out of Java serialisation. Only the constructor writes
         * to it, so it holds exactly one entry.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final BabyMeasurement growth;

        Variables(BabyMeasurement growth) {
            this.growth = growth;
            this.valueMap.put("growth", growth);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the stored variable can't be replaced through the
            // returned map.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The input object's body is written by the measurement's own marshaller. A
                    // null growth is written as an explicit null.
                    writer.writeObject("growth", growth != null ? growth.marshaller() : null);
                }
            };
        }
    }

    /**
     * Value object for the createGrowthEvent result. typename, id, activityType and eventTime are
     * required, while the three measurements and notes may be null, matching the nullable flags in
     * fields.
     */
    public static class CreateGrowthEvent {
        /**
         * Index order here is the order the mapper reads and CreateGrowthEventMarshaller writes.
         * id and eventTime are custom scalars (CustomType.ID and CustomType.AWSDATETIME) that are
         * held as strings.
         */
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forString("activityType", "activityType", null, false, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forCustomType("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forString("notes", "notes", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String id;

        /**
         * Typed as FeedingType. The mapper converts the string received from the server with
         * FeedingType.valueOf.
         */
        final FeedingType activityType;

        final String eventTime;

        final Double weight;

        final Double height;

        final Double headCircumference;

        final String notes;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public CreateGrowthEvent(String typename, String id,
                FeedingType activityType, String eventTime, Double weight,
                Double height, Double headCircumference, String notes) {
            // Null checks on the four required fields mean a reply missing any of them fails here
            // with the given message, rather than producing a partial object.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            Utils.checkNotNull(activityType, "activityType == null");
            this.activityType = activityType;
            Utils.checkNotNull(eventTime, "eventTime == null");
            this.eventTime = eventTime;
            this.weight = weight;
            this.height = height;
            this.headCircumference = headCircumference;
            this.notes = notes;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreateGrowthEventMutation.CreateGrowthEvent) {
                CreateGrowthEventMutation.CreateGrowthEvent that = (CreateGrowthEventMutation.CreateGrowthEvent) o;
                // The required fields are compared directly because the constructor guarantees
                // they are non-null. The optional ones are checked for null first.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.activityType.equals(that.activityType)
                        && this.eventTime.equals(that.eventTime)
                        && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
                        && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
                        && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference))
                        && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-1000003-then-XOR scheme as Data, one round per field in
            // declaration order, with null optionals contributing 0.
            if (!hashCodeComputed) {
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
                h ^= (weight == null) ? 0 : weight.hashCode();
                h *= 1000003;
                h ^= (height == null) ? 0 : height.hashCode();
                h *= 1000003;
                h ^= (headCircumference == null) ? 0 : headCircumference.hashCode();
                h *= 1000003;
                h ^= (notes == null) ? 0 : notes.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = new StringBuilder("CreateGrowthEvent{")
                        .append("__typename=").append(typename).append(", ")
                        .append("id=").append(id).append(", ")
                        .append("activityType=").append(activityType).append(", ")
                        .append("eventTime=").append(eventTime).append(", ")
                        .append("weight=").append(weight).append(", ")
                        .append("height=").append(height).append(", ")
                        .append("headCircumference=").append(headCircumference).append(", ")
                        .append("notes=").append(notes)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        public static final class CreateGrowthEventMapper implements ResponseFieldMapper<CreateGrowthEventMutation.CreateGrowthEvent> {
            @Override
            public CreateGrowthEventMutation.CreateGrowthEvent map(ResponseReader reader) {
                // Reads every field by its index in fields, in array order.
                final String __typename = reader.readString(fields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
                final String activityTypeName = reader.readString(fields[2]);
                // The server sends the enum name as a string. A null name is passed on as null,
                // which the constructor then rejects, and a name matching no constant makes
                // valueOf throw IllegalArgumentException.
                final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
                final String eventTime = reader.readCustomType((ResponseField.CustomTypeField) fields[3]);
                final Double weight = reader.readDouble(fields[4]);
                final Double height = reader.readDouble(fields[5]);
                final Double headCircumference = reader.readDouble(fields[6]);
                final String notes = reader.readString(fields[7]);
                return new CreateGrowthEventMutation.CreateGrowthEvent(__typename, id, activityType, eventTime, weight, height, headCircumference, notes);
            }
        }
    }

    /**
     * Mutable builder for the single growth variable. Calling build() without growth() produces a
     * mutation whose variable is null.
     */
    public static final class Builder {
        private BabyMeasurement growth;

        Builder() {
        }

        /**
         * Returns the builder itself so calls can be chained. A second call replaces the earlier
         * value.
         */
        public Builder growth(BabyMeasurement growth) {
            this.growth = growth;
            return this;
        }

        public CreateGrowthEventMutation build() {
            return new CreateGrowthEventMutation(growth);
        }
    }

    /** The same as {@link #builder()}. */
    public static Builder newBuilder() {
      return builder();
    }
}
