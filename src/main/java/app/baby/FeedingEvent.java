package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;

/**
 * GraphQL input for a feeding event. Id, activity type and event time are required; every other
 * field is written only when a setter was called.
 */
public final class FeedingEvent implements MarshallableInput {
  private final String eventId;

  private final FeedingType activityType;

  private final String eventTime;

  private final InputValue<Double> volume;

  private final InputValue<String> reminderId;

  private final InputValue<String> notes;

  private final InputValue<Integer> glassCount;

  private final InputValue<Integer> bottleCount;

  private final InputValue<Integer> sodaWaterCount;

  private final InputValue<Integer> bottle1ltCount;

  FeedingEvent(String eventId, FeedingType activityType, String eventTime, InputValue<Double> volume,
      InputValue<String> reminderId, InputValue<String> notes, InputValue<Integer> glassCount,
      InputValue<Integer> bottleCount, InputValue<Integer> sodaWaterCount, InputValue<Integer> bottle1ltCount) {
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
   * Returns null both when the volume was never set and when it was set to null, so callers cannot
   * tell the two apart here.
   */
  public Double getVolume() {
    return this.volume.value;
  }

  @Override
  public InputMarshaller marshaller() {
    // Required fields are always written, even though only build() checks them for null. Optional
    // fields are skipped unless defined, so an unset field never reaches the request.
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", eventId);
        // The enum constant name is sent as the wire value, so renaming a FeedingType constant
        // changes what the server receives.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (volume.defined) {
          // A defined field holding null is still written, letting the server see an explicit null
          // rather than an omitted field.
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

  public static Builder builder() {
    return new Builder();
  }

  public FeedingType getActivityType() {
    return activityType;
  }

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

  public static final class Builder {
    private String eventId;

    private FeedingType activityType;

    private String eventTime;

    /**
     * Starts absent so that a field whose setter is never called is left out of the marshalled
     * input.
     */
    private InputValue<Double> volume = InputValue.absent();

    private InputValue<String> reminderId = InputValue.absent();

    private InputValue<String> notes = InputValue.absent();

    private InputValue<Integer> glassCount = InputValue.absent();

    private InputValue<Integer> bottleCount = InputValue.absent();

    private InputValue<Integer> sodaWaterCount = InputValue.absent();

    private InputValue<Integer> bottle1ltCount = InputValue.absent();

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
      // counts as defined is decided by InputValue.
      this.glassCount = InputValue.fromNullable(glassCount);
      return this;
    }

    public Builder setSodaWaterCount(Integer sodaWaterCount) {
      this.sodaWaterCount = InputValue.fromNullable(sodaWaterCount);
      return this;
    }

    public Builder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public Builder setBottleCount(Integer bottleCount) {
      this.bottleCount = InputValue.fromNullable(bottleCount);
      return this;
    }

    public Builder setVolume(Double volume) {
      this.volume = InputValue.fromNullable(volume);
      return this;
    }

    public Builder setBottle1ltCount(Integer bottle1ltCount) {
      this.bottle1ltCount = InputValue.fromNullable(bottle1ltCount);
      return this;
    }

    /**
     * Fails before construction when id, activityType or eventTime is missing. reminderId and
     * notes have no setter here, so they always stay absent.
     */
    public FeedingEvent build() {
      bolts.c_2.a((Object) eventId, (Object) "id == null");
      bolts.c_2.a(activityType, "activityType == null");
      bolts.c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new FeedingEvent(eventId, activityType, eventTime, volume, reminderId, notes, glassCount, bottleCount, sodaWaterCount, bottle1ltCount);
    }
  }
}
