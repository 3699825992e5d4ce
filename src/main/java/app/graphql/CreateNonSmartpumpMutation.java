package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingActivity;
import app.baby.FeedingType;
import app.util.text.format.TextHelpers;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateNonSmartpumpMutation implements app.graphql.F2.a.f.g_2 {
  private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
    @Override
    public String name() {
      return "createNonSmartpump";
    }
  };

  private final CreateNonSmartpumpMutation.CreateNonSmartpumpVariables variables;

  /**
   * Unlike GetBabyQuery, the input variable is optional (NonSmartpumpInput has no !), so null is
   * accepted and passed on.
   */
  public CreateNonSmartpumpMutation(FeedingActivity nonsmartpump) {
    variables = new CreateNonSmartpumpMutation.CreateNonSmartpumpVariables(nonsmartpump);
  }

  @Override
  public String a() {
    // Fixed identifier tied to this exact mutation text; it must change along with c().
    return "c21da5d6dd598e05ee3da294d3652ad9f333b4e8d9f1dbef1f2e06f9b6e7c578";
  }

  @Override
  public String c() {
    // The selected fields must match NonSmartpumpEvent.fields in name and order, since the mapper
    // reads by index.
    return "mutation createNonSmartpump($nonsmartpump: NonSmartpumpInput) {\n"
      + "  createNonSmartpumpEvent(input: $nonsmartpump) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    eventTime\n"
      + "    reminderId\n"
      + "    leftQuantity\n"
      + "    rightQuantity\n"
      + "    duration\n"
      + "    notes\n"
      + "    isPreviousSession\n"
      + "  }\n"
      + "}";
  }

  @Override
  public Data a(app.graphql.F2.a.f.h_2.a data) {
    return (Data) data;
  }

  @Override
  public app.graphql.F2.a.f.h_2.b d() {
    return variables;
  }

  @Override
  public app.graphql.F2.a.f.n<CreateNonSmartpumpMutation.Data> b() {
    return new Data.CreateNonSmartpumpDataMapper();
  }

  @Override
  public app.graphql.F2.a.f.i_2 name() {
    return OPERATION_NAME;
  }

  public static CreateNonSmartpumpMutation.Builder builder() {
    return new CreateNonSmartpumpMutation.Builder();
  }

  public static final class Builder {
    private FeedingActivity nonsmartpump;

    Builder() {
    }

    public CreateNonSmartpumpMutation.Builder nonsmartpump(FeedingActivity nonsmartpump) {
      this.nonsmartpump = nonsmartpump;
      return this;
    }

    public CreateNonSmartpumpMutation build() {
      return new CreateNonSmartpumpMutation(nonsmartpump);
    }
  }

  public static final class CreateNonSmartpumpVariables extends app.graphql.F2.a.f.h_2.b {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final FeedingActivity nonsmartpump;

    CreateNonSmartpumpVariables(FeedingActivity nonsmartpump) {
      this.nonsmartpump = nonsmartpump;
      // The raw input object is stored for b(); when serialized, a() goes through its marshaller
      // instead.
      this.valueMap.put("nonsmartpump", nonsmartpump);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public app.graphql.F2.a.f.d_2 a() {
      return new app.graphql.F2.a.f.d_2() {
        @Override
        public void a(app.graphql.F2.a.f.e_2 writer) {
          // A null input is written as null rather than calling marshaller() on it.
          writer.a("nonsmartpump", nonsmartpump != null ? nonsmartpump.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements app.graphql.F2.a.f.h_2.a {
    static final app.graphql.F2.a.f.m[] fields;

    private volatile String stringCache;

    private volatile int hashCodeCache;

    private volatile boolean hashCodeComputed;

    final CreateNonSmartpumpMutation.NonSmartpumpEvent nonSmartpumpEvent;

    static {
      app.graphql.F2.a.f.m[] responseFields = new app.graphql.F2.a.f.m[1];
      app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2<>(1);
      // The input argument is bound to the nonsmartpump variable.
      arguments.a("input", TextHelpers.mapOf(2, "kind", "Variable", "variableName", "nonsmartpump"));
      // The true flag marks the result as nullable, so Data may hold a null event.
      responseFields[0] = app.graphql.F2.a.f.m.e("createNonSmartpumpEvent", "createNonSmartpumpEvent", arguments.a(), true,
          Collections.emptyList());
      fields = responseFields;
    }

    public Data(CreateNonSmartpumpMutation.NonSmartpumpEvent nonSmartpumpEvent) {
      this.nonSmartpumpEvent = nonSmartpumpEvent;
    }

    @Override
    public app.graphql.F2.a.f.o a() {
      return new app.graphql.F2.a.f.o() {
        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          writer.a(fields[0], nonSmartpumpEvent != null ? new CreateNonSmartpumpEventMarshaller(nonSmartpumpEvent) : null);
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
        return ((this.nonSmartpumpEvent == null) ? (that.nonSmartpumpEvent == null) : this.nonSmartpumpEvent.equals(that.nonSmartpumpEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached once; the fields are final, so a racing recompute yields the same value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (nonSmartpumpEvent == null) ? 0 : nonSmartpumpEvent.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = TextHelpers.builder("Data{createNonSmartpumpEvent=").append(nonSmartpumpEvent).append("}").toString();
      }
      return stringCache;
    }

    public static final class CreateNonSmartpumpDataMapper implements app.graphql.F2.a.f.n {
      final CreateNonSmartpumpMutation.NonSmartpumpEvent.NonSmartpumpEventMapper mapper = new CreateNonSmartpumpMutation.NonSmartpumpEvent.NonSmartpumpEventMapper();

      @Override
      public Object a(app.graphql.F2.a.f.p reader) {
        final app.graphql.F2.a.f.m field = fields[0];
        FieldReader2 fieldReader = new FieldReader2(this);
        // Reads the nested result through FieldReader2, which is given this mapper.
        NonSmartpumpEvent event = (NonSmartpumpEvent) ((app.graphql.F2.a.j.s.d_2) reader).a(field, fieldReader);
        return new Data(event);
      }
    }
  }

  public static class NonSmartpumpEvent {
    /**
     * Index order is relied on by the mapper: 5 and 6 are required doubles, 7 is an optional
     * double, and 9 is an optional boolean.
     */
    static final app.graphql.F2.a.f.m[] fields = new app.graphql.F2.a.f.m[] {
      app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("activityType", "activityType", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("reminderId", "reminderId", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.b("leftQuantity", "leftQuantity", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.b("rightQuantity", "rightQuantity", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.b("duration", "duration", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("notes", "notes", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("isPreviousSession", "isPreviousSession", null, true, Collections.emptyList())
    };

    private volatile String jsonCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    final String typename;

    final String id;

    final FeedingType activityType;

    final String eventTime;

    final String reminderId;

    /**
     * Primitive doubles because the schema marks both quantities non-null; duration and
     * isPreviousSession are boxed because they may be absent.
     */
    final double leftQuantity;

    final double rightQuantity;

    final Double duration;

    final String notes;

    final Boolean isPreviousSession;

    public NonSmartpumpEvent(String typename, String id,
        FeedingType activityType, String eventTime, String reminderId,
        double leftQuantity, double rightQuantity, Double duration, String notes,
        Boolean isPreviousSession) {
      // The four non-null scalars are checked here; the remaining fields may be null.
      bolts.c_2.a((Object) typename, (Object) "__typename == null");
      this.typename = typename;
      bolts.c_2.a((Object) id, (Object) "id == null");
      this.id = id;
      bolts.c_2.a(activityType, "activityType == null");
      this.activityType = activityType;
      bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
      this.eventTime = eventTime;
      this.reminderId = reminderId;
      this.leftQuantity = leftQuantity;
      this.rightQuantity = rightQuantity;
      this.duration = duration;
      this.notes = notes;
      this.isPreviousSession = isPreviousSession;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NonSmartpumpEvent) {
        NonSmartpumpEvent that = (NonSmartpumpEvent) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId))
         && Double.doubleToLongBits(this.leftQuantity) == Double.doubleToLongBits(that.leftQuantity)
         && Double.doubleToLongBits(this.rightQuantity) == Double.doubleToLongBits(that.rightQuantity)
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.isPreviousSession == null) ? (that.isPreviousSession == null) : this.isPreviousSession.equals(that.isPreviousSession));
      }
      return false;
    }

    @Override
    public int hashCode() {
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
        h ^= (reminderId == null) ? 0 : reminderId.hashCode();
        h *= 1000003;
        // Double.hashCode folds the same bit pattern used in equals.
        h ^= Double.valueOf(leftQuantity).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(rightQuantity).hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= (isPreviousSession == null) ? 0 : isPreviousSession.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    @Override
    public String toString() {
      if (jsonCache == null) {
        jsonCache = TextHelpers.builder("CreateNonSmartpumpEvent{__typename=").append(typename)
          .append(", id=").append(id)
          .append(", activityType=").append(activityType)
          .append(", eventTime=").append(eventTime)
          .append(", reminderId=").append(reminderId)
          .append(", leftQuantity=").append(leftQuantity)
          .append(", rightQuantity=").append(rightQuantity)
          .append(", duration=").append(duration)
          .append(", notes=").append(notes)
          .append(", isPreviousSession=").append(isPreviousSession)
          .append("}").toString();
      }
      return jsonCache;
    }

    public static final class NonSmartpumpEventMapper implements app.graphql.F2.a.f.n<NonSmartpumpEvent> {
      @Override
      public CreateNonSmartpumpMutation.NonSmartpumpEvent a(app.graphql.F2.a.f.p reader) {
        final String __typename = ((app.graphql.F2.a.j.s.d_2) reader).d(fields[0]);
        final String id = (String) ((app.graphql.F2.a.j.s.d_2) reader).a((app.graphql.F2.a.f.m.c_2) fields[1]);
        final String activityTypeName = ((app.graphql.F2.a.j.s.d_2) reader).d(fields[2]);
        // A missing name gives null, which the constructor then rejects; a name with no matching
        // FeedingType constant throws IllegalArgumentException from valueOf.
        final FeedingType activityType = activityTypeName != null ? FeedingType.valueOf(activityTypeName) : null;
        final String eventTime = (String) ((app.graphql.F2.a.j.s.d_2) reader).a((app.graphql.F2.a.f.m.c_2) fields[3]);
        final String reminderId = ((app.graphql.F2.a.j.s.d_2) reader).d(fields[4]);
        // Unboxed into primitive doubles; a null from the reader here would throw a
        // NullPointerException.
        final double leftQuantity = ((app.graphql.F2.a.j.s.d_2) reader).b(fields[5]);
        final double rightQuantity = ((app.graphql.F2.a.j.s.d_2) reader).b(fields[6]);
        final Double duration = ((app.graphql.F2.a.j.s.d_2) reader).b(fields[7]);
        final String notes = ((app.graphql.F2.a.j.s.d_2) reader).d(fields[8]);
        final Boolean isPreviousSession = ((app.graphql.F2.a.j.s.d_2) reader).a(fields[9]);
        return new CreateNonSmartpumpMutation.NonSmartpumpEvent(__typename, id, activityType, eventTime, reminderId, leftQuantity, rightQuantity, duration, notes, isPreviousSession);
      }
    }
  }
}
