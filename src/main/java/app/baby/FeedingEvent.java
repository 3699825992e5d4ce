/*
 * Carries one feeding or intake record, with a volume and four container counts, as an Apollo
 * GraphQL input object. Builder requires an event id, an activity type and an event time; volume,
 * reminderId, notes and the four counts start absent. Two sets of builder names reach the same
 * fields: the set-prefixed setters and the aliases near the end, which only forward to them.
 * marshaller() writes the three required values, then each optional one whose Input is defined,
 * sending counts through writeInt and the volume through writeDouble.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class FeedingEvent implements InputType {
  private final String eventId;

  private final FeedingType activityType;

  private final String eventTime;

  /**
   * Total volume as a Double; nothing here derives it from the counts, so it is whatever the
   * caller passes.
   */
  private final Input<Double> volume;

  private final Input<String> reminderId;

  private final Input<String> notes;

  /**
   * Integer counts have no range check: zero or a negative number is written as given.
   */
  private final Input<Integer> glassCount;

  private final Input<Integer> bottleCount;

  private final Input<Integer> sodaWaterCount;

  private final Input<Integer> bottle1ltCount;

  FeedingEvent(String eventId, FeedingType activityType, String eventTime, Input<Double> volume,
      Input<String> reminderId, Input<String> notes, Input<Integer> glassCount,
      Input<Integer> bottleCount, Input<Integer> sodaWaterCount, Input<Integer> bottle1ltCount) {
    this.eventId = eventId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.volume = volume;
    this.reminderId = reminderId;
    this.notes = notes;
    this.glassCount = glassCount;
    this.bottleCount = bottleCount;
    this.sodaWaterCount = sodaWaterCount;
    this.bottle1ltCount = bottle1ltCount;
  }

  /**
   * Returns null when the volume was never set or was set to null.
   */
  public Double getVolume() {
    return this.volume.value;
  }

  /**
   * A new marshaller is made per call and reads only final fields, so marshalling the same event
   * twice gives the same output.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The event id goes out under "id", matching BreastfeedEvent and VolumeEvent.
        writer.writeString("id", eventId);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // Only defined Inputs reach the writer, so a record that set just two counts sends those
        // two count keys and no others.
        if (volume.defined) {
          writer.writeDouble("volume", volume.value);
        }
        if (reminderId.defined) {
          writer.writeString("reminderId", reminderId.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (glassCount.defined) {
          writer.writeInt("glassCount", glassCount.value);
        }
        if (bottleCount.defined) {
          writer.writeInt("bottleCount", bottleCount.value);
        }
        if (sodaWaterCount.defined) {
          writer.writeInt("sodaWaterCount", sodaWaterCount.value);
        }
        if (bottle1ltCount.defined) {
          writer.writeInt("bottle1ltCount", bottle1ltCount.value);
        }
      }
    };
  }

  /**
   * Each call gives a new Builder with all optional fields absent and the required ones null.
   */
  public static Builder builder() {
    return new Builder();
  }

  public FeedingType getActivityType() {
    return activityType;
  }

  /**
   * Returns null when the count was never set; callers adding counts must handle that before
   * unboxing.
   */
  public Integer getBottle1ltCount() {
    return bottle1ltCount.value;
  }

  public Integer getBottleCount() {
    return bottleCount.value;
  }

  public String getEventTime() {
    return eventTime;
  }

  public Integer getGlassCount() {
    return glassCount.value;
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

  public Integer getSodaWaterCount() {
    return sodaWaterCount.value;
  }

  /**
   * Setters overwrite their field and return this for chaining; calling one twice keeps the last
   * value.
   */
  public static final class Builder {
    private String eventId;

    private FeedingType activityType;

    private String eventTime;

    /**
     * Absent until setVolume or totalIntake runs.
     */
    private Input<Double> volume = Input.absent();

    private Input<String> reminderId = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Integer> glassCount = Input.absent();

    private Input<Integer> bottleCount = Input.absent();

    private Input<Integer> sodaWaterCount = Input.absent();

    private Input<Integer> bottle1ltCount = Input.absent();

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

    public Builder setGlassCount(Integer glassCount) {
      // A null argument is wrapped by fromNullable instead of being ignored; whether it then
      // counts as defined is decided by Input.
      this.glassCount = Input.fromNullable(glassCount);
      return this;
    }

    public Builder setSodaWaterCount(Integer sodaWaterCount) {
      this.sodaWaterCount = Input.fromNullable(sodaWaterCount);
      return this;
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setBottleCount(Integer bottleCount) {
      this.bottleCount = Input.fromNullable(bottleCount);
      return this;
    }

    public Builder setVolume(Double volume) {
      this.volume = Input.fromNullable(volume);
      return this;
    }

    public Builder setBottle1ltCount(Integer bottle1ltCount) {
      this.bottle1ltCount = Input.fromNullable(bottle1ltCount);
      return this;
    }

    /**
     * Checks id, activityType and eventTime in that order; the seven optional Inputs pass through
     * as they are.
     */
    public FeedingEvent build() {
      Utils.checkNotNull((Object) eventId, (Object) "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new FeedingEvent(eventId, activityType, eventTime, volume, reminderId, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
    }

    /*
     * The names the water-intake screen (WaterActionClickListener) builds the input with. It
     * numbers the containers first (1-liter bottles), second (bottles), third (glasses) and
     * fourth (soda cans), and sends the total as totalIntake.
     */

    public Builder type(FeedingType activityType) {
      // Forwards to setActivityType; each alias below returns the same builder, so the two naming
      // styles mix freely in one chain.
      return setActivityType(activityType);
    }

    public Builder id(String eventId) {
      return setEventId(eventId);
    }

    public Builder eventTime(String eventTime) {
      return setEventTime(eventTime);
    }

    /**
     * Chain example: firstGlassCount(2).secondGlassCount(1) fills bottle1ltCount with 2 and
     * bottleCount with 1, and marshal writes those under their own keys.
     */
    public Builder firstGlassCount(Integer bottle1ltCount) {
      return setBottle1ltCount(bottle1ltCount);
    }

    public Builder secondGlassCount(Integer bottleCount) {
      return setBottleCount(bottleCount);
    }

    public Builder thirdGlassCount(Integer glassCount) {
      return setGlassCount(glassCount);
    }

    public Builder fourthGlassCount(Integer sodaWaterCount) {
      return setSodaWaterCount(sodaWaterCount);
    }

    public Builder totalIntake(Double volume) {
      // Stored as volume and written under "volume"; it is not checked against the counts.
      return setVolume(volume);
    }
  }

  /** Apollo-style accessor for {@link #getEventId()}. */
  public String eventId() {
    // The short accessors delegate to the getters and return null for unset optionals.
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
    return getVolume();
  }

  /** Apollo-style accessor for {@link #getNotes()}. */
  public String notes() {
    return getNotes();
  }

  /** Apollo-style accessor for {@link #getGlassCount()}. */
  public Integer glassCount() {
    return getGlassCount();
  }

  /** Apollo-style accessor for {@link #getBottleCount()}. */
  public Integer bottleCount() {
    return getBottleCount();
  }

  /** Apollo-style accessor for {@link #getSodaWaterCount()}. */
  public Integer sodaWaterCount() {
    return getSodaWaterCount();
  }

  /** Apollo-style accessor for {@link #getBottle1ltCount()}. */
  public Integer bottle1ltCount() {
    return getBottle1ltCount();
  }
}
