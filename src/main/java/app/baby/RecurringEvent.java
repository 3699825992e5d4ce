/*
 * Describes a reminder with a date range and optional weekdays, as an Apollo GraphQL input object.
 * build() requires an id, a baby id, an activity type, a start date, an end date and an event
 * time, while the recurring flag is a plain boolean and setDays and note are Input wrappers.
 * marshaller() writes the seven required values every time, then setDays as a list of weekday
 * names and then note, each only when defined. Two builder aliases, setId and setNotes, let
 * callers use the reminder screen's names.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.List;

public final class RecurringEvent implements InputType {
  private final String eventId;

  private final String babyId;

  private final FeedingType activityType;

  /**
   * A primitive, so it is never absent: it is written on every marshal, as false unless
   * setRecurring(true) ran.
   */
  private final boolean recurring;

  private final String startDate;

  private final String endDate;

  private final String eventTime;

  /**
   * Optional list of Weekday values; each element is sent by its constant name.
   */
  private final Input<List<Weekday>> setDays;

  private final Input<String> note;

  RecurringEvent(String eventId, String babyId, FeedingType activityType, boolean recurring,
      String startDate, String endDate, String eventTime, Input<List<Weekday>> setDays,
      Input<String> note) {
    this.eventId = eventId;
    this.babyId = babyId;
    this.activityType = activityType;
    this.recurring = recurring;
    this.startDate = startDate;
    this.endDate = endDate;
    this.eventTime = eventTime;
    this.setDays = setDays;
    this.note = note;
  }

  public String getNote() {
    return this.note.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", eventId);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        writer.writeBoolean("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        if (setDays.defined) {
          // A defined list holding null is written as null; otherwise a ListWriter streams one
          // string per day, so [MON, THU] goes out as "MON", "THU" in list order.
          writer.writeList("setDays", setDays.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterates the stored list at write time, so the list must not hold a null Weekday
              // or name() throws.
              for (Weekday $item : setDays.value) {
                listItemWriter.writeString($item.name());
              }
            }
          } : null);
        }
        if (note.defined) {
          // The key is the singular "note", unlike "notes" in the other event inputs; setNotes
          // still stores here.
          writer.writeString("note", note.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public FeedingType getActivityType() {
    return activityType;
  }

  public String getBabyId() {
    return babyId;
  }

  public String getEndDate() {
    return endDate;
  }

  public String getEventTime() {
    return eventTime;
  }

  public String getEventId() {
    return eventId;
  }

  public boolean isRecurring() {
    return recurring;
  }

  /**
   * Returns null when no days are set, not an empty list.
   */
  public List<Weekday> getSetDays() {
    return setDays.value;
  }

  public String getStartDate() {
    return startDate;
  }

  public static final class Builder {
    private String eventId;

    private String babyId;

    private FeedingType activityType;

    /**
     * Defaults to false, the Java default, which build() cannot tell apart from an explicit false.
     */
    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    private Input<List<Weekday>> setDays = Input.absent();

    private Input<String> note = Input.absent();

    Builder() {
    }

    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public Builder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder setNote(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setRecurring(boolean recurring) {
      this.recurring = recurring;
      return this;
    }

    /** The reminder's id, as {@link #setEventId(String)}: it is sent as "id". */
    public Builder setId(String id) {
      // Same field as setEventId; whichever of the two runs last wins.
      return setEventId(id);
    }

    /** The reminder screen's name for {@link #setNote(String)}. */
    public Builder setNotes(String notes) {
      return setNote(notes);
    }

    /**
     * Checks six reference fields in order, id first; recurring needs no check and the two Inputs
     * may stay absent.
     */
    public RecurringEvent build() {
      Utils.checkNotNull((Object) eventId, (Object) "id == null");
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) startDate, (Object) "startDate == null");
      Utils.checkNotNull((Object) endDate, (Object) "endDate == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new RecurringEvent(eventId, babyId, activityType, recurring, startDate, endDate, eventTime, setDays, note);
    }
  }

  /** Apollo-style accessor: the reminder's id, sent as "id". */
  public String id() {
    // Reads eventId directly, the same field getEventId returns.
    return eventId;
  }

  /** Apollo-style accessor for {@link #getBabyId()}. */
  public String babyId() {
    return babyId;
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
