package app.graphql;

import app.baby.BabyProfile;
import app.baby.BabySex;
import app.baby.CustomType;
import app.graphql.F2.a.f.d_2;
import app.graphql.F2.a.f.e_2;
import app.graphql.F2.a.f.g_2;
import app.graphql.F2.a.f.h_2;
import app.graphql.F2.a.f.i_2;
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
 * Mutation that saves a baby profile and returns the stored name, gender and dates.
 */
public final class SaveBabyMutation implements g_2 {
  public static final String OPERATION_ID = "cf8fffdaf4b72f43427cb27e13847d9c721484409d49004b2ddd44b00485f145";

  public static final String QUERY_DOCUMENT = "mutation saveBaby($baby: BabyProfileInput) {\n"
      + "  saveBaby(input: $baby) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    gender\n"
      + "    dateExpected\n"
      + "    dateOfBirth\n"
      + "  }\n"
      + "}";

  private static final i_2 OPERATION_NAME = new i_2() {
    @Override
    public String name() {
      return "saveBaby";
    }
  };

  private final Variables variables;

  /**
   * Unlike the reminders query, a null profile is accepted here and sent as a null variable.
   */
  public SaveBabyMutation(BabyProfile baby) {
    variables = new Variables(baby);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public String a() {
    return OPERATION_ID;
  }

  @Override public String c() {
    return QUERY_DOCUMENT;
  }

  @Override public h_2.b d() {
    return variables;
  }

  @Override public n<Data> b() {
    return new Data.MutationDataMapper();
  }

  @Override public Object a(h_2.a data) {
    return (Data) data;
  }

  @Override public i_2 name() {
    return OPERATION_NAME;
  }

  public static class SavedBaby {
    /**
     * Mapper indexes and the equality methods follow this order; only __typename and name are
     * required.
     */
    static final m[] FIELDS = new m[] {
      m.f("__typename", "__typename", null, false, Collections.emptyList()),
      m.f("name", "name", null, false, Collections.emptyList()),
      m.f("gender", "gender", null, true, Collections.emptyList()),
      m.a("dateExpected", "dateExpected", null, true, CustomType.AWSDATE, Collections.emptyList()),
      m.a("dateOfBirth", "dateOfBirth", null, true, CustomType.AWSDATE, Collections.emptyList())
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
      // name is the only required data field; gender and both dates may be absent from the
      // response.
      bolts.c_2.a(typename, "__typename == null");
      this.typename = typename;
      bolts.c_2.a(name, "name == null");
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
        // Nullable fields compare null-safely; typename and name are dereferenced directly.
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
      // The hash uses the same multiply-xor scheme as the other response types, and null fields
      // add 0.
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

    public static final class SavedBabyMapper implements n<SavedBaby> {
      @Override
      public SavedBaby a(p reader) {
        final app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
        final String __typename = responseReader.d(FIELDS[0]);
        final String name = responseReader.d(FIELDS[1]);
        // gender comes back as a string and maps through BabySex.valueOf, which throws on an
        // unknown value.
        final String gender = responseReader.d(FIELDS[2]);
        final String dateExpected = (String) responseReader.a((m.c_2) FIELDS[3]);
        final String dateOfBirth = (String) responseReader.a((m.c_2) FIELDS[4]);
        // A missing gender stays null instead of being passed to valueOf.
        return new SavedBaby(__typename, name, gender != null ? BabySex.valueOf(gender) : null, dateExpected, dateOfBirth);
      }
    }
  }

  public static class Data implements h_2.a {
    static final m[] FIELDS;

    static {
      // The "input" argument is bound to the operation variable "baby"
      f_2 babyVariable = new f_2<>(2);
      // This binds the field argument "input" to the operation variable "baby", matching the
      // declaration in QUERY_DOCUMENT.
      babyVariable.a("kind", "Variable");
      babyVariable.a("variableName", "baby");
      f_2 arguments = new f_2<>(1);
      arguments.a("input", babyVariable.a());
      FIELDS = new m[] {
        m.e("saveBaby", "saveBaby", arguments.a(), true, Collections.emptyList())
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
    public o a() {
      return new o() {
        @Override
        public void a(q writer) {
          // A null result is written as null, not wrapped in a marshaller.
          writer.a(FIELDS[0], saveBaby != null ? new SavedBabyMarshaller(saveBaby) : null);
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

    public static final class MutationDataMapper implements n {
      final SavedBaby.SavedBabyMapper saveBabyMapper = new SavedBaby.SavedBabyMapper();

      @Override
      public Object a(p reader) {
        // MutationDataReader calls back into this mapper's saveBabyMapper to read the nested
        // object.
        final SavedBaby saveBaby = (SavedBaby) ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new MutationDataReader(this));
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
      this.baby = baby;
      return this;
    }

    /**
     * No null check: building without setBaby sends a null profile.
     */
    public SaveBabyMutation build() {
      return new SaveBabyMutation(baby);
    }
  }

  public static final class Variables extends h_2.b {
    private final BabyProfile baby;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(BabyProfile baby) {
      this.baby = baby;
      {
        valueMap.put("baby", baby);
      }
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          // The profile is serialized through its own marshaller, and a null profile is written as
          // null.
          writer.a("baby", baby != null ? baby.a() : null);
        }
      };
    }
  }
}
