/*
 * Defines the getSignUpLinkByCode query. A Country value is bound to the $code variable and sent
 * by its enum name. The single optional object in the response is read into a SignUpLink holding
 * the typename and two nullable strings. DataMapper reads that object through
 * SignUpLinkObjectReader, which hands it to the SignUpLinkMapper owned by the same DataMapper.
 * Data's marshaller writes the object back through SignUpLinkMarshaller. Data and SignUpLink are
 * immutable and cache toString and hashCode.
 */
package app.graphql;

import app.baby.Country;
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
import java.util.Map;

public final class GetSignUpLinkByCodeQuery implements Query<GetSignUpLinkByCodeQuery.Data, GetSignUpLinkByCodeQuery.Data, GetSignUpLinkByCodeQuery.Variables> {
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getSignUpLinkByCode";
    }
  };

  private final Variables variables;

  /**
   * The code may be null, in which case the query sends code as an explicit null.
   */
  public GetSignUpLinkByCodeQuery(Country code) {
    variables = new Variables(code);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever code is passed.
    return "9b615ebe456ced6350afca2e65ddd3695f226875511c784d2f0a107d35a9468c";
  }

  @Override
  public String queryDocument() {
    // The field order under getSignUpLinkByCode matches SignUpLink.FIELDS, which the mapper and
    // marshaller use by index 0 to 2.
    return "query getSignUpLinkByCode($code: CountryCode) {\n"
        + "  getSignUpLinkByCode(code: $code) {\n"
        + "    __typename\n"
        + "    termsOfUse\n"
        + "    privacyPolicy\n"
        + "  }\n"
        + "}";
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * If code(...) is never called, build() passes null and the variable is sent as null.
   */
  public static final class Builder {
    private Country code;

    Builder() {
    }

    public Builder code(Country code) {
      this.code = code;
      return this;
    }

    public GetSignUpLinkByCodeQuery build() {
      return new GetSignUpLinkByCodeQuery(code);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Country code;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Country code) {
      this.code = code;
      // The map holds the Country object itself, while the marshaller sends its name. A null code
      // still creates the code key.
      this.valueMap.put("code", code);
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
          // Both branches write the key, so the input always contains code. Only the value
          // differs: the constant's name, or null.
          if (Variables.this.code != null) {
            writer.writeString("code", Variables.this.code.name());
          } else {
            writer.writeString("code", null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // Binds the field's code argument to the $code variable, as code -> {kind: Variable,
      // variableName: code}.
      UnmodifiableMapBuilder<String, Object> arguments = new UnmodifiableMapBuilder<>(1);
      UnmodifiableMapBuilder<String, Object> codeVariable = new UnmodifiableMapBuilder<>(2);
      codeVariable.put("kind", "Variable");
      codeVariable.put("variableName", "code");
      arguments.put("code", codeVariable.build());
      // Built with forObject and the optional flag set, so the whole sign-up link may be absent.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("getSignUpLinkByCode", "getSignUpLinkByCode", arguments.build(), true, Collections.emptyList())
      };
    }

    /**
     * Named signUpLink in Java but read from the response name getSignUpLinkByCode, which is also
     * the label toString prints.
     */
    final SignUpLink signUpLink;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(SignUpLink signUpLink) {
      this.signUpLink = signUpLink;
    }

    public SignUpLink getSignUpLink() {
      return signUpLink;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null link is written as a null object instead of being handed to
          // SignUpLinkMarshaller, which dereferences the link it is given.
          writer.writeObject(FIELDS[0], signUpLink != null ? new SignUpLinkMarshaller(signUpLink) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Data{")
          .append("getSignUpLinkByCode=").append(signUpLink)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both links are null or when SignUpLink.equals holds.
        return ((this.signUpLink == null) ? (that.signUpLink == null) : this.signUpLink.equals(that.signUpLink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with no link, h = (1 * 1000003) ^ 0 = 1000003. The result is cached
        // after the first call.
        int h = 1;
        h *= 1000003;
        h ^= (signUpLink == null) ? 0 : signUpLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * SignUpLinkObjectReader reaches this field, so the nested object is mapped by this
       * instance.
       */
      final SignUpLink.SignUpLinkMapper signUpLinkMapper = new SignUpLink.SignUpLinkMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader passes the nested reader to signUpLinkMapper, and the result is cast
        // to the type that mapper returns.
        final SignUpLink signUpLink = (SignUpLink) reader.readObject(FIELDS[0], new SignUpLinkObjectReader(this));
        return new Data(signUpLink);
      }
    }
  }

  /**
   * The terms-of-use and privacy-policy strings for the requested code. Only __typename is
   * required.
   */
  public static class SignUpLink {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("termsOfUse", "termsOfUse", null, true, Collections.emptyList()),
      ResponseField.forString("privacyPolicy", "privacyPolicy", null, true, Collections.emptyList())
    };

    final String typename;

    final String termsOfUse;

    final String privacyPolicy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SignUpLink(String typename, String termsOfUse, String privacyPolicy) {
      // Rejects a response object that lacks __typename. The other two fields stay null when
      // absent.
      Utils.checkNotNull((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      this.termsOfUse = termsOfUse;
      this.privacyPolicy = privacyPolicy;
    }

    /**
     * Returns the stored value, which is null when the response left it out.
     */
    public String termsOfUse() {
      return termsOfUse;
    }

    public String privacyPolicy() {
      return privacyPolicy;
    }

    /** The same as termsOfUse(), for callers that read it as a property. */
    public String getTermsOfUse() {
      return termsOfUse;
    }

    /** The same as privacyPolicy(), for callers that read it as a property. */
    public String getPrivacyPolicy() {
      return privacyPolicy;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The prefix is GetSignUpLinkByCode, the response field name, not the class name.
        $toString = new StringBuilder("GetSignUpLinkByCode{")
          .append("__typename=").append(typename).append(", ")
          .append("termsOfUse=").append(termsOfUse).append(", ")
          .append("privacyPolicy=").append(privacyPolicy)
          .append("}")
          .toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SignUpLink) {
        SignUpLink that = (SignUpLink) o;
        // The typename is compared directly because the constructor keeps it non-null.
        return this.typename.equals(that.typename)
         && ((this.termsOfUse == null) ? (that.termsOfUse == null) : this.termsOfUse.equals(that.termsOfUse))
         && ((this.privacyPolicy == null) ? (that.privacyPolicy == null) : this.privacyPolicy.equals(that.privacyPolicy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Runs three steps of h = (h * 1000003) ^ fieldHash in FIELDS order. An absent string adds
        // 0, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (termsOfUse == null) ? 0 : termsOfUse.hashCode();
        h *= 1000003;
        h ^= (privacyPolicy == null) ? 0 : privacyPolicy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SignUpLinkMapper implements ResponseFieldMapper<SignUpLink> {
      @Override
      public SignUpLink map(ResponseReader reader) {
        // Reads the fields in FIELDS order. A missing __typename passes null here, and the
        // constructor then throws.
        final String __typename = reader.readString(FIELDS[0]);
        final String termsOfUse = reader.readString(FIELDS[1]);
        final String privacyPolicy = reader.readString(FIELDS[2]);
        return new SignUpLink(__typename, termsOfUse, privacyPolicy);
      }
    }
  }
}
