/*
 * Defines the getBaby query, which sends a required baby ID as the variable babyId and reads the
 * reply into a Data holding at most one Baby. GetBabyVariables serializes the ID for the request.
 * Data.GetBabyDataMapper reads the getBaby object through DataReader2, which calls
 * Baby.BabyMapper. Data.marshaller() uses BabyMarshaller to write the same shape back out. Data
 * and Baby are immutable values that cache their hash code and string form after first use.
 */
package app.graphql;

import app.baby.CustomType;
import app.graphql.util.text.concat.StringConcat;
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
import java.util.Map;

public final class GetBabyQuery implements Query<GetBabyQuery.Data, GetBabyQuery.Data, GetBabyQuery.GetBabyVariables> {
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // This name must equal the operation name in queryDocument(), getBaby.
      return "getBaby";
    }
  };

  private final GetBabyQuery.GetBabyVariables variables;

  public GetBabyQuery(String babyId) {
    // The query declares $babyId as ID!, so a null ID is rejected here before any variables are
    // built.
    Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
    variables = new GetBabyQuery.GetBabyVariables(babyId);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this exact query text; it must change whenever the string returned by
    // queryDocument() changes.
    return "ecf70cc7f3c87c717aa0b86aa01ee15f728bfbaea74a790cf849ed8a9ca2005e";
  }

  @Override
  public String queryDocument() {
    // The five selected fields must stay in step with Baby.fields, BabyMapper and BabyMarshaller,
    // which all rely on the same entries by index.
    return "query getBaby($babyId: ID!) {\n"
      + "  getBaby(id: $babyId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    name\n"
      + "    dateExpected\n"
      + "    dateOfBirth\n"
      + "  }\n"
      + "}";
  }

  @Override
  public GetBabyQuery.Data wrapData(GetBabyQuery.Data data) {
    // Data serves as both the response data type and the wrapped type, so it is returned
    // unchanged.
    return (GetBabyQuery.Data) data;
  }

  @Override
  public GetBabyQuery.GetBabyVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetBabyQuery.Data> responseFieldMapper() {
    return new Data.GetBabyDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static GetBabyQuery.Builder builder() {
    return new GetBabyQuery.Builder();
  }

  public static final class Builder {
    private String babyId;

    Builder() {
    }

    public GetBabyQuery.Builder babyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyQuery build() {
      // The ID is checked in build(), so a builder that was never given an ID fails only at this
      // point. The constructor then checks it again.
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      return new GetBabyQuery(babyId);
    }

    /** The same as {@link #babyId(String)}. */
    public GetBabyQuery.Builder setBabyId(String babyId) {
      return babyId(babyId);
    }
  }

  public static final class GetBabyVariables extends Operation.Variables {
    /**
     * The LinkedHashMap keeps insertion order, and transient keeps the map out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String babyId;

    GetBabyVariables(String babyId) {
      this.babyId = babyId;
      this.valueMap.put("babyId", babyId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers receive a read-only view of the single babyId entry.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID is written as a plain string under babyId, the variable name the query
          // declares.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * This array has one entry, the getBaby object field, filled in by the static block below.
     */
    static final ResponseField[] fields;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    final GetBabyQuery.Baby baby;

    static {
      ResponseField[] responseFields = new ResponseField[1];
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
      // The "id" argument refers to the operation variable babyId, matching getBaby(id: $babyId)
      // in queryDocument().
      arguments.put("id", StringConcat.mapOf(2, "kind", "Variable", "variableName", "babyId"));
      // The true flag marks getBaby as optional, so a reply without a baby is accepted and Data
      // then holds null.
      responseFields[0] = ResponseField.forObject("getBaby", "getBaby", arguments.build(), true, Collections.emptyList());
      fields = responseFields;
    }

    public Data(GetBabyQuery.Baby baby) {
      this.baby = baby;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // BabyMarshaller is used only for a non-null baby. A missing baby is written as a null
          // object.
          writer.writeObject(fields[0], baby != null ? new BabyMarshaller(baby) : null);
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
        // Two Data objects are equal when both babies are null or when the babies are equal under
        // Baby.equals.
        return ((this.baby == null) ? (that.baby == null) : this.baby.equals(that.baby));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // For example, a null baby gives h = (1 * 1000003) ^ 0 = 1000003; otherwise the result is
        // 1000003 XOR the baby's hash.
        h *= 1000003;
        h ^= (baby == null) ? 0 : baby.hashCode();
        // The cache is written before the flag. Because both fields are volatile, a thread that
        // sees hashCodeComputed as true also sees the stored hash.
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        // The string is built once from a final field, so the cached text stays accurate.
        stringCache = StringConcat.start("Data{getBaby=").append(baby).append("}").toString();
      }
      return stringCache;
    }

    public static final class GetBabyDataMapper implements ResponseFieldMapper<Data> {
      /**
       * DataReader2 reaches this BabyMapper through the mapper field, so the field must be set
       * before map() runs.
       */
      final GetBabyQuery.Baby.BabyMapper mapper = new GetBabyQuery.Baby.BabyMapper();

      @Override
      public Data map(ResponseReader reader) {
        final ResponseField field = fields[0];
        // DataReader2 receives this mapper and calls its BabyMapper to build the Baby from the
        // nested object.
        DataReader2 babyReader = new DataReader2(this);
        // The cast means this mapper only works with a RealResponseReader; any other
        // ResponseReader causes a ClassCastException.
        Baby baby = (Baby) ((RealResponseReader) reader).readObject(field, babyReader);
        return new Data(baby);
      }
    }
  }

  public static class Baby {
    /**
     * __typename, id and name are required, which the constructor enforces. dateExpected and
     * dateOfBirth are optional AWSDATE values, and id uses the ID custom type.
     */
    static final ResponseField[] fields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    private volatile String jsonCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    final String typename;

    final String id;

    final String name;

    final String dateExpected;

    final String dateOfBirth;

    public Baby(String typename, String id, String name,
        String dateExpected, String dateOfBirth) {
      // A null __typename, id or name makes construction fail, with that field's name in the
      // message. The two dates may be null.
      Utils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      Utils.checkNotNull((Object) id, (Object) "id == null");
      this.id = id;
      Utils.checkNotNull((Object) name, (Object) "name == null");
      this.name = name;
      this.dateExpected = dateExpected;
      this.dateOfBirth = dateOfBirth;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Baby) {
        Baby that = (Baby) o;
        // Required fields are compared directly because they are never null. The two optional
        // dates use a null-aware comparison.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, using 0 for a null date, so
        // equal babies hash equally.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (jsonCache == null) {
        // The text is cached on first use and stays accurate because every field is final.
        jsonCache = StringConcat.finish(StringConcat.start("GetBaby{__typename=").append(typename)
          .append(", id=").append(id)
          .append(", name=").append(name)
          .append(", dateExpected=").append(dateExpected)
          .append(", dateOfBirth="), dateOfBirth, "}");
      }
      return jsonCache;
    }

    public static final class BabyMapper implements ResponseFieldMapper<Baby> {
      @Override
      public Baby map(ResponseReader reader) {
        final String __typename = ((RealResponseReader) reader).readString(fields[0]);
        // The custom-type values for id and both dates are cast to String, so the reader must
        // return them as strings or a ClassCastException follows.
        final String id = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String name = ((RealResponseReader) reader).readString(fields[2]);
        final String dateExpected = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[3]);
        final String dateOfBirth = (String) ((RealResponseReader) reader).readCustomType((ResponseField.CustomTypeField) fields[4]);
        return new Baby(__typename, id, name, dateExpected, dateOfBirth);
      }
    }
  }
}
