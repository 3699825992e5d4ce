package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputObject;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import bolts.c_2;

/**
 * Input object for a diaper change. id, babyId, activityType and eventTime are always written;
 * each InputValue field is written only when it was set on the builder.
 */
public final class DiaperChangeActivity implements InputObject {
  private final String id;

  private final String babyId;

  private final FeedingType activityType;

  private final String eventTime;

  private final InputValue<String> reminderId;

  private final InputValue<DiaperChangeType> diaperChangeType;

  private final InputValue<String> notes;

  private final InputValue<DiaperColor> diaperColor;

  private final InputValue<DiaperTexture> diaperTexture;

  private final InputValue<String> image;

  DiaperChangeActivity(String id, String babyId, FeedingType activityType, String eventTime,
      InputValue<String> reminderId, InputValue<DiaperChangeType> diaperChangeType, InputValue<String> notes,
      InputValue<DiaperColor> diaperColor, InputValue<DiaperTexture> diaperTexture, InputValue<String> image) {
    this.id = id;
    this.babyId = babyId;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.diaperChangeType = diaperChangeType;
    this.notes = notes;
    this.diaperColor = diaperColor;
    this.diaperTexture = diaperTexture;
    this.image = image;
  }

  public static DiaperChangeActivityBuilder builder() {
    return new DiaperChangeActivityBuilder();
  }

  public String getReminderId() {
    return this.reminderId.value;
  }

  /**
   * Each call returns a new marshaller that reads this object's final fields, so it writes the
   * same output every time.
   */
  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        // The enum constant's name() is what gets sent, so renaming a constant changes the output.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        // A field that was never set is left out entirely. A field set to null is written as an
        // explicit null.
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        if (diaperChangeType.defined) {
          // The null check lets an explicitly set null be sent as null instead of throwing on
          // name().
          writer.writeString("diaperChangeType", diaperChangeType.value != null ? diaperChangeType.value.name() : null);
        }
        if (notes.defined) {
          writer.writeString("notes", (String) notes.value);
        }
        if (diaperColor.defined) {
          writer.writeString("diaperColor", diaperColor.value != null ? diaperColor.value.name() : null);
        }
        if (diaperTexture.defined) {
          writer.writeString("diaperTexture", diaperTexture.value != null ? diaperTexture.value.name() : null);
        }
        if (image.defined) {
          writer.writeString("image", (String) image.value);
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
   * Returns null both when the field was never set and when it was set to null.
   */
  public DiaperChangeType getDiaperChangeType() {
    return this.diaperChangeType.value;
  }

  public DiaperColor getDiaperColor() {
    return this.diaperColor.value;
  }

  public DiaperTexture getDiaperTexture() {
    return this.diaperTexture.value;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public String getImage() {
    return this.image.value;
  }

  public String getNotes() {
    return this.notes.value;
  }

  /**
   * Optional fields start absent. Each setter wraps its argument with InputValue.of, even when the
   * argument is null.
   */
  public static final class DiaperChangeActivityBuilder {
    private String id;

    private String babyId;

    private FeedingType activityType;

    private String eventTime;

    private InputValue<String> reminderIdOpt = InputValue.absent();

    private InputValue<DiaperChangeType> diaperChangeTypeOpt = InputValue.absent();

    private InputValue<String> notesOpt = InputValue.absent();

    private InputValue<DiaperColor> diaperColorOpt = InputValue.absent();

    private InputValue<DiaperTexture> diaperTextureOpt = InputValue.absent();

    private InputValue<String> imageOpt = InputValue.absent();

    DiaperChangeActivityBuilder() {
    }

    public DiaperChangeActivityBuilder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public DiaperChangeActivityBuilder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public DiaperChangeActivityBuilder setId(String id) {
      this.id = id;
      return this;
    }

    /**
     * Calling this with null marks image as defined, so a null is written rather than the key
     * being left out.
     */
    public DiaperChangeActivityBuilder setImage(String image) {
      this.imageOpt = InputValue.of(image);
      return this;
    }

    public DiaperChangeActivityBuilder setNotes(String notes) {
      this.notesOpt = InputValue.of(notes);
      return this;
    }

    public DiaperChangeActivityBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperChangeType(DiaperChangeType diaperChangeType) {
      this.diaperChangeTypeOpt = InputValue.of(diaperChangeType);
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperColor(DiaperColor diaperColor) {
      this.diaperColorOpt = InputValue.of(diaperColor);
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperTexture(DiaperTexture diaperTexture) {
      this.diaperTextureOpt = InputValue.of(diaperTexture);
      return this;
    }

    /**
     * The four plain fields are passed to c_2.a with their messages before construction; the
     * optional fields are passed on as they are.
     */
    public DiaperChangeActivity build() {
      c_2.a((Object) id, (Object) "id == null");
      c_2.a((Object) babyId, (Object) "babyId == null");
      c_2.a(activityType, "activityType == null");
      c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new DiaperChangeActivity(id,
          babyId,
          activityType,
          eventTime,
          reminderIdOpt,
          diaperChangeTypeOpt,
          notesOpt,
          diaperColorOpt,
          diaperTextureOpt,
          imageOpt);
    }
  }
}
