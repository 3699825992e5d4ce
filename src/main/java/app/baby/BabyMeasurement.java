/*
 * Describes one measurement entry as an Apollo input object. BabyMeasurementBuilder collects the
 * values, and build() insists on id, babyId and activityType. The built object writes those three
 * first, then each optional field (eventTime, reminderId, weight, height, headCircumference,
 * notes) only when its Input is defined. The getters return the stored values and unwrap the Input
 * fields to their value.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class BabyMeasurement implements InputType {
  private final String id;

  private final String babyId;

  private final FeedingType activityType;

  /**
   * From here on every field is an Input. Its defined flag decides whether the key is written at
   * all, and its value, which may be null even when defined, is what gets written.
   */
  private final Input<String> eventTime;

  private final Input<String> reminderId;

  private final Input<Double> weight;

  private final Input<Double> height;

  private final Input<Double> headCircumference;

  private final Input<String> notes;

  BabyMeasurement(String id, String babyId, FeedingType activityType, Input<String> eventTime,
      Input<String> reminderId, Input<Double> weight, Input<Double> height,
      Input<Double> headCircumference, Input<String> notes) {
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
   * Returns null both when weight was never set and when it was set to null, so callers cannot
   * tell those two cases apart through this getter.
   */
  public Double getWeight() {
    return this.weight.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        // activityType is sent as its enum constant name; build() has already rejected a null
        // activityType.
        writer.writeString("activityType", activityType.name());
        if (eventTime.defined) {
          writer.writeString("eventTime", (String) eventTime.value);
        }
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        // Example: setWeight(3.4) passes 3.4 to writeDouble, setWeight(null) passes null, and
        // never calling setWeight leaves the weight key out.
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

  /**
   * eventTime is optional in this type, so this can return null.
   */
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
   * Utils.checkNotNull in build.
   */
  public static final class BabyMeasurementBuilder {
    private String id;

    private String babyId;

    private FeedingType activityType;

    private Input<String> eventTimeOpt = Input.absent();

    private Input<String> reminderIdOpt = Input.absent();

    private Input<Double> weightOpt = Input.absent();

    private Input<Double> heightOpt = Input.absent();

    private Input<Double> headCircumferenceOpt = Input.absent();

    private Input<String> notesOpt = Input.absent();

    BabyMeasurementBuilder() {
    }

    public BabyMeasurementBuilder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public BabyMeasurementBuilder setEventTime(String eventTime) {
      // Input.fromNullable marks the field defined even for a null argument, so passing null here
      // causes an explicit null eventTime to be written instead of omitting the key.
      this.eventTimeOpt = Input.fromNullable(eventTime);
      return this;
    }

    public BabyMeasurementBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public BabyMeasurementBuilder setReminderId(String reminderId) {
      this.reminderIdOpt = Input.fromNullable(reminderId);
      return this;
    }

    public BabyMeasurementBuilder setNotes(String notes) {
      this.notesOpt = Input.fromNullable(notes);
      return this;
    }

    public BabyMeasurementBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public BabyMeasurementBuilder setHeight(Double height) {
      this.heightOpt = Input.fromNullable(height);
      return this;
    }

    public BabyMeasurementBuilder setWeight(Double weight) {
      this.weightOpt = Input.fromNullable(weight);
      return this;
    }

    public BabyMeasurementBuilder setHeadCircumference(Double headCircumference) {
      this.headCircumferenceOpt = Input.fromNullable(headCircumference);
      return this;
    }

    /**
     * The checks run in the order id, babyId, activityType, and the first null throws
     * NullPointerException. For example, with id and babyId both null the message is "id == null".
     */
    public BabyMeasurement build() {
      Utils.checkNotNull((Object) id, (Object) "id == null");
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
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
