package app.graphql;

import app.baby.Country;
import bolts.c_2;
import app.graphql.F2.a.f.d_2;
import app.graphql.F2.a.f.e_2;
import app.graphql.F2.a.f.h_2;
import app.graphql.F2.a.f.i_2;
import app.graphql.F2.a.f.j_2;
import app.graphql.F2.a.f.m;
import app.graphql.F2.a.f.n;
import app.graphql.F2.a.f.o;
import app.graphql.F2.a.f.p;
import app.graphql.F2.a.f.q;
import app.graphql.F2.a.f.x.f_2;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query that asks for the sign-up link of one country code, returning the terms-of-use and
 * privacy-policy fields.
 */
public final class GetSignUpLinkByCodeQuery implements j_2 {
  private static final i_2 OPERATION_NAME = new i_2() {
    @Override
    public String name() {
      return "getSignUpLinkByCode";
    }
  };

  private final Variables variables;

  public GetSignUpLinkByCodeQuery(Country code) {
    variables = new Variables(code);
  }

  @Override
  public String a() {
    // Fixed identifier string for this operation; it must be changed together with the query text
    // below, since both describe the same operation.
    return "9b615ebe456ced6350afca2e65ddd3695f226875511c784d2f0a107d35a9468c";
  }

  @Override
  public String c() {
    // Field names here must match the FIELDS tables in Data and SignUpLink; the mappers read by
    // those names, so a rename in only one place yields null values.
    return "query getSignUpLinkByCode($code: CountryCode) {\n"
        + "  getSignUpLinkByCode(code: $code) {\n"
        + "    __typename\n"
        + "    termsOfUse\n"
        + "    privacyPolicy\n"
        + "  }\n"
        + "}";
  }

  @Override
  public h_2.b d() {
    return variables;
  }

  @Override
  public n<Data> b() {
    return new Data.DataMapper();
  }

  @Override
  public Object a(h_2.a data) {
    // Only the plain cast is done here; a Data instance passes through unchanged.
    return (Data) data;
  }

  @Override
  public i_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Country code;

    Builder() {
    }

    public Builder code(Country code) {
      this.code = code;
      return this;
    }

    /**
     * A builder with no code set still builds; the variable is then sent as null.
     */
    public GetSignUpLinkByCodeQuery build() {
      return new GetSignUpLinkByCodeQuery(code);
    }
  }

  public static final class Variables extends h_2.b {
    private final Country code;

    /**
     * LinkedHashMap keeps the insertion order, so the variables come out in declaration order;
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Country code) {
      this.code = code;
      this.valueMap.put("code", code);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so the variables cannot be altered after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          // The enum is sent by its constant name, so renaming a Country constant changes the
          // value on the wire.
          if (Variables.this.code != null) {
            writer.writeString("code", Variables.this.code.name());
          } else {
            // A null code is still written under the key, as an explicit null rather than an
            // omitted key.
            writer.writeString("code", null);
          }
        }
      };
    }
  }

  public static class Data implements h_2.a {
    static final m[] FIELDS;

    static {
      // Builds the argument map {code: {kind: Variable, variableName: code}}, so the field
      // argument is bound to the $code variable.
      f_2<String, Object> arguments = new f_2<>(1);
      f_2<String, Object> codeVariable = new f_2<>(2);
      codeVariable.a("kind", "Variable");
      codeVariable.a("variableName", "code");
      arguments.a("code", codeVariable.a());
      FIELDS = new m[] {
        m.e("getSignUpLinkByCode", "getSignUpLinkByCode", arguments.a(), true, Collections.emptyList())
      };
    }

    final SignUpLink signUpLink;

    /**
     * Lazily cached values; they rely on the fields being final, and the volatile fields make a
     * value set by one thread visible to the others.
     */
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
    public o a() {
      return new o() {
        @Override
        public void a(q writer) {
          writer.a(FIELDS[0], signUpLink != null ? new SignUpLinkMarshaller(signUpLink) : null);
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
        return ((this.signUpLink == null) ? (that.signUpLink == null) : this.signUpLink.equals(that.signUpLink));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is needed because a computed hash of 0 cannot be told apart from "not yet
      // computed".
      if (!$hashCodeMemoized) {
        int h = 1;
        // Seed 1 times 1000003 gives 1000003; that is then XORed with the link's hash, or with 0
        // when there is no link.
        h *= 1000003;
        h ^= (signUpLink == null) ? 0 : signUpLink.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements n<Data> {
      final SignUpLink.SignUpLinkMapper signUpLinkMapper = new SignUpLink.SignUpLinkMapper();

      @Override
      public Data a(p reader) {
        // A missing or null field gives a null SignUpLink, which Data allows.
        final SignUpLink signUpLink = (SignUpLink) reader.a(FIELDS[0], new SignUpLinkObjectReader(this));
        return new Data(signUpLink);
      }
    }
  }

  public static class SignUpLink {
    static final m[] FIELDS = new m[] {
      m.f("__typename", "__typename", null, false, Collections.emptyList()),
      m.f("termsOfUse", "termsOfUse", null, true, Collections.emptyList()),
      m.f("privacyPolicy", "privacyPolicy", null, true, Collections.emptyList())
    };

    final String typename;

    final String termsOfUse;

    final String privacyPolicy;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SignUpLink(String typename, String termsOfUse, String privacyPolicy) {
      // __typename is the only required field; a null here fails construction, so equals and
      // hashCode may dereference it.
      c_2.a((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      this.termsOfUse = termsOfUse;
      this.privacyPolicy = privacyPolicy;
    }

    public String termsOfUse() {
      return termsOfUse;
    }

    public String privacyPolicy() {
      return privacyPolicy;
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        return this.typename.equals(that.typename)
         && ((this.termsOfUse == null) ? (that.termsOfUse == null) : this.termsOfUse.equals(that.termsOfUse))
         && ((this.privacyPolicy == null) ? (that.privacyPolicy == null) : this.privacyPolicy.equals(that.privacyPolicy));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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

    public static final class SignUpLinkMapper implements n<SignUpLink> {
      @Override
      public SignUpLink a(p reader) {
        // The read order follows FIELDS indices 0 to 2.
        final String __typename = reader.d(FIELDS[0]);
        final String termsOfUse = reader.d(FIELDS[1]);
        final String privacyPolicy = reader.d(FIELDS[2]);
        return new SignUpLink(__typename, termsOfUse, privacyPolicy);
      }
    }
  }
}
