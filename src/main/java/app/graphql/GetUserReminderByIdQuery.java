/*
 * Defines the getUserReminderById GraphQL query, which takes one required reminderId variable,
 * gives the Apollo runtime its query text and operation id, and turns the response into typed
 * objects. On reading, DataResponseMapper reads the top-level field through a DataMapperAdapter2,
 * which calls GetUserReminderByIdMapper to build a GetUserReminderById from eight fields taken in
 * FIELDS order. On writing, Data's marshaller passes that object to GetUserReminderByIdWriter,
 * which writes the fields at the same indexes, so the mapper and the writer share
 * GetUserReminderById.FIELDS. Data and GetUserReminderById are immutable value holders that cache
 * their string and hash forms.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.Weekday;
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
import com.apollographql.apollo.internal.response.RealResponseReader;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetUserReminderByIdQuery implements Query<GetUserReminderByIdQuery.Data, GetUserReminderByIdQuery.Data, GetUserReminderByIdQuery.Variables> {
    /**
     * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT or
     * checks it against that text.
     */
    private static final String OPERATION_ID = "a214d2136c87a61229624aa05be35378ea220a9d04c62097e2f2bf189134335e";

    /**
     * The eight selected fields must line up with GetUserReminderById.FIELDS, because the mapper
     * reads by those descriptors and not by this text. $reminderId is declared ID! here, which is
     * why the constructor and the builder reject null.
     */
    private static final String QUERY_DOCUMENT = "query getUserReminderById($reminderId: ID!) {\n"
            + "  getUserReminderById(id: $reminderId) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    setDays\n"
            + "    recurring\n"
            + "    eventTime\n"
            + "    startDate\n"
            + "    endDate\n"
            + "    note\n"
            + "  }\n"
            + "}";

    /**
     * One shared anonymous instance, returned by name() on every call.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getUserReminderById";
        }
    };
    
    private final GetUserReminderByIdQuery.Variables variables;

    /**
     * Rejects a null id up front, so Variables never holds a null reminderId; an empty string
     * passes the check.
     */
    public GetUserReminderByIdQuery(String reminderId) {
        Utils.checkNotNull(reminderId, "reminderId == null");
        variables = new GetUserReminderByIdQuery.Variables(reminderId);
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
    public Variables variables() {
        return variables;
    }

    /**
     * Returns a new mapper on each call, and each mapper creates its own
     * GetUserReminderByIdMapper.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataResponseMapper();
    }

    /**
     * Unchecked cast; passing any other Operation.Data implementation throws ClassCastException.
     */
    @Override
    public Data wrapData(Data data) {
        return (GetUserReminderByIdQuery.Data)data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * reminderId stays null until it is set, so build() throws unless reminderId(...) was called
     * with a non-null value.
     */
    public static final class Builder {
      private String reminderId;

        Builder() {
        }

        /**
         * Returns this so calls can be chained; a later call overwrites an earlier value.
         */
        public Builder reminderId(String reminderId) {
          this.reminderId = reminderId;
          return this;
        }

      public GetUserReminderByIdQuery build() {
        // Same check and message as the constructor, made before construction, so a null id throws
        // either way.
        Utils.checkNotNull(reminderId, "reminderId == null");
        return new GetUserReminderByIdQuery(reminderId);
      }
    }

    /**
     * Holds the single operation variable in two forms: valueMap() for lookups by name, and
     * marshaller() for writing the variables out. Both read the reminderId set in the constructor.
     */
    public static final class Variables extends Operation.Variables {
        private final String reminderId;
        /**
         * transient keeps the map out of Java serialization, and LinkedHashMap keeps insertion
         * order; the map holds only the reminderId entry.
         */
        private final transient Map<String, Object> valuesMap = new LinkedHashMap<>();

        Variables(String reminderId) {
            this.reminderId = reminderId;
            this.valuesMap.put("reminderId", reminderId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so callers cannot add or remove variables through it.
            return Collections.unmodifiableMap(valuesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as a plain string under the variable name; the ID! type exists only
                    // in QUERY_DOCUMENT.
                    writer.writeString("reminderId", reminderId);
                }
            };
        }
    }

    /**
     * Root of the response, wrapping the one getUserReminderById object. That object may be null
     * because its FIELDS entry is marked optional.
     */
    public static class Data implements Operation.Data {
      static final ResponseField[] FIELDS;

      static {
          // argument value that refers to the "reminderId" operation variable
          UnmodifiableMapBuilder<String, Object> variableArgument = new UnmodifiableMapBuilder<String, Object>(2);
          variableArgument.put("kind", "Variable");
          variableArgument.put("variableName", "reminderId");
          // Builds the argument map id -> {kind: Variable, variableName: reminderId}, so id is
          // resolved from the operation's reminderId variable and not from a literal.
          UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
          arguments.put("id", variableArgument.build());
          // A single descriptor with optional set to true and no conditions; both map() and
          // marshaller() use it as index 0.
          FIELDS = new ResponseField[] {
              ResponseField.forObject("getUserReminderById", "getUserReminderById", arguments.build(), true, Collections.emptyList())
          };
      }

        final GetUserReminderByIdQuery.GetUserReminderById data;

        /**
         * Filled on the first toString() call. volatile lets other threads see the stored value;
         * two threads may both build it, and they produce equal strings.
         */
        private volatile String cachedToString;

        private volatile int cachedHashCode;

        /**
         * Needed because 0 can be a real hash. It is written after cachedHashCode, and both are
         * volatile, so a thread that sees true also sees the stored hash.
         */
        private volatile boolean hashCodeComputed;

        public Data(GetUserReminderByIdQuery.GetUserReminderById data) {
            this.data = data;
        }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // A null reminder is written as a null object; otherwise GetUserReminderByIdWriter
                // writes its eight fields.
                writer.writeObject(FIELDS[0], data != null ? new GetUserReminderByIdWriter(data) : null);
            }
        };
    }

        @Override
        public String toString() {
            // Built once and reused; a null reminder shows up as "getUserReminderById=null".
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{")
                  .append("getUserReminderById=").append(data)
                  .append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe comparison of the wrapped object, so two Data that both hold null are
                // equal.
                return ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Worked value: with data null, h = 1 * 1000003 ^ 0 = 1000003; otherwise h is that
                // product XOR the reminder's own hash.
                int h = 1;
                h *= 1000003;
                h ^= (data == null) ? 0 : data.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

    public static final class DataResponseMapper implements ResponseFieldMapper<Data> {
        /**
         * Created once per DataResponseMapper, and DataMapperAdapter2 reaches it through its owner
         * reference, so the nested read uses this same instance.
         */
        final GetUserReminderByIdQuery.GetUserReminderById.GetUserReminderByIdMapper dataFieldMapper = new GetUserReminderByIdQuery.GetUserReminderById.GetUserReminderByIdMapper();

        @Override
        public Data map(ResponseReader reader) {
            // The cast assumes the reader passed in is always that concrete reader type; any other
            // ResponseReader implementation throws.
            final GetUserReminderByIdQuery.GetUserReminderById data = (GetUserReminderByIdQuery.GetUserReminderById) ((RealResponseReader) reader).readObject(FIELDS[0], new DataMapperAdapter2(this));
            // Data accepts a null reminder, which matches the optional field.
            return new Data(data);
        }
    }
  }

  /**
   * One reminder as returned by the server. The fields are package-visible so
   * GetUserReminderByIdWriter can read them directly.
   */
  public static class GetUserReminderById {
    /**
     * Order matters: the entry at index i is read by GetUserReminderByIdMapper and written by
     * GetUserReminderByIdWriter at the same i. The optional flag is false for __typename, id,
     * startDate and endDate, the four fields the constructor null-checks. id and startDate are
     * custom scalars that are read as objects and then cast to String.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
            ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
            ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
            ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
            ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
            ResponseField.forString("note", "note", null, true, Collections.emptyList())
                    };

        final String typename;

        final String id;

        /**
         * Weekday values parsed from the server's strings; may be null.
         */
        final List<Weekday> setDays;

        final Boolean recurring;

        final String eventTime;

        /**
         * Holds the AWSDATE custom scalar as a String, whereas endDate is declared as a plain
         * string field.
         */
        final String startDate;

        final String endDate;

        final String note;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        /**
         * Four fields are required and are checked in the order typename, id, startDate, endDate;
         * the first null one throws with its own name. setDays, recurring, eventTime and note may
         * be null.
         */
        public GetUserReminderById(String typename, String id, List<Weekday> setDays, Boolean recurring, String eventTime, String startDate, String endDate, String note) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
            this.setDays = setDays;
            this.recurring = recurring;
            this.eventTime = eventTime;
            Utils.checkNotNull(startDate, "startDate == null");
            this.startDate = startDate;
            Utils.checkNotNull(endDate, "endDate == null");
            this.endDate = endDate;
            this.note = note;
        }

        @Override
        public String toString() {
            // Built on the first call and reused after that, relying on the fields being final.
            // setDays is appended through the list's own toString.
            if (cachedToString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("GetUserReminderById{")
                  .append("__typename=").append(typename).append(", ")
                  .append("id=").append(id).append(", ")
                  .append("setDays=").append(setDays).append(", ")
                  .append("recurring=").append(recurring).append(", ")
                  .append("eventTime=").append(eventTime).append(", ")
                  .append("startDate=").append(startDate).append(", ")
                  .append("endDate=").append(endDate).append(", ")
                  .append("note=").append(note)
                  .append("}");
                cachedToString = sb.toString();
            }
            return cachedToString;
        }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetUserReminderById) {
            GetUserReminderById that = (GetUserReminderById) o;
            // Required fields are compared directly because the constructor guarantees they are
            // non-null, and optional fields use the null-safe form. The two setDays lists must
            // match element by element, in order.
            return this.typename.equals(that.typename)
                    && this.id.equals(that.id)
                    && (this.setDays == null ? that.setDays == null : this.setDays.equals(that.setDays))
                    && (this.recurring == null ? that.recurring == null : this.recurring.equals(that.recurring))
                    && (this.eventTime == null ? that.eventTime == null : this.eventTime.equals(that.eventTime))
                    && this.startDate.equals(that.startDate)
                    && this.endDate.equals(that.endDate)
                    && (this.note == null ? that.note == null : this.note.equals(that.note));
        }
        return false;
    }

        @Override
        public int hashCode() {
            // Uses the same multiply-then-XOR scheme as Data.hashCode over all eight fields in
            // FIELDS order, with each null optional field adding 0; int overflow simply wraps. The
            // first step gives h = 1000003 ^ typename.hashCode().
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (setDays == null) ? 0 : setDays.hashCode();
                h *= 1000003;
                h ^= (recurring == null) ? 0 : recurring.hashCode();
                h *= 1000003;
                h ^= (eventTime == null) ? 0 : eventTime.hashCode();
                h *= 1000003;
                h ^= startDate.hashCode();
                h *= 1000003;
                h ^= endDate.hashCode();
                h *= 1000003;
                h ^= (note == null) ? 0 : note.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class GetUserReminderByIdMapper implements ResponseFieldMapper<GetUserReminderById> {
            @Override
            public GetUserReminderById map(ResponseReader responseReader) {
                // Makes the same concrete-reader assumption as DataResponseMapper.map.
                final RealResponseReader reader = (RealResponseReader) responseReader;
                // Each read uses the descriptor at the matching FIELDS index, so reordering FIELDS
                // changes which value ends up in which variable.
                final String __typename = reader.readString(FIELDS[0]);
                // Custom scalars come back as Object, so the cast throws ClassCastException if the
                // id is anything other than a String.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
            final List<Weekday> setDays = reader.readList(FIELDS[2], new ResponseReader.ListReader() {
                @Override
                public Object read(ResponseReader.ListItemReader reader) {
                    // Each item string must be a Weekday constant name, the same form
                    // GetUserReminderByIdWriter produces with name().
                    return Weekday.valueOf(reader.readString());
                }
            });
                final Boolean recurring = reader.readBoolean(FIELDS[3]);
                final String eventTime = reader.readString(FIELDS[4]);
                final String startDate = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
                final String endDate = reader.readString(FIELDS[6]);
                final String note = reader.readString(FIELDS[7]);
                // The constructor rejects a null __typename, id, startDate or endDate, so a
                // response missing any of them fails here and no partial object is built.
                return new GetUserReminderById(__typename, id, setDays, recurring, eventTime, startDate, endDate, note);
            }
        }
    }
}
