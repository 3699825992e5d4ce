package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.VolumeEvent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that creates one bottle feed event from a VolumeEvent input.
 */
public final class CreateBottleFeedMutation implements app.graphql.F2.a.f.g_2 {
  private static final app.graphql.F2.a.f.i_2 operationName = new app.graphql.F2.a.f.i_2() {
    @Override
    public String name() {
      return "createBottleFeed";
    }
  };

  private final CreateBottleFeedVariables variables;

  /**
   * A null bottlefeed is accepted and sent as a null variable.
   */
  public CreateBottleFeedMutation(VolumeEvent bottlefeed) {
    variables = new CreateBottleFeedVariables(bottlefeed);
  }

  @Override
  public String a() {
    // Fixed operation identifier paired with the text of c(); both must change together.
    return "b559b9c72a2d4c96a92b9e1be438744dab4c8ed0427217a1c48d87b67496a716";
  }

  @Override
  public String c() {
    // The query aliases activityType as id, so the response key "id" holds the activity type, not
    // an event id.
    return "mutation createBottleFeed($bottlefeed: BottleFeedInput) {\n  createBottleFeedEvent(input: $bottlefeed) {\n    __typename\n    id: activityType\n    eventTime\n    volume\n    notes\n    reminderId\n  }\n}";
  }

  @Override
  public Object a(app.graphql.F2.a.f.h_2.a data) {
    return (CreateBottleFeedData) data;
  }

  @Override
  public app.graphql.F2.a.f.h_2.b d() {
    return variables;
  }

  @Override
  public app.graphql.F2.a.f.n<CreateBottleFeedData> b() {
    return new CreateBottleFeedData.CreateBottleFeedDataMapper();
  }

