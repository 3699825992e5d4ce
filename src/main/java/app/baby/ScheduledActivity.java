/*
 * Describes a scheduled activity for Apollo. ScheduledActivityBuilder gathers the values, and
 * build() requires id, activityType and the three date and time strings. marshaller() then writes
 * id, the optional babyId, activityType, the recurring flag, the dates, an optional list of
 * Weekday values and an optional note, in that order. Weekdays are sent as their name() strings,
 * one list item per element.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.List;

public final class ScheduledActivity implements InputType {
  private final String id;

  private final Input<String> babyId;

  private final FeedingType activityType;

  /**
   * Primitive, so recurring is always written; a builder that never calls setRecurring sends
   * false.
   */
  private final boolean recurring;

  private final String startDate;

  private final String endDate;

  private final String eventTime;

  /**
   * Optional list: absent omits setDays, a defined null hands null to writeList, and a defined
   * list is written element by element.
   */
  private final Input<List<Weekday>> setDays;

  private final Input<String> note;

  ScheduledActivity(String id, Input<String> babyId, FeedingType activityType, boolean recurring,
      String startDate, String endDate, String eventTime, Input<List<Weekday>> setDays,
      Input<String> note) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.recurring = recurring;
    this.startDate = startDate;
    this.endDate = endDate;
    this.eventTime = eventTime;
    this.setDays = setDays;
    this.note = note;
  }

  public static ScheduledActivityBuilder builder() {
    return new ScheduledActivityBuilder();
  }

  public String getStartDate() {
    return this.startDate;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        if (babyId.defined) {
          writer.writeString("babyId", (String) babyId.value);
        }
        writer.writeString("activityType", activityType.name());
        writer.writeBoolean("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        if (setDays.defined) {
          // A ListWriter is created only when the list is non-null, because its write method
          // iterates setDays.value; a defined null passes null to writeList instead.
          writer.writeList("setDays", setDays.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each Weekday becomes one string item, in list order. For example, a two-day list
              // calls writeString twice, and an empty list calls it zero times.
              for (Weekday day : setDays.value) {
                listItemWriter.writeString(day.name());
              }
            }
          } : null);
        }
        if (note.defined) {
          writer.writeString("note", (String) note.value);
        }
      }
    };
  }

  public FeedingType getActivityType() {
    return this.activityType;
  }

  public String getBabyId() {
    return this.babyId.value;
  }

  public String getEndDate() {
    return this.endDate;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public String getNote() {
    return this.note.value;
  }

  public boolean isRecurring() {
    return this.recurring;
  }

  /**
   * Returns the list held by the Input, or null when setDays is absent or was set to null.
   */
  public List<Weekday> getSetDays() {
    return this.setDays.value;
  }

  public static final class ScheduledActivityBuilder {
    private String id;

    private FeedingType activityType;

    /**
     * Defaults to false when setRecurring is never called, and build() forwards that value
     * unchecked.
     */
    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    /**
     * The three optional fields start absent. Their setters use Input.fromNullable, so even a null
     * argument makes the field defined and written as null.
     */
    private Input<String> babyId = Input.absent();

    private Input<List<Weekday>> setDays = Input.absent();

    private Input<String> note = Input.absent();

    ScheduledActivityBuilder() {
    }

    public ScheduledActivityBuilder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
      return this;
    }

    public ScheduledActivityBuilder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public ScheduledActivityBuilder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public ScheduledActivityBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public ScheduledActivityBuilder setNote(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public ScheduledActivityBuilder setSetDays(List<Weekday> setDays) {
      this.setDays = Input.fromNullable(setDays);
      return this;
    }

    public ScheduledActivityBuilder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public ScheduledActivityBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public ScheduledActivityBuilder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /** The reminder screen's name for {@link #setNote(String)}. */
    public ScheduledActivityBuilder setNotes(String notes) {
      return setNote(notes);
    }

    /**
     * startDate, endDate and eventTime are all passed to Utils.checkNotNull. babyId, setDays and note may stay
     * absent.
     */
    public ScheduledActivity build() {
      // The first null in the order id, activityType, startDate, endDate, eventTime throws
      // NullPointerException with that field's message. For example, setting everything except
      // endDate fails with "endDate == null".
      Utils.checkNotNull((Object) id, (Object) "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) startDate, (Object) "startDate == null");
      Utils.checkNotNull((Object) endDate, (Object) "endDate == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new ScheduledActivity(id,
          babyId,
          activityType,
          recurring,
          startDate,
          endDate,
          eventTime,
          setDays,
          note);
    }
  }

  /** Apollo-style accessor for {@link #getId()}. */
  public String id() {
    return getId();
  }

  /** Apollo-style accessor for {@link #getStartDate()}. */
  public String startDate() {
    return getStartDate();
  }

  /** Apollo-style accessor for {@link #getEndDate()}. */
  public String endDate() {
    return getEndDate();
  }

  /** Apollo-style accessor for {@link #getEventTime()}. */
  public String eventTime() {
    return getEventTime();
  }
}
