/*
 * Defines the getUserReminders GraphQL query, which takes no variables and returns a list of
 * reminders, each mapped into an immutable GetUserReminder. The query supplies its fixed text and
 * operation id. On the reply, GetUserRemindersDataMapper reads the getUserReminders list, and
 * GetUserReminderMapper reads each reminder's ten fields, turning activityType into a FeedingType
 * and each setDays entry into a Weekday. GetUserRemindersData.marshaller() writes the list back
 * out with one DataMarshaller2 per item. Both data classes cache toString and hashCode on first
 * use, relying on their final fields.
 */
package app.graphql;

import app.baby.CustomType;
import app.baby.FeedingType;
import app.baby.Weekday;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

public final class GetUserRemindersQuery implements Query<GetUserRemindersQuery.GetUserRemindersData, GetUserRemindersQuery.GetUserRemindersData, Operation.Variables> {
  /**
   * A single static instance is kept because every query of this kind shares the same name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUserReminders";
    }
  };

  /**
   * Operation.EMPTY_VARIABLES is a shared constant, so all instances report the same empty
   * variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Fixed operation identifier returned alongside the query text; it must be regenerated if the
    // text of queryDocument() changes.
    return "bc1164e3110a120462d5e1eaf318e1180b2a380231f971c45aca444c3a3aca3b";
  }

  @Override
  public String queryDocument() {
    // The query selects every field that GetUserReminder.FIELDS declares, in the same order, so
    // the mapper's positional reads line up with the response.
    return "query getUserReminders {\n  getUserReminders {\n    __typename\n    id\n    activityType\n    recurring\n    setDays\n    eventTime\n    startDate\n    endDate\n    note\n    babyId\n  }\n}";
  }

  @Override
  public GetUserRemindersData wrapData(GetUserRemindersData data) {
    // The cast assumes the response was mapped by the mapper from responseFieldMapper().
    return (GetUserRemindersData) data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetUserRemindersData> responseFieldMapper() {
    return new GetUserRemindersData.GetUserRemindersDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetUserRemindersQuery build() {
      // The builder takes no arguments because the query has no variables; each build returns a
      // fresh instance.
      return new GetUserRemindersQuery();
    }
  }

  public static class GetUserRemindersData implements Operation.Data {
    /**
     * The list is declared optional (true), so a null getUserReminders is a valid state, and
     * equals, hashCode and toString all handle it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forList("getUserReminders", "getUserReminders", null, true, Collections.emptyList())
    };

    final List<GetUserReminder> getUserReminders;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GetUserRemindersData(List<GetUserReminder> getUserReminders) {
      this.getUserReminders = getUserReminders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList(FIELDS[0], getUserReminders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to GetUserReminder before it is marshalled, so the list may hold
              // only that type.
              listItemWriter.writeObject(new DataMarshaller2((GetUserReminder) item));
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
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // The hash is (1 * 1000003) ^ listHash; for a null list it is 1000003.
        h ^= (this.getUserReminders == null) ? 0 : this.getUserReminders.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
      return this.cachedHashCode;
    }

    public static final class GetUserRemindersDataMapper implements ResponseFieldMapper<GetUserRemindersData> {
      final GetUserReminder.GetUserReminderMapper getUserReminderMapper = new GetUserReminder.GetUserReminderMapper();

      @Override
      public GetUserRemindersData map(ResponseReader responseReader) {
        // Items are read through a CreateBreastFeedEventResponseMapper that is given this mapper.
        // The resulting list becomes the data's only field.
        final List<GetUserReminder> getUserReminders = responseReader.readList(FIELDS[0], new CreateBreastFeedEventResponseMapper(this));
        return new GetUserRemindersData(getUserReminders);
      }
    }

    /** Apollo-style accessor for {@link #getUserReminders()}. */
    public List<GetUserReminder> userReminders() {
      return getUserReminders();
    }
  }

  /**
   * A Reminder
   */
  public static class GetUserReminder {
    /**
     * Positions 0 to 9 must match the reads in GetUserReminderMapper. __typename, id, startDate
     * and endDate are required (false). startDate uses the AWSDATE custom type, while endDate is a
     * plain string.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("activityType", "activityType", null, true, Collections.emptyList()),
      ResponseField.forBoolean("recurring", "recurring", null, true, Collections.emptyList()),
      ResponseField.forList("setDays", "setDays", null, true, Collections.emptyList()),
      ResponseField.forString("eventTime", "eventTime", null, true, Collections.emptyList()),
      ResponseField.forCustomType("startDate", "startDate", null, false, CustomType.AWSDATE, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, false, Collections.emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.emptyList()),
      ResponseField.forCustomType("babyId", "babyId", null, true, CustomType.ID, Collections.emptyList())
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
      // The four required fields are null-checked here; every other field may be null.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(id, "id == null");
      this.id = id;
      this.activityType = activityType;
      this.recurring = recurring;
      this.setDays = setDays;
      this.eventTime = eventTime;
      Utils.checkNotNull(startDate, "startDate == null");
      this.startDate = startDate;
      Utils.checkNotNull(endDate, "endDate == null");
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
        // Required fields are compared with equals directly, and optional fields treat two nulls
        // as equal. setDays is compared as a List, so the order of the days matters.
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
        // Ten rounds of h = h * 1000003 ^ fieldHash run in field order, using 0 for a null
        // optional field. The int wraps on overflow.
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

    public static final class GetUserReminderMapper implements ResponseFieldMapper<GetUserReminder> {
      @Override
      public GetUserReminder map(ResponseReader responseReader) {
        final String __typename = responseReader.readString(FIELDS[0]);
        // id and babyId are read through the custom ID type and cast to String, so the registered
        // adapter must yield a String.
        final String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String activityType = responseReader.readString(FIELDS[2]);
        final Boolean recurring = responseReader.readBoolean(FIELDS[3]);
        final List<Weekday> setDays = responseReader.readList(FIELDS[4], new ResponseReader.ListReader<Weekday>() {
          @Override
          public Weekday read(ResponseReader.ListItemReader reader) {
            // Weekday.valueOf throws IllegalArgumentException for an unknown name and
            // NullPointerException for a null entry.
            return Weekday.valueOf(reader.readString());
          }
        });
        final String eventTime = responseReader.readString(FIELDS[5]);
        // startDate is read through the AWSDATE custom type, while endDate just below is read as a
        // plain string.
        final String startDate = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[6]);
        final String endDate = responseReader.readString(FIELDS[7]);
        final String note = responseReader.readString(FIELDS[8]);
        final String babyId = (String) responseReader.readCustomType((ResponseField.CustomTypeField) FIELDS[9]);
        // A missing activityType stays null and never reaches valueOf; an unknown name throws
        // IllegalArgumentException.
        return new GetUserReminder(__typename, id, activityType != null ? FeedingType.valueOf(activityType) : null, recurring, setDays, eventTime, startDate, endDate, note, babyId);
      }
    }

    /** Bean-style accessor for {@link #activityType()}. */
    public FeedingType getActivityType() {
      return activityType;
    }

    /** Bean-style accessor for {@link #recurring()}. */
    public Boolean getRecurring() {
      return recurring;
    }

    /** Bean-style accessor for {@link #eventTime()}. */
    public String getEventTime() {
      return eventTime;
    }

    /** Bean-style accessor for {@link #startDate()}. */
    public String getStartDate() {
      return startDate;
    }

    /** Bean-style accessor for {@link #endDate()}. */
    public String getEndDate() {
      return endDate;
    }

    /** Bean-style accessor for {@link #babyId()}. */
    public String getBabyId() {
      return babyId;
    }
  }
}