  @Override
  public app.graphql.F2.a.f.i_2 name() {
    return operationName;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Create a Bottle feeding event
   */
  public static final class Builder {
    private VolumeEvent bottlefeed;

    Builder() {
    }

    public Builder bottlefeed(VolumeEvent bottlefeed) {
      this.bottlefeed = bottlefeed;
      return this;
    }

    public CreateBottleFeedMutation build() {
      return new CreateBottleFeedMutation(bottlefeed);
    }
  }

  public static final class CreateBottleFeedVariables extends app.graphql.F2.a.f.h_2.b {
    private final VolumeEvent bottlefeed;

    /**
     * Insertion-ordered map of variable values; it is transient, so it is not carried through Java
     * serialization.
     */
    private final transient Map<String, Object> values = new LinkedHashMap<>();

    CreateBottleFeedVariables(VolumeEvent bottlefeed) {
      this.bottlefeed = bottlefeed;
      this.values.put("bottlefeed", bottlefeed);
    }

    @Override
    public app.graphql.F2.a.f.d_2 a() {
      return new app.graphql.F2.a.f.d_2() {
        @Override
        public void a(app.graphql.F2.a.f.e_2 writer) {
          // The input is written through its own marshaller from a(), or as null when absent.
          writer.a("bottlefeed", bottlefeed != null ? bottlefeed.a() : null);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so the variables cannot be changed after construction.
      return Collections.unmodifiableMap(values);
    }
  }

  public static class CreateBottleFeedData implements app.graphql.F2.a.f.h_2.a {
    static final app.graphql.F2.a.f.m[] FIELDS;

    static {
      // The "input" argument refers to the $bottlefeed variable
      app.graphql.F2.a.f.x.f_2 variableReference = new app.graphql.F2.a.f.x.f_2(2);
      variableReference.a("kind", "Variable");
      variableReference.a("variableName", "bottlefeed");
      app.graphql.F2.a.f.x.f_2 arguments = new app.graphql.F2.a.f.x.f_2(1);
      arguments.a("input", variableReference.a());
      FIELDS = new app.graphql.F2.a.f.m[] {
        app.graphql.F2.a.f.m.e("createBottleFeedEvent", "createBottleFeedEvent", arguments.a(), true, Collections.emptyList())
      };
    }

    final CreateBottleFeedEvent createBottleFeedEvent;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public CreateBottleFeedData(CreateBottleFeedEvent createBottleFeedEvent) {
      this.createBottleFeedEvent = createBottleFeedEvent;
    }

    @Override
    public app.graphql.F2.a.f.o a() {
      return new app.graphql.F2.a.f.o() {
        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          // A null event is written as null, matching the nullable field definition.
          writer.a(FIELDS[0], createBottleFeedEvent != null ? new CreateBottleFeedEventMarshaller(createBottleFeedEvent) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "createBottleFeedEvent=" + createBottleFeedEvent
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBottleFeedData) {
        CreateBottleFeedData that = (CreateBottleFeedData) o;
        return ((this.createBottleFeedEvent == null) ? (that.createBottleFeedEvent == null) : this.createBottleFeedEvent.equals(that.createBottleFeedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (this.createBottleFeedEvent == null) ? 0 : this.createBottleFeedEvent.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class CreateBottleFeedDataMapper implements app.graphql.F2.a.f.n<CreateBottleFeedData> {
      final CreateBottleFeedEvent.CreateBottleFeedEventMapper createBottleFeedEventMapper = new CreateBottleFeedEvent.CreateBottleFeedEventMapper();

      @Override
      public CreateBottleFeedData a(app.graphql.F2.a.f.p responseReader) {
        final CreateBottleFeedEvent createBottleFeedEvent = (CreateBottleFeedEvent) responseReader.a(FIELDS[0], new CreateBottleFeedEventReader(this));
        return new CreateBottleFeedData(createBottleFeedEvent);
      }
    }
  }

  /**
   * A Bottle feeding event
   */
  public static class CreateBottleFeedEvent {
    /**
     * Entry 1 has response name "id" but field name "activityType", mirroring the alias in the
     * query text; the mapper reads it by the response name.
     */
    static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[] {
      app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("id", "activityType", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("eventTime", "eventTime", null, false, CustomType.AWSDATETIME, Collections.emptyList()),
      app.graphql.F2.a.f.m.b("volume", "volume", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("notes", "notes", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("reminderId", "reminderId", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Event type
     */
    final FeedingType activityType;

    /**
     * Event time
     */
    final String eventTime;

    /**
     * Volume amount
     */
    final Double volume;

    /**
     * Freetext notes field
     */
    final String notes;

    final String reminderId;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public CreateBottleFeedEvent(String typename, FeedingType activityType, String eventTime,
        Double volume, String notes, String reminderId) {
      bolts.c_2.a(typename, "__typename == null");
      this.typename = typename;
      // The message names "id" because the response key for activityType is the alias id.
      bolts.c_2.a(activityType, "id == null");
      this.activityType = activityType;
      bolts.c_2.a(eventTime, "eventTime == null");
      this.eventTime = eventTime;
      this.volume = volume;
      this.notes = notes;
      this.reminderId = reminderId;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "CreateBottleFeedEvent{"
          + "__typename=" + typename + ", "
          + "id=" + activityType + ", "
          + "eventTime=" + eventTime + ", "
          + "volume=" + volume + ", "
          + "notes=" + notes + ", "
          + "reminderId=" + reminderId
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBottleFeedEvent) {
        CreateBottleFeedEvent that = (CreateBottleFeedEvent) o;
        // typename, activityType and eventTime are compared without null checks; the constructor
        // guarantees they are set.
        return this.typename.equals(that.typename)
         && this.activityType.equals(that.activityType)
         && this.eventTime.equals(that.eventTime)
         && ((this.volume == null) ? (that.volume == null) : this.volume.equals(that.volume))
         && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
         && ((this.reminderId == null) ? (that.reminderId == null) : this.reminderId.equals(that.reminderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.activityType.hashCode();
        h *= 1000003;
        h ^= this.eventTime.hashCode();
        h *= 1000003;
        h ^= (this.volume == null) ? 0 : this.volume.hashCode();
        h *= 1000003;
        h ^= (this.notes == null) ? 0 : this.notes.hashCode();
        h *= 1000003;
        h ^= (this.reminderId == null) ? 0 : this.reminderId.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class CreateBottleFeedEventMapper implements app.graphql.F2.a.f.n<CreateBottleFeedEvent> {
      @Override
      public CreateBottleFeedEvent a(app.graphql.F2.a.f.p responseReader) {
        final String __typename = responseReader.d(FIELDS[0]);
        // The aliased id value holds the activity type name; a null value reaches the constructor
        // and fails its check, and an unknown name throws.
        final String id = responseReader.d(FIELDS[1]);
        final String eventTime = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[2]);
        final Double volume = responseReader.b(FIELDS[3]);
        final String notes = responseReader.d(FIELDS[4]);
        final String reminderId = responseReader.d(FIELDS[5]);
        return new CreateBottleFeedEvent(__typename, id != null ? FeedingType.valueOf(id) : null, eventTime, volume, notes, reminderId);
      }
    }
  }
}
