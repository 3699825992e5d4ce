package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;

/**
 * GraphQL input for a volume-based event. Unlike FeedingEvent, it also carries babyId and requires
 * it.
 */
public final class VolumeEvent implements MarshallableInput {
  private final String eventId;
  private final String babyId;

  private final FeedingType activityType;
  private final String eventTime;
  private final InputValue<String> reminderId;
  private final InputValue<Double> volume;
  private final InputValue<String> notes;
  VolumeEvent(String eventId, String babyId, FeedingType activityType, String eventTime,
      InputValue<String> reminderId, InputValue<Double> volume, InputValue<String> notes) {
    this.eventId = eventId;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.volume = volume;
    this.notes = notes;
  }

  /**
   * Null when the volume is unset or set to null; the marshaller is the only place that tells
   * these cases apart.
   */
  public Double getVolume() {
    return this.volume.value;
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        // The required fields are written unconditionally in this fixed order, before any optional
        // field.
        writer.writeString("id", eventId);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        // An explicit null volume is still sent when defined, which differs from leaving the
        // volume unset.
        if (volume.defined) {
          writer.writeDouble("volume", volume.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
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

  public String getEventTime() {
    return eventTime;
  }

  public String getEventId() {
    return eventId;
  }

  public String getNotes() {
    return notes.value;
  }

  public String getReminderId() {
    return reminderId.value;
  }

  public static final class Builder {
    private String eventId;

    private String babyId;

    private FeedingType activityType;

    private String eventTime;

    /**
     * No setter exists for reminderId, so it is never marshalled from this builder.
     */
    private InputValue<String> reminderId = InputValue.absent();

    private InputValue<Double> volume = InputValue.absent();

    private InputValue<String> notes = InputValue.absent();

    Builder() {
    }

    public Builder setVolume(Double volume) {
      this.volume = InputValue.fromNullable(volume);
      return this;
    }

    public Builder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public Builder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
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

    public Builder setNotes(String notes) {
      this.notes = InputValue.fromNullable(notes);
      return this;
    }

    /**
     * Rejects a missing id, babyId, activityType or eventTime. The activity type is not checked
     * against FeedingType for a matching kind.
     */
    public VolumeEvent build() {
      bolts.c_2.a((Object) eventId, (Object) "id == null");
      bolts.c_2.a((Object) babyId, (Object) "babyId == null");
      bolts.c_2.a(activityType, "activityType == null");
      bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new VolumeEvent(eventId, babyId, activityType, eventTime, reminderId, volume, notes);
    }
  }
}
