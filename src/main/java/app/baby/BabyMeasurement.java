package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputObject;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import bolts.c_2;

/**
 * Input object for a measurement. Unlike DiaperChangeActivity, eventTime here is optional.
 */
public final class BabyMeasurement implements InputObject {
  private final String id;

  private final String babyId;

  private final FeedingType activityType;

  private final InputValue<String> eventTime;

  private final InputValue<String> reminderId;

  private final InputValue<Double> weight;

  private final InputValue<Double> height;

  private final InputValue<Double> headCircumference;

  private final InputValue<String> notes;

  BabyMeasurement(String id, String babyId, FeedingType activityType, InputValue<String> eventTime,
      InputValue<String> reminderId, InputValue<Double> weight, InputValue<Double> height,
      InputValue<Double> headCircumference, InputValue<String> notes) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.weight = weight;
    this.height = height;
    this.headCircumference = headCircumference;
    this.notes = notes;
  }

  public static BabyMeasurementBuilder builder() {
    return new BabyMeasurementBuilder();
  }

  /**
   * Returns null both when the weight is unset and when it was set to null.
   */
  public Double getWeight() {
    return this.weight.value;
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        writer.writeString("activityType", activityType.name());
        // When eventTime was never set, the key is not written at all.
        if (eventTime.defined) {
          writer.writeString("eventTime", (String) eventTime.value);
        }
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        // A weight explicitly set to null is cast and passed to writeDouble as null.
        if (weight.defined) {
          writer.writeDouble("weight", (Double) weight.value);
        }
        if (height.defined) {
          writer.writeDouble("height", (Double) height.value);
        }
        if (headCircumference.defined) {
          writer.writeDouble("headCircumference", (Double) headCircumference.value);
        }
        if (notes.defined) {
          writer.writeString("notes", (String) notes.value);
        }
      }
    };
  }

  public FeedingType getActivityType() {
    return this.activityType;
  }

  public String getBabyId() {
    return this.babyId;
  }

  public String getEventTime() {
    return this.eventTime.value;
  }

  public Double getHeadCircumference() {
    return this.headCircumference.value;
  }

  public Double getHeight() {
    return this.height.value;
  }

  public String getId() {
    return this.id;
  }

  public String getNotes() {
    return this.notes.value;
  }

  public String getReminderId() {
    return this.reminderId.value;
  }

  /**
   * eventTime and the numeric fields start absent. Only id, babyId and activityType go through
   * c_2.a in build.
   */
  public static final class BabyMeasurementBuilder {
    private String id;

    private String babyId;

    private FeedingType activityType;

    private InputValue<String> eventTimeOpt = InputValue.absent();

    private InputValue<String> reminderIdOpt = InputValue.absent();

    private InputValue<Double> weightOpt = InputValue.absent();

    private InputValue<Double> heightOpt = InputValue.absent();

    private InputValue<Double> headCircumferenceOpt = InputValue.absent();

    private InputValue<String> notesOpt = InputValue.absent();

    BabyMeasurementBuilder() {
    }

    public BabyMeasurementBuilder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public BabyMeasurementBuilder setEventTime(String eventTime) {
      this.eventTimeOpt = InputValue.of(eventTime);
      return this;
    }

    public BabyMeasurementBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public BabyMeasurementBuilder setNotes(String notes) {
      this.notesOpt = InputValue.of(notes);
      return this;
    }

    public BabyMeasurementBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    /**
     * The boxed Double allows null, which marks the height as defined with a null value.
     */
    public BabyMeasurementBuilder setHeight(Double height) {
      this.heightOpt = InputValue.of(height);
      return this;
    }

    public BabyMeasurementBuilder setWeight(Double weight) {
      this.weightOpt = InputValue.of(weight);
      return this;
    }

    public BabyMeasurementBuilder setHeadCircumference(Double headCircumference) {
      this.headCircumferenceOpt = InputValue.of(headCircumference);
      return this;
    }

    public BabyMeasurement build() {
      c_2.a((Object) id, (Object) "id == null");
      c_2.a((Object) babyId, (Object) "babyId == null");
      c_2.a(activityType, "activityType == null");
      return new BabyMeasurement(id,
          babyId,
          activityType,
          eventTimeOpt,
          reminderIdOpt,
          weightOpt,
          heightOpt,
          headCircumferenceOpt,
          notesOpt);
    }
  }
}
