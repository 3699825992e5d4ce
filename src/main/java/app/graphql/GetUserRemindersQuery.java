package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
import java.util.Collections;
import java.util.List;

/**
 * Query with no variables that lists the user's reminders.
 */
public final class GetUserRemindersQuery implements app.graphql.F2.a.f.j_2 {
  private static final app.graphql.F2.a.f.i_2 OPERATION_NAME = new app.graphql.F2.a.f.i_2() {
    @Override
    public String name() {
      return "getUserReminders";
    }
  };

  /**
   * Shared empty-variables instance, since the query takes no arguments.
   */
  private final app.graphql.F2.a.f.h_2.b variables = app.graphql.F2.a.f.h_2.a_3;

  @Override
  public String a() {
    // Fixed operation identifier returned alongside the query text; it must be regenerated if the
    // text of c() changes.
    return "bc1164e3110a120462d5e1eaf318e1180b2a380231f971c45aca444c3a3aca3b";
  }

  @Override
  public String c() {
    // The selected fields must line up one-to-one with GetUserReminder.FIELDS, or the mapper reads
    // fields that were never requested.
    return "query getUserReminders {\n  getUserReminders {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n    babyId\n  }\n}";
  }

  @Override
  public Object a(app.graphql.F2.a.f.h_2.a data) {
    // The cast assumes the response was mapped by the mapper from b().
    return (GetUserRemindersData) data;
  }

  @Override
  public app.graphql.F2.a.f.h_2.b d() {
    return variables;
  }

  @Override
  public app.graphql.F2.a.f.n<GetUserRemindersData> b() {
    return new GetUserRemindersData.GetUserRemindersDataMapper();
  }

