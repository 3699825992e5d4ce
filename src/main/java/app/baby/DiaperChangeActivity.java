/*
 * Models one diaper-change input for Apollo and pairs it with a builder. Values flow from the
 * DiaperChangeActivityBuilder setters into build(), which stops on a null required field. The
 * immutable object's marshaller() then emits the fields in declaration order and turns the three
 * diaper enums into their name() strings. The getters and the short accessors, such as id() and
 * notes(), read the same fields, with Input fields unwrapped to their value.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

/**
 * Input object for a diaper change. id, babyId, activityType and eventTime are always written;
 * each Input field is written only when it was set on the builder.
 */
public final class DiaperChangeActivity implements InputType {
  private final String id;

  private final String babyId;

  private final FeedingType activityType;

  private final String eventTime;

  /**
   * From reminderId down, each field is an Input whose defined flag controls whether marshal
   * writes the key at all.
   */
  private final Input<String> reminderId;

  private final Input<DiaperChangeType> diaperChangeType;

  private final Input<String> notes;

  private final Input<DiaperColor> diaperColor;

  private final Input<DiaperTexture> diaperTexture;

  private final Input<String> image;

  DiaperChangeActivity(String id, String babyId, FeedingType activityType, String eventTime,
      Input<String> reminderId, Input<DiaperChangeType> diaperChangeType, Input<String> notes,
      Input<DiaperColor> diaperColor, Input<DiaperTexture> diaperTexture, Input<String> image) {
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

  /**
   * Yields null whether reminderId was left absent or was set to null.
   */
  public String getReminderId() {
    return this.reminderId.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        writer.writeString("babyId", babyId);
        // These four plain fields are written unconditionally. build() has checked that they are
        // non-null, so activityType.name() cannot fail for a built instance.
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        if (diaperChangeType.defined) {
          // A defined Input can still hold null, so the value is tested before name() is called.
          // For example, setDiaperChangeType(null) sends diaperChangeType as null, while
          // setDiaperChangeType(BOTH) sends the string BOTH.
          writer.writeString("diaperChangeType", diaperChangeType.value != null ? diaperChangeType.value.name() : null);
        }
        if (notes.defined) {
          writer.writeString("notes", (String) notes.value);
        }
        if (diaperColor.defined) {
          // Same guard as diaperChangeType: a defined null colour is written as null instead of
          // calling name() on it.
          writer.writeString("diaperColor", diaperColor.value != null ? diaperColor.value.name() : null);
        }
        if (diaperTexture.defined) {
          // Same guard again, so a texture set to null is sent as null and never dereferenced.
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
   * Returns the enum itself, not its name. The result is null when the field is unset or was set
   * to null.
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
   * Optional fields start absent. Each setter wraps its argument with Input.of, even when the
   * argument is null.
   */
  public static final class DiaperChangeActivityBuilder {
    private String id;

    private String babyId;

    private FeedingType activityType;

    private String eventTime;

    /**
     * Starts absent. The matching setter replaces it with Input.fromNullable, which is defined
     * even for a null argument, and from then on marshal writes the key.
     */
    private Input<String> reminderIdOpt = Input.absent();

    private Input<DiaperChangeType> diaperChangeTypeOpt = Input.absent();

    private Input<String> notesOpt = Input.absent();

    private Input<DiaperColor> diaperColorOpt = Input.absent();

    private Input<DiaperTexture> diaperTextureOpt = Input.absent();

    private Input<String> imageOpt = Input.absent();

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

    public DiaperChangeActivityBuilder setImage(String image) {
      this.imageOpt = Input.fromNullable(image);
      return this;
    }

    public DiaperChangeActivityBuilder setNotes(String notes) {
      this.notesOpt = Input.fromNullable(notes);
      return this;
    }

    public DiaperChangeActivityBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperChangeType(DiaperChangeType diaperChangeType) {
      this.diaperChangeTypeOpt = Input.fromNullable(diaperChangeType);
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperColor(DiaperColor diaperColor) {
      this.diaperColorOpt = Input.fromNullable(diaperColor);
      return this;
    }

    public DiaperChangeActivityBuilder setDiaperTexture(DiaperTexture diaperTexture) {
      this.diaperTextureOpt = Input.fromNullable(diaperTexture);
      return this;
    }

    /**
     * The four plain fields are passed to Utils.checkNotNull with their messages before construction; the
     * optional fields are passed on as they are.
     */
    public DiaperChangeActivity build() {
      // The checks run in the order id, babyId, activityType, eventTime, and the first null throws
      // NullPointerException with its message. With nothing set, the error reads "id == null".
      Utils.checkNotNull((Object) id, (Object) "id == null");
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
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

    /** Apollo-style name for {@link #setBabyId(String)}. */
    public DiaperChangeActivityBuilder babyId(String babyId) {
      return setBabyId(babyId);
    }
  }

  /** Apollo-style accessor for {@link #getBabyId()}. */
  public String babyId() {
    return getBabyId();
  }

  /** Apollo-style accessor for {@link #getId()}. */
  public String id() {
    return getId();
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

  /** Apollo-style accessor for {@link #getDiaperChangeType()}. */
  public DiaperChangeType diaperChangeType() {
    return getDiaperChangeType();
  }

  /** Apollo-style accessor for {@link #getDiaperColor()}. */
  public DiaperColor diaperColor() {
    return getDiaperColor();
  }

  /** Apollo-style accessor for {@link #getDiaperTexture()}. */
  public DiaperTexture diaperTexture() {
    return getDiaperTexture();
  }

  /** Apollo-style accessor for {@link #getImage()}. */
  public String image() {
    return getImage();
  }

  /** Apollo-style accessor for {@link #getNotes()}. */
  public String notes() {
    return getNotes();
  }
}
