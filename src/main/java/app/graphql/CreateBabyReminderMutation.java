/*
 * Describes the createBabyReminder GraphQL mutation for the Apollo client. It carries the query
 * text, an id and a name, wraps the single RecurringEvent input in Variables, and supplies a
 * mapper that turns the response into Data. A caller creates the mutation directly or through
 * Builder. The client then asks variables() for the value map and the marshaller that writes the
 * input, and asks responseFieldMapper() for a fresh DataMapper. DataMapper reads the
 * createBabyReminder object through ListItemReader2 into a CreateBabyReminderResult holding the
 * new reminder's __typename and id.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.RecurringEvent;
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

public final class CreateBabyReminderMutation implements Mutation<CreateBabyReminderMutation.Data, CreateBabyReminderMutation.Data, CreateBabyReminderMutation.Variables> {
  /**
   * Query text sent to the server. It selects __typename and id, the same two fields that
   * CreateBabyReminderResult.FIELDS declares and that ResultMapper reads.
   */
  public static final String OPERATION_DEFINITION = "mutation createBabyReminder($babyReminderInput: BabyReminderInput) {\n"
      + "  createBabyReminder(input: $babyReminderInput) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Returned unchanged by operationId() for every instance of this mutation.
   */
  public static final String OPERATION_ID = "4a3f96045f8fd754fbf807861b62e32ccb0a10710f6255f9b8e7434bb56a05cc";

  /**
   * One shared anonymous instance, so name() returns the same object on every call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createBabyReminder";
    }
  };

  private final CreateBabyReminderMutation.Variables variables;

  /**
   * The input may be null: Variables still records it in valueMap, and its marshaller then passes
   * a null marshaller instead of calling babyReminderInput.marshaller().
   */
  public CreateBabyReminderMutation(RecurringEvent babyReminderInput) {
    variables = new CreateBabyReminderMutation.Variables(babyReminderInput);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public CreateBabyReminderMutation.Data wrapData(CreateBabyReminderMutation.Data data) {
    // The response type and the wrapped type are both Data, so wrapping hands back the same object
    // and the cast changes nothing.
    return (CreateBabyReminderMutation.Data) data;
  }

  @Override
  public ResponseFieldMapper<CreateBabyReminderMutation.Data> responseFieldMapper() {
    // Builds a new DataMapper on each call, each with its own
    // CreateBabyReminderResult.ResultMapper.
    return new CreateBabyReminderMutation.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CreateBabyReminderMutation.Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map from variable name to value. It is marked transient, and valueMap()
     * exposes it only through a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final RecurringEvent babyReminderInput;

    Variables(RecurringEvent babyReminderInput) {
      this.babyReminderInput = babyReminderInput;
      this.valueMap.put("babyReminderInput", babyReminderInput);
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
          // Writes the input under the same name that OPERATION_DEFINITION uses as
          // $babyReminderInput; a null input gives the writer a null marshaller.
          writer.writeObject("babyReminderInput", babyReminderInput != null ? babyReminderInput.marshaller() : null);
        }
      };
    }
  }

  /**
   * Mutable helper for creating the mutation. Unlike GetBabyFutureRemindersQuery.Builder it checks
   * nothing, so calling build() without setting an input yields a mutation whose input is null.
   */
  public static final class Builder {
    private RecurringEvent babyReminderInput;

    Builder() {
    }

    public Builder setBabyReminderInput(RecurringEvent babyReminderInput) {
      this.babyReminderInput = babyReminderInput;
      return this;
    }

    public CreateBabyReminderMutation build() {
      return new CreateBabyReminderMutation(babyReminderInput);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single nullable response field, createBabyReminder, whose input argument is bound to the
     * babyReminderInput variable. Both marshaller() and DataMapper refer to it as FIELDS[0].
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createBabyReminder", "createBabyReminder", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "babyReminderInput")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no createBabyReminder object; equals, hashCode and marshaller()
     * each handle that case.
     */
    final CreateBabyReminderResult createBabyReminder;

    /**
     * The memoized fields cache toString and hashCode after first use. Because createBabyReminder
     * is final the cached values stay correct, and a race at worst computes the same value twice.
     */
    private volatile String memoizedToString;

    private volatile int memoizedHashCode;

    private volatile boolean hashCodeMemoized;

    public Data(CreateBabyReminderResult createBabyReminder) {
      this.createBabyReminder = createBabyReminder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The nested object goes through DataMarshaller, or is passed as null when absent.
          writer.writeObject(FIELDS[0], createBabyReminder != null ? new DataMarshaller(createBabyReminder) : null);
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
        return ((this.createBabyReminder == null) ? (that.createBabyReminder == null) : this.createBabyReminder.equals(that.createBabyReminder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Worked value: h starts at 1 and becomes 1000003 after the multiply, then is XORed with
        // the child's hash, so a null result always hashes to 1000003.
        h *= 1000003;
        h ^= (createBabyReminder == null) ? 0 : createBabyReminder.hashCode();
        memoizedHashCode = h;
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash.
        hashCodeMemoized = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "Data{"
          + "createBabyReminder=" + createBabyReminder
          + "}";
      }
      return memoizedToString;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final CreateBabyReminderResult.ResultMapper createBabyReminderFieldMapper = new CreateBabyReminderResult.ResultMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The cast is needed because readObject's reader is typed through
        // ListItemReader2.
        final CreateBabyReminderResult createBabyReminder = (CreateBabyReminderResult) reader.readObject(FIELDS[0], new ListItemReader2(this));
        return new Data(createBabyReminder);
      }
    }
  }

  public static class CreateBabyReminderResult {
    /**
     * Two required fields, used by index: __typename as a string at 0 and id as the ID custom type
     * at 1.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    private volatile String memoizedToString;

    private volatile int memoizedHashCode;

    private volatile boolean hashCodeMemoized;

    public CreateBabyReminderResult(String typename, String id) {
      // Both values are mandatory, matching the false optional flags in FIELDS, so a response
      // lacking either one fails here when the object is built.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBabyReminderResult) {
        CreateBabyReminderResult that = (CreateBabyReminderResult) o;
        // Both fields are non-null by construction, so they are compared directly without null
        // checks.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // Applies the same multiply-then-XOR step as Data, first for typename and then for id,
        // over the same two fields that equals compares, which keeps equal results with equal
        // hashes.
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        memoizedHashCode = h;
        hashCodeMemoized = true;
      }
      return memoizedHashCode;
    }

    @Override
    public String toString() {
      if (memoizedToString == null) {
        memoizedToString = "CreateBabyReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id
          + "}";
      }
      return memoizedToString;
    }

    public static final class ResultMapper implements ResponseFieldMapper<CreateBabyReminderResult> {
      @Override
      public CreateBabyReminderResult map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The cast is valid because FIELDS[1] was built with forCustomType, which is the field
        // kind readCustomType takes.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        return new CreateBabyReminderResult(typename, id);
      }
    }
  }
}
