/*
 * Carries one breastfeeding record as an Apollo GraphQL input object. Builder collects the values,
 * and build() refuses to run without an event id, an activity type and an event time; the six
 * other fields are Input wrappers that start absent. marshaller() always writes id, activityType
 * (as the enum constant's name) and eventTime, then adds reminderId, the two side durations,
 * notes, isPreviousSession and startSide, each only when it is defined. The getters and the
 * Apollo-style accessors read the same fields and return null for anything unset.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class BreastfeedEvent implements InputType {
  private final String eventId;

  private final FeedingType activityType;

  private final String eventTime;

  private final Input<String> reminderId;

  /**
   * Durations are Doubles written with writeDouble; nothing here converts them, so they go out in
   * whatever unit the caller used.
   */
  private final Input<Double> leftDuration;

  private final Input<Double> rightDuration;

  private final Input<String> notes;

  private final Input<Boolean> isPreviousSession;

  private final Input<BreastSide> startSide;

  BreastfeedEvent(String eventId, FeedingType activityType, String eventTime,
      Input<String> reminderId, Input<Double> leftDuration, Input<Double> rightDuration,
      Input<String> notes, Input<Boolean> isPreviousSession, Input<BreastSide> startSide) {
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", eventId);
        // build() has already rejected a null activityType, so name() turns BREASTFEED into the
        // string "BREASTFEED".
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        // A duration reaches the request only after its setter runs; 0.0 is sent as a real value,
        // unlike a side that was never set.
        if (leftDuration.defined) {
          writer.writeDouble("leftDuration", leftDuration.value);
        }
        if (rightDuration.defined) {
          writer.writeDouble("rightDuration", rightDuration.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (isPreviousSession.defined) {
          writer.writeBoolean("isPreviousSession", isPreviousSession.value);
        }
        if (startSide.defined) {
          // As with gender in BabyProfile, a defined side holding null is sent as null; otherwise
          // LEFT or RIGHT is sent by name.
          writer.writeString("startSide", startSide.value != null ? startSide.value.name() : null);
        }
      }
    };
  }

  /**
   * Starts a fresh Builder with every optional field absent.
   */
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
    // Returns the boxed flag, which is null when unset, so unboxing it into a boolean would throw
    // a NullPointerException.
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

  /**
   * Each setter overwrites its field and returns this so calls chain; a field set twice keeps the
   * last value, and build() can be called again to make another event.
   */
  public static final class Builder {
    private String eventId;

    private FeedingType activityType;

    private String eventTime;

    private Input<String> reminderId = Input.absent();

    private Input<Double> leftDuration = Input.absent();

    private Input<Double> rightDuration = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Boolean> isPreviousSession = Input.absent();

    private Input<BreastSide> startSide = Input.absent();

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
      this.notes = Input.fromNullable(notes);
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
      this.rightDuration = Input.fromNullable(rightDuration);
      return this;
    }

    /**
     * Left side duration
     */
    public Builder setLeftDuration(Double leftDuration) {
      this.leftDuration = Input.fromNullable(leftDuration);
      return this;
    }

    /**
     * Was it a previous session
     */
    public Builder setPreviousSession(Boolean previousSession) {
      this.isPreviousSession = Input.fromNullable(previousSession);
      return this;
    }

    /**
     * Which side selected first
     */
    public Builder setStartSide(BreastSide startSide) {
      this.startSide = Input.fromNullable(startSide);
      return this;
    }

    /**
     * Checks the three required fields in the order id, activityType, eventTime, so the first null
     * one names the failure; the Input fields pass through unchanged.
     */
    public BreastfeedEvent build() {
      Utils.checkNotNull((Object) eventId, (Object) "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new BreastfeedEvent(eventId, activityType, eventTime, reminderId, leftDuration, rightDuration, notes, isPreviousSession, startSide);
    }
  }

  /** Apollo-style accessor for {@link #getEventId()}. */
  public String eventId() {
    // These short accessors delegate to the getters, so both forms return the same value.
    return getEventId();
  }

  /** Apollo-style accessor for {@link #getActivityType()}. */
  public FeedingType activityType() {
    return getActivityType();
  }

  /** Apollo-style accessor for {@link #getEventTime()}. */
  public String eventTime() {
    return getEventTime();
  }

  /** Apollo-style accessor for {@link #getReminderId()}. */
  public String reminderId() {
    return getReminderId();
  }

  /** Apollo-style accessor for {@link #getLeftDuration()}. */
  public Double leftDuration() {
    return getLeftDuration();
  }

  /** Apollo-style accessor for {@link #getRightDuration()}. */
  public Double rightDuration() {
    return getRightDuration();
  }

  /** Apollo-style accessor for {@link #getNotes()}. */
  public String notes() {
    return getNotes();
  }

  /** Apollo-style accessor for {@link #getStartSide()}. */
  public BreastSide startSide() {
    return getStartSide();
  }
}
