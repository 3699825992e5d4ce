package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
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
import java.util.List;
import java.util.Map;

/**
 * The recurring-reminders query for one baby: its id, document, variables and the mappers that
 * turn the response into Reminder objects.
 */
public final class GetBabyRemindersQuery2 implements j_2 {
  public static final String OPERATION_ID = "37efe0ed4f30f35a15b10567ea1be733d36e090a97b6e64a99e2ef1b7755be6b";

  public static final String QUERY_DOCUMENT = "query getBabyRecurringReminders($babyId: ID!) {\n"
      + "  getBabyRecurringReminders(babyId: $babyId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    activityType\n"
      + "    recurring\n"
      + "    setDays\n"
      + "    eventTime\n"
      + "    startDate\n"
      + "    endDate\n"
      + "    note\n"
      + "  }\n"
      + "}";

  private static final i_2 OPERATION_NAME = new i_2() {
    @Override
    public String name() {
      return "getBabyRecurringReminders";
    }
  };

  private final QueryVariables variables;

  public GetBabyRemindersQuery2(String babyId) {
    // babyId is required; the builder repeats this check so a missing id fails before the query is
    // built.
    bolts.c_2.a(babyId, "babyId == null");
    variables = new QueryVariables(babyId);
  }

  public static QueryBuilder builder() {
    return new QueryBuilder();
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

  @Override public n<QueryData> b() {
    return new QueryData.QueryDataMapper();
  }

  /**
   * Narrows the generic response data to QueryData; any other h_2.a type fails with a
   * ClassCastException.
   */
  @Override public Object a(h_2.a data) {
    return (QueryData) data;
  }

  @Override public i_2 name() {
    return OPERATION_NAME;
  }

  public static class Reminder {
    /**
     * Field order matters: ReminderMapper reads by index and the toString, equals and hashCode
     * methods follow the same sequence, so a reorder here must be matched everywhere.
     */
    static final m[] FIELDS = new m[] {
      m.f("__typename", "__typename", null, false, Collections.emptyList()),
      m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      m.f("activityType", "activityType", null, true, Collections.emptyList()),
      m.a("recurring", "recurring", null, true, Collections.emptyList()),
      m.d("setDays", "setDays", null, true, Collections.emptyList()),
      m.f("eventTime", "eventTime", null, true, Collections.emptyList()),
      m.a("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      m.f("endDate", "endDate", null, false, Collections.emptyList()),
      m.f("note", "note", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final FeedingType activityType;

    final Boolean recurring;

    final List<Weekday> setDays;

    final String eventTime;

    final String startDate;

    final String endDate;

    final String note;

    /**
     * The toString and hash caches rely on every field being final; a benign race may compute them
     * twice, but both results are equal.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Reminder(String typename, String id, FeedingType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime, String startDate, String endDate,
        String note) {
      // typename, id, startDate and endDate are mandatory; the other fields may be null and are
      // compared null-safely below.
      bolts.c_2.a(typename, "__typename == null");
      this.typename = typename;
      bolts.c_2.a(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      bolts.c_2.a(startDate, "startDate == null");
      this.startDate = startDate;
      bolts.c_2.a(endDate, "endDate == null");
      this.endDate = endDate;
      this.note = note;
    }

    public FeedingType activityType() {
      return this.activityType;
    }

    public Boolean recurring() {
      return this.recurring;
    }

    public String eventTime() {
      return this.eventTime;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    @Override
    public String toString() {
      // The text is built once on first call and reused; it includes note and every other field
      // value.
      if (cachedToString == null) {
        cachedToString = "GetBabyRecurringReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "recurring=" + recurring + ", "
          + "setDays=" + setDays + ", "
          + "eventTime=" + eventTime + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "note=" + note
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reminder) {
        Reminder that = (Reminder) o;
        // The nullable fields compare equal when both sides are null; the required fields are
        // dereferenced directly because the constructor rejects null for them.
        return (this.typename.equals(that.typename))
         && (this.id.equals(that.id))
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
         && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
         && (this.startDate.equals(that.startDate))
         && (this.endDate.equals(that.endDate))
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is a multiply-xor over all nine fields with 1000003, starting from 1; a null
      // field contributes 0, so a reminder with only the required fields set still hashes
      // deterministically.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (activityType == null) ? 0 : activityType.hashCode();
        h *= 1000003;
        h ^= (recurring == null) ? 0 : recurring.hashCode();
        h *= 1000003;
        h ^= (setDays == null) ? 0 : setDays.hashCode();
        h *= 1000003;
        h ^= (eventTime == null) ? 0 : eventTime.hashCode();
        h *= 1000003;
        h ^= startDate.hashCode();
        h *= 1000003;
        h ^= endDate.hashCode();
        h *= 1000003;
        h ^= (note == null) ? 0 : note.hashCode();
        // cachedHashCode is written before the flag so a thread that sees hashCodeComputed true
        // also sees the stored value.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class ReminderMapper implements n<Reminder> {
      @Override
      public Reminder a(p reader) {
        final app.graphql.F2.a.j.s.d_2 responseReader = (app.graphql.F2.a.j.s.d_2) reader;
        final String __typename = responseReader.d(FIELDS[0]);
        final String id = (String) responseReader.a((m.c_2) FIELDS[1]);
        // activityType arrives as a string and is turned into FeedingType below; an unknown name
        // makes valueOf throw.
        final String activityType = responseReader.d(FIELDS[2]);
        final Boolean recurring = responseReader.a(FIELDS[3]);
        // Each list entry is mapped with Weekday.valueOf, so an unrecognised day name aborts the
        // whole reminder.
        final List<Weekday> setDays = responseReader.a(FIELDS[4], new p.c_2() {
          @Override
          public Object a(p.b item) {
            return Weekday.valueOf(item.readString());
          }
        });
        final String eventTime = responseReader.d(FIELDS[5]);
        // startDate is read as an AWSDATE custom scalar, unlike endDate, which is read as a plain
        // string.
        final String startDate = (String) responseReader.a((m.c_2) FIELDS[6]);
        final String endDate = responseReader.d(FIELDS[7]);
        final String note = responseReader.d(FIELDS[8]);
        // A null activityType stays null instead of being passed to valueOf.
        return new Reminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note);
      }
    }
  }

  /**
   * Top-level response holding the reminder list; the list itself may be null.
   */
  public static class QueryData implements h_2.a {
    static final m[] FIELDS;

    static {
      // The "babyId" argument is bound to the operation variable of the same name
      f_2 babyIdVariable = new f_2<>(2);
      // These two entries form the variable reference that the request uses for the babyId
      // argument.
      babyIdVariable.a("kind", "Variable");
      babyIdVariable.a("variableName", "babyId");
      f_2 arguments = new f_2<>(1);
      arguments.a("babyId", babyIdVariable.a());
      FIELDS = new m[] {
        m.d("getBabyRecurringReminders", "getBabyRecurringReminders", arguments.a(), true, Collections.emptyList())
      };
    }

    final List<Reminder> reminders;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public QueryData(List<Reminder> reminders) {
      this.reminders = reminders;
    }

    @Override
    public o a() {
      return new o() {
        @Override
        public void a(q writer) {
          // Each reminder is written through its own marshaller, one list item at a time.
          writer.a(FIELDS[0], reminders, new q.b() {
            @Override
            public void a(Object item, q.a listItemWriter) {
              listItemWriter.a(new RecurringReminderMarshaller((Reminder) item));
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "getBabyRecurringReminders=" + reminders
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof QueryData) {
        QueryData that = (QueryData) o;
        return (this.reminders == null) ? (that.reminders == null) : this.reminders.equals(that.reminders);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (reminders == null) ? 0 : reminders.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class QueryDataMapper implements n {
      final Reminder.ReminderMapper reminderMapper = new Reminder.ReminderMapper();

      @Override
      public Object a(p reader) {
        // Each list item is read through ReminderListReader, which uses this mapper's
        // reminderMapper.
        final List<Reminder> reminders = ((app.graphql.F2.a.j.s.d_2) reader).a(FIELDS[0], new ReminderListReader(this));
        return new QueryData(reminders);
      }
    }
  }

  /**
   * Builder that helps create a configured instance
   */
  public static final class QueryBuilder {
    private String babyId;

    QueryBuilder() {
    }

    public QueryBuilder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public GetBabyRemindersQuery2 build() {
      // The same null check as the constructor, so build() fails with the same message when
      // setBabyId was never called.
      bolts.c_2.a(babyId, "babyId == null");
      return new GetBabyRemindersQuery2(babyId);
    }
  }

  public static final class QueryVariables extends h_2.b {
    private final String babyId;

    /**
     * transient keeps the map out of Java serialization; insertion order is kept for the variable
     * map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    QueryVariables(String babyId) {
      this.babyId = babyId;
      {
        valueMap.put("babyId", babyId);
      }
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view; the map itself cannot be changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          // The id is written as a plain string variable under the name the query declares.
          writer.writeString("babyId", babyId);
        }
      };
    }
  }
}
