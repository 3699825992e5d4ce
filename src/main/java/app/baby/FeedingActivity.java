/*
 * Represents one feeding entry as an Apollo input object built through FeedingActivityBuilder.
 * build() demands id, activityType and eventTime. marshaller() then writes those fields and both
 * double quantities every time, and writes reminderId, duration, notes and previousSession only
 * when their Input is defined. The getters expose the stored values, and the short accessor
 * aliases delegate to them.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class FeedingActivity implements InputType {
  private final String id;

  private final FeedingType activityType;

  private final String eventTime;

  private final Input<String> reminderId;

  /**
   * Primitive doubles, so the quantities can never be null or absent and are always written; an
   * unset quantity is 0.0.
   */
  private final double leftQuantity;

  private final double rightQuantity;

  private final Input<Double> duration;

  private final Input<String> notes;

  /**
   * Boolean Input: absent omits the key, while defined writes the Boolean, which may itself be
   * null.
   */
  private final Input<Boolean> previousSession;

  FeedingActivity(String id, FeedingType activityType, String eventTime, Input<String> reminderId,
      double leftQuantity, double rightQuantity, Input<Double> duration, Input<String> notes,
      Input<Boolean> previousSession) {
    this.id = id;
    this.activityType = activityType;
    this.eventTime = eventTime;
    this.reminderId = reminderId;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.duration = duration;
    this.notes = notes;
    this.previousSession = previousSession;
  }

  public static FeedingActivityBuilder builder() {
    return new FeedingActivityBuilder();
  }

  public double getRightQuantity() {
    return this.rightQuantity;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        // Example: setLeftQuantity(60) without setRightQuantity writes leftQuantity 60.0 and
        // rightQuantity 0.0, because the builder field keeps Java's default value.
        writer.writeDouble("leftQuantity", leftQuantity);
        writer.writeDouble("rightQuantity", rightQuantity);
        if (duration.defined) {
          writer.writeDouble("duration", (Double) duration.value);
        }
        if (notes.defined) {
          writer.writeString("notes", (String) notes.value);
        }
        if (previousSession.defined) {
          // The field is called previousSession but the written key is isPreviousSession, so
          // anything reading the marshalled output must look for isPreviousSession.
          writer.writeBoolean("isPreviousSession", (Boolean) previousSession.value);
        }
      }
    };
  }

  public FeedingType getActivityType() {
    return this.activityType;
  }

  /**
   * Returns the boxed Double, which is null when duration is absent or was set to null, unlike the
   * primitive quantity getters.
   */
  public Double getDuration() {
    return this.duration.value;
  }

  public String getEventTime() {
    return this.eventTime;
  }

  public String getId() {
    return this.id;
  }

  public Boolean getPreviousSession() {
    return this.previousSession.value;
  }

  public double getLeftQuantity() {
    return this.leftQuantity;
  }

  public String getNotes() {
    return this.notes.value;
  }

  public String getReminderId() {
    return this.reminderId.value;
  }

  public static final class FeedingActivityBuilder {
    private String id;

    private FeedingType activityType;

    private String eventTime;

    private double leftQuantity;

    private double rightQuantity;

    /**
     * These optional fields lack the Opt suffix used by reminderIdOpt but behave the same way:
     * absent until a setter wraps a value with Input.fromNullable.
     */
    private Input<Double> duration = Input.absent();

    private Input<String> notes = Input.absent();

    private Input<Boolean> previousSession = Input.absent();

    private Input<String> reminderIdOpt = Input.absent();

    FeedingActivityBuilder() {
    }

    public FeedingActivityBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public FeedingActivityBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public FeedingActivityBuilder setNotes(String notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public FeedingActivityBuilder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public FeedingActivityBuilder setRightQuantity(double rightQuantity) {
      this.rightQuantity = rightQuantity;
      return this;
    }

    public FeedingActivityBuilder setLeftQuantity(double leftQuantity) {
      this.leftQuantity = leftQuantity;
      return this;
    }

    public FeedingActivityBuilder setDuration(Double duration) {
      // A null Double makes duration defined with a null value, so marshal passes null to
      // writeDouble instead of skipping the key.
      this.duration = Input.fromNullable(duration);
      return this;
    }

    /**
     * Only id, activityType and eventTime go through Utils.checkNotNull. Both quantities are passed on even if
     * they were never set.
     */
    public FeedingActivity build() {
      // The checks run in the order id, activityType, eventTime, and the first null throws
      // NullPointerException with its message. For example, if only id was set, the error is
      // "activityType == null".
      Utils.checkNotNull((Object) id, (Object) "id == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull((Object) eventTime, (Object) "eventTime == null");
      return new FeedingActivity(id,
          activityType,
          eventTime,
          reminderIdOpt,
          leftQuantity,
          rightQuantity,
          duration,
          notes,
          previousSession);
    }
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

  /** Apollo-style accessor for {@link #getLeftQuantity()}. */
  public double leftQuantity() {
    return getLeftQuantity();
  }

  /** Apollo-style accessor for {@link #getRightQuantity()}. */
  public double rightQuantity() {
    return getRightQuantity();
  }

  /** Apollo-style accessor for {@link #getDuration()}. */
  public Double duration() {
    return getDuration();
  }

  /** Apollo-style accessor for {@link #getNotes()}. */
  public String notes() {
    return getNotes();
  }

  /** Apollo-style accessor for {@link #getPreviousSession()}. */
  public Boolean previousSession() {
    return getPreviousSession();
  }
}
