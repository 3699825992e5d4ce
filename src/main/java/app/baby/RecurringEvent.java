package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;
import java.util.List;

/**
 * GraphQL input for a scheduled event. Every plain field is required; setDays and note are sent
 * only when defined.
 */
public final class RecurringEvent implements MarshallableInput {
  private final String eventId;

  private final String babyId;

  private final FeedingType activityType;

  private final boolean recurring;

  private final String startDate;

  private final String endDate;

  private final String eventTime;

  private final InputValue<List<Weekday>> setDays;

  private final InputValue<String> note;

  RecurringEvent(String eventId, String babyId, FeedingType activityType, boolean recurring,
      String startDate, String endDate, String eventTime, InputValue<List<Weekday>> setDays,
      InputValue<String> note) {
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
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", eventId);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        // A primitive boolean, so an unset recurring flag is sent as false and never omitted.
        writer.writeBoolean("recurring", recurring);
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        writer.writeString("eventTime", eventTime);
        if (setDays.defined) {
          // A null list is written as an explicit null. A non-null list is written item by item
          // from the same reference when the writer runs, so later changes to it are included.
          writer.writeList("setDays", setDays.value != null ? new InputWriter.ListWriter() {
            @Override
            public void write(InputWriter.ListItemWriter listItemWriter) {
              for (Weekday $item : setDays.value) {
                // A null element in the list would throw here, because name() is called on each
                // element.
                listItemWriter.writeString($item.name());
              }
            }
          } : null);
        }
        if (note.defined) {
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
   * Returns the list reference held by the event, not a copy.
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

    private boolean recurring;

    private String startDate;

    private String endDate;

    private String eventTime;

    /**
     * There is no setter for setDays, so this stays absent and the key is never written.
     */
    private InputValue<List<Weekday>> setDays = InputValue.absent();

    private InputValue<String> note = InputValue.absent();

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
      this.note = InputValue.fromNullable(note);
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

    /**
     * Checks six required fields but not recurring, whose default is false. The endDate is not
     * compared with the startDate.
     */
    public RecurringEvent build() {
      bolts.c_2.a((Object) eventId, (Object) "id == null");
      bolts.c_2.a((Object) babyId, (Object) "babyId == null");
      bolts.c_2.a(activityType, "activityType == null");
      bolts.c_2.a((Object) startDate, (Object) "startDate == null");
      bolts.c_2.a((Object) endDate, (Object) "endDate == null");
      bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new RecurringEvent(eventId, babyId, activityType, recurring, startDate, endDate, eventTime, setDays, note);
    }
  }
}
