package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;

/**
 * GraphQL input for a breastfeeding session. Id, type and time are required; durations, side,
 * notes and the previous-session flag are optional.
 */
public final class BreastfeedEvent implements MarshallableInput {
  private final String eventId;

  private final FeedingType activityType;

  private final String eventTime;

  private final InputValue<String> reminderId;

  private final InputValue<Double> leftDuration;

  private final InputValue<Double> rightDuration;

  private final InputValue<String> notes;

  private final InputValue<Boolean> isPreviousSession;

  private final InputValue<BreastSide> startSide;

  BreastfeedEvent(String eventId, FeedingType activityType, String eventTime,
      InputValue<String> reminderId, InputValue<Double> leftDuration, InputValue<Double> rightDuration,
      InputValue<String> notes, InputValue<Boolean> isPreviousSession, InputValue<BreastSide> startSide) {
    this.eventId = eventId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.leftDuration = leftDuration;
    this.rightDuration = rightDuration;
    this.notes = notes;
    this.isPreviousSession = isPreviousSession;
    this.startSide = startSide;
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", eventId);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (leftDuration.defined) {
          // Each duration is written independently, so one side can be sent without the other.
          writer.writeDouble("leftDuration", leftDuration.value);
        }
        if (rightDuration.defined) {
          writer.writeDouble("rightDuration", rightDuration.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (isPreviousSession.defined) {
          // An explicit null Boolean is written when defined, separately from an omitted flag.
          writer.writeBoolean("isPreviousSession", isPreviousSession.value);
        }
        if (startSide.defined) {
          // A defined but null side is written as null, which avoids calling name() on null.
          writer.writeString("startSide", startSide.value != null ? startSide.value.name() : null);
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

  public String getEventTime() {
    return eventTime;
  }

  public String getEventId() {
    return eventId;
  }

  /**
   * Was it a previous session
   */
  public Boolean isPreviousSession() {
    // Boxed Boolean, so the result may be null when the flag was never set.
    return isPreviousSession.value;
  }

  /**
   * Left side duration
   */
  public Double getLeftDuration() {
    return leftDuration.value;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  /**
   * Right side duration
   */
  public Double getRightDuration() {
    return rightDuration.value;
  }

  /**
   * Which side selected first
   */
  public BreastSide getStartSide() {
    return startSide.value;
  }

  public static final class Builder {
    private String eventId;

    private FeedingType activityType;

    private String eventTime;

    /**
     * There is no setter for reminderId, so it stays absent and is never written by this builder.
     */
    private InputValue<String> reminderId = InputValue.absent();

    private InputValue<Double> leftDuration = InputValue.absent();

    private InputValue<Double> rightDuration = InputValue.absent();

    private InputValue<String> notes = InputValue.absent();

    private InputValue<Boolean> isPreviousSession = InputValue.absent();

    private InputValue<BreastSide> startSide = InputValue.absent();

    Builder() {
    }

    public Builder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public Builder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder setNotes(String notes) {
      this.notes = InputValue.fromNullable(notes);
      return this;
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    /**
     * Right side duration
     */
    public Builder setRightDuration(Double rightDuration) {
      this.rightDuration = InputValue.fromNullable(rightDuration);
      return this;
    }

    /**
     * Left side duration
     */
    public Builder setLeftDuration(Double leftDuration) {
      this.leftDuration = InputValue.fromNullable(leftDuration);
      return this;
    }

    /**
     * Was it a previous session
     */
    public Builder setPreviousSession(Boolean previousSession) {
      this.isPreviousSession = InputValue.fromNullable(previousSession);
      return this;
    }

    /**
     * Which side selected first
     */
    public Builder setStartSide(BreastSide startSide) {
      this.startSide = InputValue.fromNullable(startSide);
      return this;
    }

    /**
     * Only id, activityType and eventTime are checked, and non-negative durations are not
     * enforced.
     */
    public BreastfeedEvent build() {
      bolts.c_2.a((Object) eventId, (Object) "id == null");
      bolts.c_2.a(activityType, "activityType == null");
      bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new BreastfeedEvent(eventId, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide);
    }
  }
}
