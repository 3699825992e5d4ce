/*
 * Defines the getGrowthHistory GraphQL query: it sends one BabyDueDate as the $input variable and
 * maps the reply into a chart type, a chart difference and a list of growth points. DataWrapper is
 * the root data and holds one Data. DataWrapper.DataMapper reads that Data through
 * GetGrowthHistoryMapperAdapter into Data.DataMapper, which in turn reads each list element with
 * GrowthHistoryMapper. Every mapper reads fields by index from its class's fields array, so those
 * arrays must match the selection set in queryDocument field for field and in the same order.
 */
package app.graphql;

import app.baby.BabyDueDate;
import app.baby.ChartType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;
import java.util.Map;

public final class GetGrowthHistoryQuery implements Query<GetGrowthHistoryQuery.DataWrapper, GetGrowthHistoryQuery.DataWrapper, GetGrowthHistoryQuery.Variables> {
    /**
     * One instance is shared by every query object, and its name matches the operation name
     * declared in queryDocument.
     */
    private static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "getGrowthHistory";
        }
    };

    private final GetGrowthHistoryQuery.Variables variables;

    /**
     * A null input is accepted here and is later written as an explicit null variable.
     */
    public GetGrowthHistoryQuery(BabyDueDate input) {
        this.variables = new Variables(input);
    }

    public static Builder builder() {
        return new Builder();
    }
    @Override
    public DataWrapper wrapData(DataWrapper data) {
        // DataWrapper serves as both the raw and the wrapped type, so the mapped object is
        // returned unchanged.
        return data;
    }

    @Override
    public ResponseFieldMapper<DataWrapper> responseFieldMapper() {
        // Returns a fresh root mapper. It creates its own Data.DataMapper and, through that, one
        // GrowthHistoryMapper that is reused for every list element.
        return new DataWrapper.DataMapper();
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
        // A constant string that is the same for every instance, whatever input was passed in.
        return "882e419e0c8192a2d46b536010c1045c1eda993b31134b75e4a22b64793d22e7";
    }

    @Override
    public String queryDocument() {
        // The outer selection maps to Data.fields and the nested growthHistory selection maps to
        // GrowthHistory.fields. Both arrays must stay in the same order as this text.
        return "query getGrowthHistory($input: GrowthHistoryInput) {\n"
                + "  getGrowthHistory(input: $input) {\n"
                + "    __typename\n"
                + "    chartType\n"
                + "    chartDifference\n"
                + "    growthHistory {\n"
                + "      __typename\n"
                + "      eventDate\n"
                + "      weight\n"
                + "      height\n"
                + "      headCircumference\n"
                + "    }\n"
                + "  }\n"
                + "}";
    }

    /**
     * Root data for the query. It holds the getGrowthHistory object, which may be null because its
     * field is declared optional.
     */
    public static class DataWrapper implements Operation.Data {
        // The field's "input" argument is bound to the $input variable.
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forObject("getGrowthHistory", "getGrowthHistory", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "input")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the reply had no getGrowthHistory object. getData() returns it as is.
         */
        final Data data;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public DataWrapper(Data data) {
            this.data = data;
        }

        /**
         * May return null, so callers must check it before reading any chart data.
         */
        public Data getData() {
            return this.data;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null data is written as null, so no marshaller is built around it.
                    writer.writeObject(fields[0], data != null ? new ReminderFieldsMarshaller(data) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DataWrapper) {
                DataWrapper that = (DataWrapper) o;
                // Checks for null first, so two wrappers that both hold null are equal.
                return ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // h starts at 1, is multiplied by 1000003, and the data's hash is XORed in. When data
            // is null the result is 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The text is labelled Data, not DataWrapper, and the wrapped object appears under
                // getGrowthHistory, the field's name in the query.
                cachedToString = new StringBuilder("Data{")
                        .append("getGrowthHistory=").append(data)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        /**
         * Reads the single root field and wraps whatever readObject returns in a DataWrapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<DataWrapper> {
            final Data.DataMapper dataFieldMapper = new Data.DataMapper();

            @Override
            public DataWrapper map(ResponseReader reader) {
                // GetGrowthHistoryMapperAdapter forwards the nested reader to dataFieldMapper, the
                // Data.DataMapper that was created together with this mapper.
                final Data data = reader.readObject(fields[0], new GetGrowthHistoryMapperAdapter(this));
                return new DataWrapper(data);
            }
        }
    }

    /**
     * Payload of getGrowthHistory. Only __typename is required; chartType, chartDifference and the
     * list may each be null.
     */
    public static class Data {
        /**
         * Defines the read order of Data.DataMapper. chartType arrives as a string,
         * chartDifference as an int and growthHistory as a list of objects.
         */
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forString("chartType", "chartType", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forInt("chartDifference", "chartDifference", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forList("growthHistory", "growthHistory", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        /**
         * Stored as the ChartType enum. The mapper converts the string name received from the
         * server.
         */
        final ChartType chartType;

        final Integer chartDifference;

        /**
         * Stored exactly as the reader returned it. equals and hashCode compare it by content
         * through List.equals and List.hashCode.
         */
        final List<GrowthHistory> growthHistory;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public Data(String typename,
                 ChartType chartType, Integer chartDifference,
                 List<GrowthHistory> growthHistory) {
            // Only the typename is checked, so a reply carrying nothing but __typename still
            // builds a Data.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.chartType = chartType;
            this.chartDifference = chartDifference;
            this.growthHistory = growthHistory;
        }

        public Integer getChartDifference() {
            return this.chartDifference;
        }

        public ChartType getChartType() {
            return this.chartType;
        }

        /**
         * Returns the growth point list as stored, and may return null.
         */
        public List<GrowthHistory> getGrowthHistory2() {
            return this.growthHistory;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // typename is compared directly because the constructor rejects null. The other
                // fields are checked for null first, and the list is compared element by element.
                return this.typename.equals(that.typename)
                        && ((this.chartType == null) ? (that.chartType == null) : this.chartType.equals(that.chartType))
                        && ((this.chartDifference == null) ? (that.chartDifference == null) : this.chartDifference.equals(that.chartDifference))
                        && ((this.growthHistory == null) ? (that.growthHistory == null) : this.growthHistory.equals(that.growthHistory));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Four rounds of multiply-by-1000003 then XOR, in field order, with null optionals
            // adding 0. So a Data with only typename set hashes to (1000003 ^ typename.hashCode())
            // * 1000003 * 1000003 * 1000003, with int overflow.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (chartType == null) ? 0 : chartType.hashCode();
                h *= 1000003;
                h ^= (chartDifference == null) ? 0 : chartDifference.hashCode();
                h *= 1000003;
                h ^= (growthHistory == null) ? 0 : growthHistory.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Labelled GetGrowthHistory. The list prints through its own toString, so each
                // element appears as GrowthHistory.toString gives it.
                cachedToString = new StringBuilder("GetGrowthHistory{")
                        .append("__typename=").append(typename).append(", ")
                        .append("chartType=").append(chartType).append(", ")
                        .append("chartDifference=").append(chartDifference).append(", ")
                        .append("growthHistory=").append(growthHistory)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        /**
         * Holds one GrowthHistoryMapper that is shared by every element of the list. That mapper
         * keeps no state between calls.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final GrowthHistory.GrowthHistoryMapper growthHistoryItemMapper = new GrowthHistory.GrowthHistoryMapper();

            @Override
            public Data map(ResponseReader reader) {
                final String __typename = reader.readString(fields[0]);
                final String chartTypeName = reader.readString(fields[1]);
                // A null name gives a null chartType, which Data allows. A name matching no
                // ChartType constant makes valueOf throw IllegalArgumentException.
                final ChartType chartType = chartTypeName != null ? ChartType.valueOf(chartTypeName) : null;
                final Integer chartDifference = reader.readInt(fields[2]);
                // The list reader calls this callback once per element. Each element is read as an
                // object and mapped by growthHistoryItemMapper.
                final List<GrowthHistory> growthHistory = reader.readList(fields[3], new ResponseReader.ListReader<GrowthHistory>() {
                    @Override
                    public GrowthHistory read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GrowthHistory>() {
                            @Override
                            public GrowthHistory read(ResponseReader reader) {
                                return growthHistoryItemMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(__typename, chartType, chartDifference, growthHistory);
            }
        }
    }

    /**
     * One point in the growth history. Only __typename is required, and eventDate is kept as a
     * plain string.
     */
    public static class GrowthHistory {
        static final ResponseField[] fields = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forString("eventDate", "eventDate", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("weight", "weight", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
                , ResponseField.forDouble("headCircumference", "headCircumference", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String typename;

        final String eventDate;

        final Double weight;

        final Double height;

        final Double headCircumference;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        /**
         * Rejects a null typename only. The date and all three measurements may be null.
         */
        public GrowthHistory(String typename, String eventDate,
                Double weight, Double height, Double headCircumference) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.eventDate = eventDate;
            this.weight = weight;
            this.height = height;
            this.headCircumference = headCircumference;
        }

        public String getEventDate() {
            return this.eventDate;
        }

        public Double getHeadCircumference() {
            return this.headCircumference;
        }

        public Double getHeight() {
            return this.height;
        }

        public Double getWeight() {
            return this.weight;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GrowthHistory) {
                GrowthHistory that = (GrowthHistory) o;
                // typename is non-null by construction, and the other fields are checked for null
                // first. Double.equals treats two NaN values as equal and 0.0 and -0.0 as
                // different.
                return this.typename.equals(that.typename)
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
                        && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
                        && ((this.headCircumference == null) ? (that.headCircumference == null) : this.headCircumference.equals(that.headCircumference));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Five rounds of multiply-by-1000003 then XOR, in field order. Double.hashCode
                // comes from the bit pattern, so 0.0 and -0.0 hash differently, consistent with
                // Double.equals.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (eventDate == null) ? 0 : eventDate.hashCode();
                h *= 1000003;
                h ^= (weight == null) ? 0 : weight.hashCode();
                h *= 1000003;
                h ^= (height == null) ? 0 : height.hashCode();
                h *= 1000003;
                h ^= (headCircumference == null) ? 0 : headCircumference.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = new StringBuilder("GrowthHistory{")
                        .append("__typename=").append(typename).append(", ")
                        .append("eventDate=").append(eventDate).append(", ")
                        .append("weight=").append(weight).append(", ")
                        .append("height=").append(height).append(", ")
                        .append("headCircumference=").append(headCircumference)
                        .append("}")
                        .toString();
            }
            return cachedToString;
        }

        public static final class GrowthHistoryMapper implements ResponseFieldMapper<GrowthHistory> {
            @Override
            public GrowthHistory map(ResponseReader reader) {
                // Reads by index in fields order. No field here needs converting, since eventDate
                // is a plain string.
                final String __typename = reader.readString(fields[0]);
                final String eventDate = reader.readString(fields[1]);
                final Double weight = reader.readDouble(fields[2]);
                final Double height = reader.readDouble(fields[3]);
                final Double headCircumference = reader.readDouble(fields[4]);
                return new GrowthHistory(__typename, eventDate, weight, height, headCircumference);
            }
        }

        /** The same as getEventDate(), in the accessor form callers use. */
        public String eventDate() {
            return this.eventDate;
        }

        /** The same as getWeight(), in the accessor form callers use. */
        public Double weight() {
            return this.weight;
        }

        /** The same as getHeight(), in the accessor form callers use. */
        public Double height() {
            return this.height;
        }

        /** The same as getHeadCircumference(), in the accessor form callers use. */
        public Double headCircumference() {
            return this.headCircumference;
        }
    }

    /**
     * Holds the one $input variable. valueMap and the marshaller expose it under the name the
     * query declares.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Filled once in the constructor and never changed afterwards. valueMap() hands out a
         * read-only view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final BabyDueDate input;

        Variables(BabyDueDate input) {
            this.input = input;
            this.valueMap.put("input", input);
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
                    // The due-date object writes its own fields through its marshaller. A null
                    // input is sent as an explicit null.
                    writer.writeObject("input", input != null ? input.marshaller() : null);
                }
            };
        }
    }

    /**
     * Mutable builder for the single input. Calling build() without input() yields a query whose
     * variable is null.
     */
    public static final class Builder {
        private BabyDueDate input;

        Builder() {
        }

        /**
         * Returns the builder for chaining. A repeated call replaces the earlier value.
         */
        public Builder input(BabyDueDate input) {
            this.input = input;
            return this;
        }

        public GetGrowthHistoryQuery build() {
            return new GetGrowthHistoryQuery(input);
        }
    }

    /** The same as {@link #builder()}. */
    public static Builder newBuilder() {
      return builder();
    }
}