  @Override
  public app.graphql.F2.a.f.i_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }
  }

  /**
   * Response root; getUserReminders is nullable, so the list may be null rather than empty.
   */
  public static class GetUserRemindersData implements app.graphql.F2.a.f.h_2.a {
    static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[] {
      app.graphql.F2.a.f.m.d("getUserReminders", "getUserReminders", null, true, Collections.emptyList())
    };

    final List<GetUserReminder> getUserReminders;

    /**
     * toString and hashCode are cached on first use; this is only correct because every field is
     * final.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GetUserRemindersData(List<GetUserReminder> getUserReminders) {
      this.getUserReminders = getUserReminders;
    }

    @Override
    public app.graphql.F2.a.f.o a() {
      return new app.graphql.F2.a.f.o() {
        @Override
        public void a(app.graphql.F2.a.f.q writer) {
          writer.a(FIELDS[0], getUserReminders, new app.graphql.F2.a.f.q.b() {
            @Override
            public void a(Object item, app.graphql.F2.a.f.q.a listItemWriter) {
              listItemWriter.a(new UserReminderItemMarshaller((GetUserReminder) item));
            }
          });
        }
      };
    }

    /**
     * List of reminders
     */
    public List<GetUserReminder> getUserReminders() {
      return this.getUserReminders;
    }

    @Override
    public String toString() {
      // Two threads may both build the string; either result is equal, so the race is harmless.
      if (this.cachedToString == null) {
        this.cachedToString = "Data{"
          + "getUserReminders=" + getUserReminders
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserRemindersData) {
        GetUserRemindersData that = (GetUserRemindersData) o;
        return ((this.getUserReminders == null) ? (that.getUserReminders == null) : this.getUserReminders.equals(that.getUserReminders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set after cachedHashCode so a reader that sees it true also sees the stored
      // hash; moving it earlier could expose 0.
      if (!this.hashCodeComputed) {
        int h = 1;
        // Each field multiplies the running value by 1000003 and XORs in its hash; a null
        // contributes 0.
        h *= 1000003;
        h ^= (this.getUserReminders == null) ? 0 : this.getUserReminders.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class GetUserRemindersDataMapper implements app.graphql.F2.a.f.n<GetUserRemindersData> {
      final GetUserReminder.GetUserReminderMapper getUserReminderMapper = new GetUserReminder.GetUserReminderMapper();

      @Override
      public GetUserRemindersData a(app.graphql.F2.a.f.p responseReader) {
        final List<GetUserReminder> getUserReminders = responseReader.a(FIELDS[0], new UserReminderListReader(this));
        return new GetUserRemindersData(getUserReminders);
      }
    }
  }

  /**
   * A Reminder
   */
  public static class GetUserReminder {
    /**
     * The boolean argument is the nullable flag: __typename, id, startDate and endDate are marked
     * non-null and are also checked in the constructor.
     */
    static final app.graphql.F2.a.f.m[] FIELDS = new app.graphql.F2.a.f.m[] {
      app.graphql.F2.a.f.m.f("__typename", "__typename", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("activityType", "activityType", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("recurring", "recurring", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.d("setDays", "setDays", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("eventTime", "eventTime", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("endDate", "endDate", null, false, Collections.emptyList()),
      app.graphql.F2.a.f.m.f("note", "note", null, true, Collections.emptyList()),
      app.graphql.F2.a.f.m.a("babyId", "babyId", null, true, CustomType.ID, Collections.emptyList())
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

    final String babyId;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GetUserReminder(String typename, String id, FeedingType activityType, Boolean recurring,
        List<Weekday> setDays, String eventTime, String startDate, String endDate, String note,
        String babyId) {
      // A missing required field fails here with the given message instead of later in equals or
      // hashCode.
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
      this.babyId = babyId;
    }

    /**
     * Reminder ID
     */
    public String id() {
      return this.id;
    }

    /**
     * Reminder type
     */
    public FeedingType activityType() {
      return this.activityType;
    }

    /**
     * Repeat occurrence
     */
    public Boolean recurring() {
      return this.recurring;
    }

    /**
     * Reminder time of day
     */
    public String eventTime() {
      return this.eventTime;
    }

    /**
     * What day to begin active reminders
     */
    public String startDate() {
      return this.startDate;
    }

    /**
     * What day to stop active reminders
     */
    public String endDate() {
      return this.endDate;
    }

    /**
     * Freetext reminder updates for user
     */
    public String note() {
      return this.note;
    }

    public String babyId() {
      return this.babyId;
    }

    @Override
    public String toString() {
      if (this.cachedToString == null) {
        this.cachedToString = "GetUserReminder{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "activityType=" + activityType + ", "
          + "recurring=" + recurring + ", "
          + "setDays=" + setDays + ", "
          + "eventTime=" + eventTime + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "note=" + note + ", "
          + "babyId=" + babyId
          + "}";
      }
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetUserReminder) {
        GetUserReminder that = (GetUserReminder) o;
        // Required fields are compared directly, which relies on the constructor checks; nullable
        // fields treat two nulls as equal.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && ((this.activityType == null) ? (that.activityType == null) : this.activityType.equals(that.activityType))
         && ((this.recurring == null) ? (that.recurring == null) : this.recurring.equals(that.recurring))
         && ((this.setDays == null) ? (that.setDays == null) : this.setDays.equals(that.setDays))
         && ((this.eventTime == null) ? (that.eventTime == null) : this.eventTime.equals(that.eventTime))
         && this.startDate.equals(that.startDate)
         && this.endDate.equals(that.endDate)
         && ((this.note == null) ? (that.note == null) : this.note.equals(that.note))
         && ((this.babyId == null) ? (that.babyId == null) : this.babyId.equals(that.babyId));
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
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.activityType == null) ? 0 : this.activityType.hashCode();
        h *= 1000003;
        h ^= (this.recurring == null) ? 0 : this.recurring.hashCode();
        h *= 1000003;
        h ^= (this.setDays == null) ? 0 : this.setDays.hashCode();
        h *= 1000003;
        h ^= (this.eventTime == null) ? 0 : this.eventTime.hashCode();
        h *= 1000003;
        h ^= this.startDate.hashCode();
        h *= 1000003;
        h ^= this.endDate.hashCode();
        h *= 1000003;
        h ^= (this.note == null) ? 0 : this.note.hashCode();
        h *= 1000003;
        h ^= (this.babyId == null) ? 0 : this.babyId.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class GetUserReminderMapper implements app.graphql.F2.a.f.n<GetUserReminder> {
      @Override
      public GetUserReminder a(app.graphql.F2.a.f.p responseReader) {
        final String __typename = responseReader.d(FIELDS[0]);
        final String id = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[1]);
        final String activityType = responseReader.d(FIELDS[2]);
        final Boolean recurring = responseReader.a(FIELDS[3]);
        // Each weekday string must match a Weekday constant exactly; an unknown value makes
        // valueOf throw IllegalArgumentException.
        final List<Weekday> setDays = responseReader.a(FIELDS[4], new app.graphql.F2.a.f.p.c_2<Weekday>() {
          @Override
          public Weekday a(app.graphql.F2.a.f.p.b reader) {
            return Weekday.valueOf(reader.readString());
          }
        });
        final String eventTime = responseReader.d(FIELDS[5]);
        final String startDate = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[6]);
        final String endDate = responseReader.d(FIELDS[7]);
        final String note = responseReader.d(FIELDS[8]);
        final String babyId = (String) responseReader.a((app.graphql.F2.a.f.m.c_2) FIELDS[9]);
        // activityType is read as a string and converted here; null stays null, but an unknown
        // name throws.
        return new GetUserReminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note, babyId);
      }
    }
  }
}
