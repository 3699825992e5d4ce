/*
 * Defines a GraphQL query operation that sends one history input variable and turns the server's
 * reply into value objects holding an average plus four lists of dated records. A caller builds
 * the query through the builder or the constructor. The Apollo Query contract then exposes the
 * query text, name and id, serializes the variable through the Variables marshaller, and parses
 * the reply with responseFieldMapper. Parsing descends from DataMapper to GetHistoryMapper, which
 * reads each list element with a child mapper for pump, breast-feed, diaper-change or bottle-feed
 * entries. Each value class keeps a static FIELDS table whose index order its mapper reads by, and
 * it computes its hash code and string form lazily and caches them.
 */
package app.graphql;

import app.baby.ActivityExportRequest;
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

public final class GetHistoryQuery implements Query<GetHistoryQuery.Data, GetHistoryQuery.Data, Operation.Variables> {
    /**
     * Query text sent to the server. Each selection here must match the FIELDS table of the class
     * that reads it, because mappers look up values only by the names listed in FIELDS. The
     * variable name $historyInput must also match the key stored in Variables and the variableName
     * in Data.FIELDS. Every object selects __typename because every value class requires it in its
     * constructor.
     */
    private static final String OPERATION_DEFINITION = "query getHistory($historyInput: HistoryInput) {\n"
            + "  getHistory(input: $historyInput) {\n"
            + "    __typename\n"
            + "    average\n"
            + "    pumpHistory {\n"
            + "      __typename\n"
            + "      eventDate\n"
            + "      leftValue\n"
            + "      rightValue\n"
            + "      total\n"
            + "    }\n"
            + "    breastFeedHistory {\n"
            + "      __typename\n"
            + "      eventDate\n"
            + "      leftValue\n"
            + "      rightValue\n"
            + "      total\n"
            + "    }\n"
            + "    diaperChangeHistory {\n"
            + "      __typename\n"
            + "      eventDate\n"
            + "      peeValue\n"
            + "      pooValue\n"
            + "      bothValue\n"
            + "      total\n"
            + "    }\n"
            + "    bottleFeedHistory {\n"
            + "      __typename\n"
            + "      eventDate\n"
            + "      total\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * A single shared name object whose name() returns the same operation name that follows the
     * query keyword in the text above.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getHistory";
        }
    };

    /**
     * Created once in the constructor, so every serialization of this query sends the input given
     * at construction.
     */
    private final Variables variables;

    /**
     * historyInput may be null; Variables then stores a null entry, and the marshaller writes a
     * null object for it.
     */
    public GetHistoryQuery(ActivityExportRequest historyInput) {
        variables = new Variables(historyInput);
    }

    @Override
    public String operationId() {
        // Returns a constant identifier string for this operation; it does not depend on the input
        // variable.
        return "0538bb70f8603ff99f5e0ae6cdf3e0636f713105cc126f223765c29dd7eba078";
    }

    @Override
    public String queryDocument() {
        return OPERATION_DEFINITION;
    }

    /**
     * Data is both the raw and the wrapped result type in the Query declaration, so the parsed
     * data is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Makes a new mapper on each call; its nested mappers are created with it and keep no
        // state between parses.
        return new Data.DataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Alternative to the constructor: builder().historyInput(x).build() yields the same query as
     * new GetHistoryQuery(x). Calling build() without setting an input passes null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ActivityExportRequest historyInput;

        /**
         * Package-private, so code outside app.graphql can get a builder only through
         * GetHistoryQuery.builder().
         */
        Builder() {
        }

        /**
         * Returns this builder so calls can chain; a later call replaces the earlier value.
         */
        public Builder historyInput(ActivityExportRequest historyInput) {
            this.historyInput = historyInput;
            return this;
        }

        /**
         * Each call creates a new query from the current input, so one builder can produce several
         * queries.
         */
        public GetHistoryQuery build() {
            return new GetHistoryQuery(historyInput);
        }
    }

    /**
     * Holds the single operation variable in two forms: a name-to-value map for lookup by variable
     * name, and a marshaller that writes it as an input object.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * transient keeps the map out of Java serialization. LinkedHashMap keeps insertion order,
         * which matters only once more than one entry is present.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final ActivityExportRequest historyInput;

        Variables(ActivityExportRequest historyInput) {
            this.historyInput = historyInput;
            // The key must equal the variable name in the query text and the variableName in
            // Data.FIELDS, because the argument is resolved through that name.
            this.valueMap.put("historyInput", historyInput);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // A null input is written as a null object rather than skipped. Otherwise the
                    // input's own marshaller writes its nested fields.
                    writer.writeObject("historyInput", historyInput != null ? historyInput.marshaller() : null);
                }
            };
        }
    }

    /**
     * Root of the parsed reply, holding the one top-level field. That field is marked optional, so
     * it can be null.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the top-level field: its response name and field name are both getHistory. Its
         * one argument, input, takes its value from the variable historyInput at request time. The
         * field is optional (true) and has no conditions.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("getHistory", "getHistory", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "historyInput")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * The parsed top-level object; it may be null.
         */
        final GetHistory history;

        /**
         * Caches for toString and hashCode, filled on first use. volatile makes a value written by
         * one thread visible to the others.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(GetHistory history) {
            this.history = history;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null history is written as a null object for the field, and no writer is
                    // created.
                    writer.writeObject(FIELDS[0], history != null ? new RecurringFieldsWriterBase(history) : null);
                }
            };
        }

        /**
         * Returns the top-level object as parsed, possibly null.
         */
        public GetHistory getHistory2() {
            return this.history;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Two Data objects are equal when both histories are null, or when GetHistory.equals
            // reports the histories equal.
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.history == null) ? (that.history == null) : this.history.equals(that.history));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed once and then cached. With a null history the result is 1 *
            // 1000003 ^ 0 = 1000003; otherwise it is 1000003 XOR the history's hash.
            // hashCodeComputed is written after cachedHashCode, so under volatile ordering a
            // thread that sees the flag true also sees the stored hash. Two threads racing here
            // may both compute it, but they get the same value.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (this.history == null) ? 0 : this.history.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            // The string is built once from history's own toString, giving Data{getHistory=null}
            // when history is null. Later calls return that same first string.
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "getHistory=" + history
                        + "}";
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created with the DataMapper and reused for every parse this mapper performs.
             */
            final GetHistory.GetHistoryMapper getHistoryMapper = new GetHistory.GetHistoryMapper();

            @Override
            public Data map(ResponseReader reader) {
                // Reads the optional top-level object. The anonymous reader hands the nested
                // reader to GetHistoryMapper, which builds the GetHistory from the fields inside
                // it.
                final GetHistory history = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetHistory>() {
                    @Override
                    public GetHistory read(ResponseReader reader) {
                        return getHistoryMapper.map(reader);
                    }
                });
                // history may be null here, and Data accepts that.
                return new Data(history);
            }
        }
    }

    /**
     * Holds the top-level result: an optional average and four optional lists of dated records,
     * each list with its own element type.
     */
    public static class GetHistory {
        /**
         * Index order is the read order used by GetHistoryMapper: 0 is __typename (required), 1 is
         * average, and 2 to 5 are the four lists, all optional. Reordering entries means changing
         * the FIELDS[i] indexes in the mapper to match.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forDouble("average", "average", null, true, Collections.emptyList()),
                ResponseField.forList("pumpHistory", "pumpHistory", null, true, Collections.emptyList()),
                ResponseField.forList("breastFeedHistory", "breastFeedHistory", null, true, Collections.emptyList()),
                ResponseField.forList("diaperChangeHistory", "diaperChangeHistory", null, true, Collections.emptyList()),
                ResponseField.forList("bottleFeedHistory", "bottleFeedHistory", null, true, Collections.emptyList())
        };

        /**
         * Never null, because the constructor rejects null.
         */
        final String typename;

        final Double average;

        /**
         * Each list is stored as passed in; null means the list field came back null.
         */
        final List<PumpHistory> pumpHistory;

        final List<BreastFeedHistory> breastFeedHistory;

        final List<DiaperChangeHistory> diaperChangeHistory;

        final List<BottleFeedHistory> bottleFeedHistory;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public GetHistory(String typename, Double average, List<PumpHistory> pumpHistory,
                List<BreastFeedHistory> breastFeedHistory, List<DiaperChangeHistory> diaperChangeHistory,
                List<BottleFeedHistory> bottleFeedHistory) {
            // Rejects a missing __typename up front, which lets equals, hashCode and toString use
            // typename without a null check.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.average = average;
            this.pumpHistory = pumpHistory;
            this.breastFeedHistory = breastFeedHistory;
            this.diaperChangeHistory = diaperChangeHistory;
            this.bottleFeedHistory = bottleFeedHistory;
        }

        /**
         * Null when the reply has no value for average.
         */
        public Double getAverage() {
            return this.average;
        }

        public List<PumpHistory> getPumpHistory() {
            return this.pumpHistory;
        }

        public List<BreastFeedHistory> getBreastFeedHistory() {
            return this.breastFeedHistory;
        }

        public List<DiaperChangeHistory> getDiaperChangeHistory() {
            return this.diaperChangeHistory;
        }

        public List<BottleFeedHistory> getBottleFeedHistory() {
            return this.bottleFeedHistory;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetHistory) {
                GetHistory that = (GetHistory) o;
                // typename is compared directly because it is never null. Every other field counts
                // as equal when both sides are null or when equals returns true. Double.equals
                // treats NaN as equal to NaN and 0.0 as different from -0.0, and List.equals
                // compares elements in order.
                return ((this.typename.equals(that.typename))
                        && ((this.average == null) ? (that.average == null) : this.average.equals(that.average))
                        && ((this.pumpHistory == null) ? (that.pumpHistory == null) : this.pumpHistory.equals(that.pumpHistory))
                        && ((this.breastFeedHistory == null) ? (that.breastFeedHistory == null) : this.breastFeedHistory.equals(that.breastFeedHistory))
                        && ((this.diaperChangeHistory == null) ? (that.diaperChangeHistory == null) : this.diaperChangeHistory.equals(that.diaperChangeHistory))
                        && ((this.bottleFeedHistory == null) ? (that.bottleFeedHistory == null) : this.bottleFeedHistory.equals(that.bottleFeedHistory)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each step multiplies the running value by 1000003 and then XORs in one field's hash,
            // with null fields adding 0; int overflow wraps. If typename has hash t and every
            // other field is null, the result is (1000003 ^ t) * 1000003^5, taken modulo 2^32.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.average == null) ? 0 : this.average.hashCode();
                h *= 1000003;
                h ^= (this.pumpHistory == null) ? 0 : this.pumpHistory.hashCode();
                h *= 1000003;
                h ^= (this.breastFeedHistory == null) ? 0 : this.breastFeedHistory.hashCode();
                h *= 1000003;
                h ^= (this.diaperChangeHistory == null) ? 0 : this.diaperChangeHistory.hashCode();
                h *= 1000003;
                h ^= (this.bottleFeedHistory == null) ? 0 : this.bottleFeedHistory.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Lists render through their own toString, so nested records appear in their own
                // X{...} form. The string is fixed after the first call.
                cachedToString = "GetHistory{"
                        + "__typename=" + typename + ", "
                        + "average=" + average + ", "
                        + "pumpHistory=" + pumpHistory + ", "
                        + "breastFeedHistory=" + breastFeedHistory + ", "
                        + "diaperChangeHistory=" + diaperChangeHistory + ", "
                        + "bottleFeedHistory=" + bottleFeedHistory
                        + "}";
            }
            return cachedToString;
        }

        /**
         * Parses one GetHistory object by reading its fields in FIELDS order and then building the
         * value. The four child mappers are fields, so they are reused for every list element.
         */
        public static final class GetHistoryMapper implements ResponseFieldMapper<GetHistory> {
            final PumpHistory.PumpHistoryMapper pumpHistoryMapper = new PumpHistory.PumpHistoryMapper();

            final BreastFeedHistory.BreastFeedHistoryMapper breastFeedHistoryMapper = new BreastFeedHistory.BreastFeedHistoryMapper();

            final DiaperChangeHistory.DiaperChangeHistoryMapper diaperChangeHistoryMapper = new DiaperChangeHistory.DiaperChangeHistoryMapper();

            final BottleFeedHistory.BottleFeedHistoryMapper bottleFeedHistoryMapper = new BottleFeedHistory.BottleFeedHistoryMapper();

            @Override
            public GetHistory map(ResponseReader reader) {
                // __typename is read first; if it is missing, the null reaches the constructor and
                // fails there.
                final String typename = reader.readString(FIELDS[0]);
                final Double average = reader.readDouble(FIELDS[1]);
                // For each element, the list reader receives an item reader, whose object reader
                // passes a nested reader on to the child mapper. The list field is optional, so
                // the resulting list may be null.
                final List<PumpHistory> pumpHistory = reader.readList(FIELDS[2], new ResponseReader.ListReader<PumpHistory>() {
                    @Override
                    public PumpHistory read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<PumpHistory>() {
                            @Override
                            public PumpHistory read(ResponseReader reader) {
                                return pumpHistoryMapper.map(reader);
                            }
                        });
                    }
                });
                // Same per-element path as pumpHistory, at index 3, using the breast-feed mapper.
                final List<BreastFeedHistory> breastFeedHistory = reader.readList(FIELDS[3], new ResponseReader.ListReader<BreastFeedHistory>() {
                    @Override
                    public BreastFeedHistory read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<BreastFeedHistory>() {
                            @Override
                            public BreastFeedHistory read(ResponseReader reader) {
                                return breastFeedHistoryMapper.map(reader);
                            }
                        });
                    }
                });
                // Diaper-change entries hold Integer counts, so their mapper uses readInt where
                // the other record mappers use readDouble.
                final List<DiaperChangeHistory> diaperChangeHistory = reader.readList(FIELDS[4], new ResponseReader.ListReader<DiaperChangeHistory>() {
                    @Override
                    public DiaperChangeHistory read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<DiaperChangeHistory>() {
                            @Override
                            public DiaperChangeHistory read(ResponseReader reader) {
                                return diaperChangeHistoryMapper.map(reader);
                            }
                        });
                    }
                });
                // Last list, at index 5. Each element has only a date and a total.
                final List<BottleFeedHistory> bottleFeedHistory = reader.readList(FIELDS[5], new ResponseReader.ListReader<BottleFeedHistory>() {
                    @Override
                    public BottleFeedHistory read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<BottleFeedHistory>() {
                            @Override
                            public BottleFeedHistory read(ResponseReader reader) {
                                return bottleFeedHistoryMapper.map(reader);
                            }
                        });
                    }
                });
                // Each list has its own element type, so a list passed in the wrong position fails
                // to compile.
                return new GetHistory(typename, average, pumpHistory, breastFeedHistory, diaperChangeHistory, bottleFeedHistory);
            }
        }

        /** The same as getAverage(), in the accessor form callers use. */
        public Double average() {
            return this.average;
        }

        /** The same as getPumpHistory(), in the accessor form callers use. */
        public List<PumpHistory> pumpHistory() {
            return this.pumpHistory;
        }

        /** The same as getBreastFeedHistory(), in the accessor form callers use. */
        public List<BreastFeedHistory> breastFeedHistory() {
            return this.breastFeedHistory;
        }
    }

    /**
     * One dated pump record with optional left, right and total amounts as Doubles. It has the
     * same shape as BreastFeedHistory but is a separate type, so the two lists cannot be mixed.
     */
    public static class PumpHistory {
        /**
         * eventDate is read as a plain String with no date parsing; the three amounts are optional
         * Doubles at indexes 2 to 4.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList()),
                ResponseField.forDouble("leftValue", "leftValue", null, true, Collections.emptyList()),
                ResponseField.forDouble("rightValue", "rightValue", null, true, Collections.emptyList()),
                ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String typename;

        final String eventDate;

        final Double leftValue;

        final Double rightValue;

        final Double total;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * All values are stored as parsed; nothing checks that total equals leftValue plus
         * rightValue.
         */
        public PumpHistory(String typename, String eventDate, Double leftValue, Double rightValue, Double total) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.eventDate = eventDate;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.total = total;
        }

        public String getEventDate() {
            return this.eventDate;
        }

        public Double getLeftValue() {
            return this.leftValue;
        }

        public Double getRightValue() {
            return this.rightValue;
        }

        public Double getTotal() {
            return this.total;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PumpHistory) {
                PumpHistory that = (PumpHistory) o;
                // Compares the fields in declaration order. With leftValue 1.5 on one side and
                // null on the other, the result is false.
                return ((this.typename.equals(that.typename))
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.leftValue == null) ? (that.leftValue == null) : this.leftValue.equals(that.leftValue))
                        && ((this.rightValue == null) ? (that.rightValue == null) : this.rightValue.equals(that.rightValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same scheme as GetHistory over five fields. With typename hash t and every
            // optional field null, the result is (1000003 ^ t) * 1000003^4, modulo 2^32.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.eventDate == null) ? 0 : this.eventDate.hashCode();
                h *= 1000003;
                h ^= (this.leftValue == null) ? 0 : this.leftValue.hashCode();
                h *= 1000003;
                h ^= (this.rightValue == null) ? 0 : this.rightValue.hashCode();
                h *= 1000003;
                h ^= (this.total == null) ? 0 : this.total.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // With typename X, a null date and amounts 1.5, 2.0 and 3.5, the string is
                // PumpHistory{__typename=X, eventDate=null, leftValue=1.5, rightValue=2.0,
                // total=3.5}.
                cachedToString = "PumpHistory{"
                        + "__typename=" + typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "leftValue=" + leftValue + ", "
                        + "rightValue=" + rightValue + ", "
                        + "total=" + total
                        + "}";
            }
            return cachedToString;
        }

        public static final class PumpHistoryMapper implements ResponseFieldMapper<PumpHistory> {
            @Override
            public PumpHistory map(ResponseReader reader) {
                // Reads the fields in FIELDS index order; the optional Double fields may come back
                // null.
                final String typename = reader.readString(FIELDS[0]);
                final String eventDate = reader.readString(FIELDS[1]);
                final Double leftValue = reader.readDouble(FIELDS[2]);
                final Double rightValue = reader.readDouble(FIELDS[3]);
                final Double total = reader.readDouble(FIELDS[4]);
                return new PumpHistory(typename, eventDate, leftValue, rightValue, total);
            }
        }

        /** The same as getEventDate(), in the accessor form callers use. */
        public String eventDate() {
            return this.eventDate;
        }

        /** The same as getLeftValue(), in the accessor form callers use. */
        public Double leftValue() {
            return this.leftValue;
        }

        /** The same as getRightValue(), in the accessor form callers use. */
        public Double rightValue() {
            return this.rightValue;
        }

        /** The same as getTotal(), in the accessor form callers use. */
        public Double total() {
            return this.total;
        }
    }

    /**
     * Matches PumpHistory field for field, with its own FIELDS table, mapper and caches. Keep its
     * table in step with the breastFeedHistory selection in the query text.
     */
    public static class BreastFeedHistory {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList()),
                ResponseField.forDouble("leftValue", "leftValue", null, true, Collections.emptyList()),
                ResponseField.forDouble("rightValue", "rightValue", null, true, Collections.emptyList()),
                ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String typename;

        final String eventDate;

        final Double leftValue;

        final Double rightValue;

        final Double total;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * __typename is required; the date and the three amounts are stored as parsed and may be
         * null.
         */
        public BreastFeedHistory(String typename, String eventDate, Double leftValue, Double rightValue, Double total) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.eventDate = eventDate;
            this.leftValue = leftValue;
            this.rightValue = rightValue;
            this.total = total;
        }

        public String getEventDate() {
            return this.eventDate;
        }

        public Double getLeftValue() {
            return this.leftValue;
        }

        public Double getRightValue() {
            return this.rightValue;
        }

        public Double getTotal() {
            return this.total;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BreastFeedHistory) {
                BreastFeedHistory that = (BreastFeedHistory) o;
                // Same comparison rule as PumpHistory, so a PumpHistory and a BreastFeedHistory
                // holding identical values are still unequal, because instanceof fails.
                return ((this.typename.equals(that.typename))
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.leftValue == null) ? (that.leftValue == null) : this.leftValue.equals(that.leftValue))
                        && ((this.rightValue == null) ? (that.rightValue == null) : this.rightValue.equals(that.rightValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR chain over five fields, so equal records always produce equal
            // hashes.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.eventDate == null) ? 0 : this.eventDate.hashCode();
                h *= 1000003;
                h ^= (this.leftValue == null) ? 0 : this.leftValue.hashCode();
                h *= 1000003;
                h ^= (this.rightValue == null) ? 0 : this.rightValue.hashCode();
                h *= 1000003;
                h ^= (this.total == null) ? 0 : this.total.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The type name in the prefix is what tells these entries apart from pump entries
                // when both print.
                cachedToString = "BreastFeedHistory{"
                        + "__typename=" + typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "leftValue=" + leftValue + ", "
                        + "rightValue=" + rightValue + ", "
                        + "total=" + total
                        + "}";
            }
            return cachedToString;
        }

        public static final class BreastFeedHistoryMapper implements ResponseFieldMapper<BreastFeedHistory> {
            @Override
            public BreastFeedHistory map(ResponseReader reader) {
                // Index order here mirrors the FIELDS table above, with total at index 4.
                final String typename = reader.readString(FIELDS[0]);
                final String eventDate = reader.readString(FIELDS[1]);
                final Double leftValue = reader.readDouble(FIELDS[2]);
                final Double rightValue = reader.readDouble(FIELDS[3]);
                final Double total = reader.readDouble(FIELDS[4]);
                return new BreastFeedHistory(typename, eventDate, leftValue, rightValue, total);
            }
        }

        /** The same as getEventDate(), in the accessor form callers use. */
        public String eventDate() {
            return this.eventDate;
        }

        /** The same as getLeftValue(), in the accessor form callers use. */
        public Double leftValue() {
            return this.leftValue;
        }

        /** The same as getRightValue(), in the accessor form callers use. */
        public Double rightValue() {
            return this.rightValue;
        }

        /** The same as getTotal(), in the accessor form callers use. */
        public Double total() {
            return this.total;
        }
    }

    /**
     * Dated record with four optional Integer counts; it exposes only the get-prefixed accessors.
     */
    public static class DiaperChangeHistory {
        /**
         * Each forInt entry here must pair with a readInt call in the mapper at the same index, up
         * to total at index 5.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList()),
                ResponseField.forInt("peeValue", "peeValue", null, true, Collections.emptyList()),
                ResponseField.forInt("pooValue", "pooValue", null, true, Collections.emptyList()),
                ResponseField.forInt("bothValue", "bothValue", null, true, Collections.emptyList()),
                ResponseField.forInt("total", "total", null, true, Collections.emptyList())
        };

        final String typename;

        final String eventDate;

        final Integer peeValue;

        final Integer pooValue;

        final Integer bothValue;

        final Integer total;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Nothing checks that total equals peeValue + pooValue + bothValue; the values are stored
         * exactly as parsed.
         */
        public DiaperChangeHistory(String typename, String eventDate, Integer peeValue, Integer pooValue,
                Integer bothValue, Integer total) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.eventDate = eventDate;
            this.peeValue = peeValue;
            this.pooValue = pooValue;
            this.bothValue = bothValue;
            this.total = total;
        }

        public String getEventDate() {
            return this.eventDate;
        }

        public Integer getPeeValue() {
            return this.peeValue;
        }

        public Integer getPooValue() {
            return this.pooValue;
        }

        public Integer getBothValue() {
            return this.bothValue;
        }

        public Integer getTotal() {
            return this.total;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DiaperChangeHistory) {
                DiaperChangeHistory that = (DiaperChangeHistory) o;
                // Integer.equals compares values, so two separate Integer objects holding 3 are
                // equal.
                return ((this.typename.equals(that.typename))
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.peeValue == null) ? (that.peeValue == null) : this.peeValue.equals(that.peeValue))
                        && ((this.pooValue == null) ? (that.pooValue == null) : this.pooValue.equals(that.pooValue))
                        && ((this.bothValue == null) ? (that.bothValue == null) : this.bothValue.equals(that.bothValue))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode is the int value itself. A record with counts 1, 2, 0 and 3
            // therefore XORs exactly those numbers into the chain at their steps, after typename
            // and eventDate.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.eventDate == null) ? 0 : this.eventDate.hashCode();
                h *= 1000003;
                h ^= (this.peeValue == null) ? 0 : this.peeValue.hashCode();
                h *= 1000003;
                h ^= (this.pooValue == null) ? 0 : this.pooValue.hashCode();
                h *= 1000003;
                h ^= (this.bothValue == null) ? 0 : this.bothValue.hashCode();
                h *= 1000003;
                h ^= (this.total == null) ? 0 : this.total.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // With typename X and counts 1, 2, 0, 3, the string ends with peeValue=1,
                // pooValue=2, bothValue=0, total=3}.
                cachedToString = "DiaperChangeHistory{"
                        + "__typename=" + typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "peeValue=" + peeValue + ", "
                        + "pooValue=" + pooValue + ", "
                        + "bothValue=" + bothValue + ", "
                        + "total=" + total
                        + "}";
            }
            return cachedToString;
        }

        public static final class DiaperChangeHistoryMapper implements ResponseFieldMapper<DiaperChangeHistory> {
            @Override
            public DiaperChangeHistory map(ResponseReader reader) {
                // Reads the two strings first and then the four counts, each by its FIELDS index.
                final String typename = reader.readString(FIELDS[0]);
                final String eventDate = reader.readString(FIELDS[1]);
                final Integer peeValue = reader.readInt(FIELDS[2]);
                final Integer pooValue = reader.readInt(FIELDS[3]);
                final Integer bothValue = reader.readInt(FIELDS[4]);
                final Integer total = reader.readInt(FIELDS[5]);
                return new DiaperChangeHistory(typename, eventDate, peeValue, pooValue, bothValue, total);
            }
        }
    }

    /**
     * The smallest record: a date string and one optional Double total, with only get-prefixed
     * accessors.
     */
    public static class BottleFeedHistory {
        /**
         * Three entries, read by the mapper at indexes 0 to 2; total is a Double here, while in
         * diaper-change records it is an Integer.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("eventDate", "eventDate", null, true, Collections.emptyList()),
                ResponseField.forDouble("total", "total", null, true, Collections.emptyList())
        };

        final String typename;

        final String eventDate;

        final Double total;

        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        /**
         * Only __typename is checked; a null date or total is kept as null.
         */
        public BottleFeedHistory(String typename, String eventDate, Double total) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.eventDate = eventDate;
            this.total = total;
        }

        public String getEventDate() {
            return this.eventDate;
        }

        public Double getTotal() {
            return this.total;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BottleFeedHistory) {
                BottleFeedHistory that = (BottleFeedHistory) o;
                // Equal only when typename, eventDate and total all match, with null matching only
                // null.
                return ((this.typename.equals(that.typename))
                        && ((this.eventDate == null) ? (that.eventDate == null) : this.eventDate.equals(that.eventDate))
                        && ((this.total == null) ? (that.total == null) : this.total.equals(that.total)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With typename hash t and null date and total, the result is (1000003 ^ t) *
            // 1000003^2, modulo 2^32.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.eventDate == null) ? 0 : this.eventDate.hashCode();
                h *= 1000003;
                h ^= (this.total == null) ? 0 : this.total.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Built once and then cached, like the other records; for example
                // BottleFeedHistory{__typename=X, eventDate=null, total=120.0}.
                cachedToString = "BottleFeedHistory{"
                        + "__typename=" + typename + ", "
                        + "eventDate=" + eventDate + ", "
                        + "total=" + total
                        + "}";
            }
            return cachedToString;
        }

        public static final class BottleFeedHistoryMapper implements ResponseFieldMapper<BottleFeedHistory> {
            @Override
            public BottleFeedHistory map(ResponseReader reader) {
                // Reads in FIELDS order; a missing __typename makes the constructor fail, so no
                // record is returned.
                final String typename = reader.readString(FIELDS[0]);
                final String eventDate = reader.readString(FIELDS[1]);
                final Double total = reader.readDouble(FIELDS[2]);
                return new BottleFeedHistory(typename, eventDate, total);
            }
        }
    }
}
