/*
 * Carries an event with a volume for one baby, as an Apollo GraphQL input object. build() requires
 * an id, a baby id, an activity type and an event time; reminderId, volume and notes start absent
 * and are written only when defined. Unlike FeedingEvent it names the baby in every request,
 * through the required babyId.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class VolumeEvent implements InputType {
  private final String eventId;
  /**
   * Required: build() rejects null, and marshal writes it on every call.
   */
  private final String babyId;

  private final FeedingType activityType;
  private final String eventTime;
  private final Input<String> reminderId;
  /**
   * Written with writeDouble when defined; no unit or range is applied here.
   */
  private final Input<Double> volume;
  private final Input<String> notes;
  VolumeEvent(String eventId, String babyId, FeedingType activityType, String eventTime,
      Input<String> reminderId, Input<Double> volume, Input<String> notes) {
    this.eventId = eventId;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.volume = volume;
    this.notes = notes;
  }

  public Double getVolume() {
    return this.volume.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The four required keys come first in a fixed order: id, babyId, activityType, eventTime.
        writer.writeString("id", eventId);
        writer.writeString("babyId", babyId);
        // Relies on build() having checked activityType; name() gives the constant's text, such as
        // "BOTTLEFEED".
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (volume.defined) {
          writer.writeDouble("volume", volume.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
      }
    };
  }

  /**
   * A new Builder per call, with the three optional fields absent.
   */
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

  /**
   * Returns null when notes were never set or were set to null.
   */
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

    private Input<String> reminderId = Input.absent();

    private Input<Double> volume = Input.absent();

    private Input<String> notes = Input.absent();

    Builder() {
    }

    /**
     * Wraps with fromNullable, so calling it replaces the absent default with a new Input.
     */
    public Builder setVolume(Double volume) {
      this.volume = Input.fromNullable(volume);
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
      this.notes = Input.fromNullable(notes);
      return this;
    }

    /**
     * Fails on the first null among id, babyId, activityType and eventTime, in that order, with
     * that field's message.
     */
    public VolumeEvent build() {
      Utils.checkNotNull((Object) eventId, (Object) "id == null");
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new VolumeEvent(eventId, babyId, activityType, eventTime, reminderId, volume, notes);
    }

    /** Apollo-style name for {@link #setBabyId(String)}. */
    public Builder babyId(String babyId) {
      // Forwards to setBabyId, so the two names set one field.
      return setBabyId(babyId);
    }
  }

  /** Apollo-style accessor for {@link #getBabyId()}. */
  public String babyId() {
    // Returns the field itself rather than calling getBabyId, with the same result.
    return babyId;
  }

  /** Apollo-style accessor for {@link #getEventId()}. */
  public String eventId() {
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

  /** Apollo-style accessor for {@link #getVolume()}. */
  public Double volume() {
    // Delegates to getVolume, so an unset volume gives null.
    return getVolume();
  }

  /** Apollo-style accessor for {@link #getNotes()}. */
  public String notes() {
    return getNotes();
  }
}
