/*
 * Defines the saveBaby GraphQL mutation for the Apollo client. It carries one BabyProfile
 * variable, sends it as the mutation's input argument, and parses the returned object into
 * SavedBaby. responseFieldMapper() supplies a MutationDataMapper, whose readObject call hands the
 * reader a MutationDataReader; that reader calls back into the mapper's SavedBabyMapper, which
 * reads five fields by index from SavedBaby.FIELDS. Data.marshaller() writes the result back out,
 * and Variables.marshaller() writes the profile through the BabyProfile's own marshaller.
 */
package app.graphql;

import app.baby.BabyProfile;
import app.baby.BabySex;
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

public final class SaveBabyMutation implements Mutation<SaveBabyMutation.Data, SaveBabyMutation.Data, SaveBabyMutation.Variables> {
  public static final String OPERATION_ID = "cf8fffdaf4b72f43427cb27e13847d9c721484409d49004b2ddd44b00485f145";

  /**
   * $baby is declared without "!", so it is nullable, which matches the constructor and Builder
   * both accepting a null BabyProfile.
   */
  public static final String QUERY_DOCUMENT = "mutation saveBaby($baby: BabyProfileInput) {\n"
      + "  saveBaby(input: $baby) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    gender\n"
      + "    dateExpected\n"
      + "    dateOfBirth\n"
      + "  }\n"
      + "}";

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "saveBaby";
    }
  };

  private final Variables variables;

  /**
   * There is no null check here, so a null baby is stored and later written as a null "baby"
   * input.
   */
  public SaveBabyMutation(BabyProfile baby) {
    variables = new Variables(baby);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public Variables variables() {
    return variables;
  }

  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is built on each call, and each one holds its own SavedBabyMapper.
    return new Data.MutationDataMapper();
  }

  @Override public Data wrapData(Data data) {
    return (Data) data;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  public static class SavedBaby {
    /**
     * These are the indices SavedBabyMapper reads by. Only __typename and name are flagged
     * non-optional, matching the constructor's checks, and both dates are read as AWSDATE custom
     * scalars.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.emptyList()),
      ResponseField.forString("gender", "gender", null, true, Collections.emptyList()),
      ResponseField.forCustomType("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forCustomType("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
    };

    final String typename;

    final String name;

    final BabySex gender;

    final String dateExpected;

    final String dateOfBirth;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public SavedBaby(String typename, String name, BabySex gender, String dateExpected,
        String dateOfBirth) {
      // Only __typename and name are required; gender and both dates may be null.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(name, "name == null");
      this.name = name;
      this.gender = gender;
      this.dateExpected = dateExpected;
      this.dateOfBirth = dateOfBirth;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "SaveBaby{"
          + "__typename=" + typename + ", "
          + "name=" + name + ", "
          + "gender=" + gender + ", "
          + "dateExpected=" + dateExpected + ", "
          + "dateOfBirth=" + dateOfBirth
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SavedBaby) {
        SavedBaby that = (SavedBaby) o;
        // Required fields are compared directly. Each optional field matches when both sides are
        // null or both values are equal.
        return (this.typename.equals(that.typename))
         && (this.name.equals(that.name))
         && ((this.gender == null) ? (that.gender == null) : this.gender.equals(that.gender))
         && ((this.dateExpected == null) ? (that.dateExpected == null) : this.dateExpected.equals(that.dateExpected))
         && ((this.dateOfBirth == null) ? (that.dateOfBirth == null) : this.dateOfBirth.equals(that.dateOfBirth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR scheme as the other value classes, with null
      // counting as 0. The flag is set after the value is stored, so a reader that sees the flag
      // also sees the hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (gender == null) ? 0 : gender.hashCode();
        h *= 1000003;
        h ^= (dateExpected == null) ? 0 : dateExpected.hashCode();
        h *= 1000003;
        h ^= (dateOfBirth == null) ? 0 : dateOfBirth.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class SavedBabyMapper implements ResponseFieldMapper<SavedBaby> {
      @Override
      public SavedBaby map(ResponseReader reader) {
        // Requires Apollo's RealResponseReader; any other ResponseReader implementation fails with
        // ClassCastException.
        final RealResponseReader responseReader = (RealResponseReader) reader;
        final String __typename = responseReader.readString(FIELDS[0]);
        final String name = responseReader.readString(FIELDS[1]);
        final String gender = responseReader.readString(FIELDS[2]);
        final String dateExpected = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final String dateOfBirth = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        // gender goes through BabySex.valueOf only when present. An absent gender stays null, but
        // an unrecognized name throws IllegalArgumentException.
        return new SavedBaby(__typename, name, gender != null ? BabySex.valueOf(gender) : null, dateExpected, dateOfBirth);
      }
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // The "input" argument is bound to the operation variable "baby"
      UnmodifiableMapBuilder<String, Object> babyVariable = new UnmodifiableMapBuilder<String, Object>(2);
      babyVariable.put("kind", "Variable");
      babyVariable.put("variableName", "baby");
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<String, Object>(1);
      arguments.put("input", babyVariable.build());
      // The single response field is an optional object, so saveBaby in Data may be null.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("saveBaby", "saveBaby", arguments.build(), true, Collections.emptyList())
      };
    }

    final SavedBaby saveBaby;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(SavedBaby saveBaby) {
      this.saveBaby = saveBaby;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null saveBaby is written as a null object rather than being wrapped in
          // SmartpumpWriter.
          writer.writeObject(FIELDS[0], saveBaby != null ? new SmartpumpWriter(saveBaby) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "saveBaby=" + saveBaby
          + "}";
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
        // Two Data instances are equal when both saveBaby values are null or the two SavedBaby
        // values are equal.
        return (this.saveBaby == null) ? (that.saveBaby == null) : this.saveBaby.equals(that.saveBaby);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (saveBaby == null) ? 0 : saveBaby.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class MutationDataMapper implements ResponseFieldMapper<Data> {
      /**
       * A stateless mapper created once per MutationDataMapper; MutationDataReader reaches it
       * through this field.
       */
      final SavedBaby.SavedBabyMapper saveBabyMapper = new SavedBaby.SavedBabyMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Passing this lets MutationDataReader call back into saveBabyMapper; its result is cast
        // to SavedBaby.
        final SavedBaby saveBaby = (SavedBaby) ((RealResponseReader) reader).readObject(FIELDS[0], new MutationDataReader(this));
        return new Data(saveBaby);
      }
    }
  }

  /**
   * Builder that helps create a configured instance
   */
  public static final class Builder {
    private BabyProfile baby;

    Builder() {
    }

    public Builder setBaby(BabyProfile baby) {
      // Accepts null, and build() does not check it, so an unset baby becomes a null variable.
      this.baby = baby;
      return this;
    }

    public SaveBabyMutation build() {
      return new SaveBabyMutation(baby);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final BabyProfile baby;

    /**
     * Transient and filled once in the constructor; a null baby is stored as a null value under
     * "baby".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(BabyProfile baby) {
      this.baby = baby;
      {
        valueMap.put("baby", baby);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and modification attempts throw
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the BabyProfile's own marshaller, or writes null when no baby was given.
          writer.writeObject("baby", baby != null ? baby.marshaller() : null);
        }
      };
    }
  }
}
