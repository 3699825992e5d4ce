package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputObject;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import bolts.c_2;

/**
 * Same fields and wire keys as FeedingActivity. The two classes must be kept in step by hand.
 */
public final class FeedingSession implements InputObject {
  private final String id;

  private final FeedingType activityType;

  private final String eventTime;

  private final InputValue<String> reminderId;

  private final double leftQuantity;

  private final double rightQuantity;

  private final InputValue<Double> duration;

  private final InputValue<String> notes;

  private final InputValue<Boolean> previousSession;

  FeedingSession(String id, FeedingType activityType, String eventTime, InputValue<String> reminderId,
      double leftQuantity, double rightQuantity, InputValue<Double> duration, InputValue<String> notes,
      InputValue<Boolean> previousSession) {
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

  public static FeedingSessionBuilder builder() {
    return new FeedingSessionBuilder();
  }

  public double getRightQuantity() {
    return this.rightQuantity;
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("id", id);
        writer.writeString("activityType", activityType.name());
        writer.writeString("eventTime", eventTime);
        if (reminderId.defined) {
          writer.writeString("reminderId", (String) reminderId.value);
        }
        // If the quantities are never set, they are written as 0.0.
        writer.writeDouble("leftQuantity", leftQuantity);
        writer.writeDouble("rightQuantity", rightQuantity);
        if (duration.defined) {
          writer.writeDouble("duration", (Double) duration.value);
        }
        if (notes.defined) {
          writer.writeString("notes", (String) notes.value);
        }
        if (previousSession.defined) {
          // The key written is "isPreviousSession", not the field name.
          writer.writeBoolean("isPreviousSession", (Boolean) previousSession.value);
        }
      }
    };
  }

  public FeedingType getActivityType() {
    return this.activityType;
  }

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

  public static final class FeedingSessionBuilder {
    private String id;

    private FeedingType activityType;

    private String eventTime;

    /**
     * A primitive double defaults to 0.0, so an unset quantity cannot be told apart from a set
     * zero.
     */
    private double leftQuantity;

    private double rightQuantity;

    private InputValue<Double> duration = InputValue.absent();

    private InputValue<String> notes = InputValue.absent();

    private InputValue<Boolean> previousSession = InputValue.absent();

    private InputValue<String> reminderIdOpt = InputValue.absent();

    FeedingSessionBuilder() {
    }

    public FeedingSessionBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public FeedingSessionBuilder setId(String id) {
      this.id = id;
      return this;
    }

    public FeedingSessionBuilder setNotes(String notes) {
      this.notes = InputValue.of(notes);
      return this;
    }

    public FeedingSessionBuilder setEventTime(String eventTime) {
      this.eventTime = eventTime;
      return this;
    }

    public FeedingSessionBuilder setRightQuantity(double rightQuantity) {
      this.rightQuantity = rightQuantity;
      return this;
    }

    public FeedingSessionBuilder setLeftQuantity(double leftQuantity) {
      this.leftQuantity = leftQuantity;
      return this;
    }

    /**
     * Calling this with null marks duration as defined and writes an explicit null.
     */
    public FeedingSessionBuilder setDuration(Double duration) {
      this.duration = InputValue.of(duration);
      return this;
    }

    /**
     * Only id, activityType and eventTime go through c_2.a. Both quantities are passed on even if
     * they were never set.
     */
    public FeedingSession build() {
      c_2.a((Object) id, (Object) "id == null");
      c_2.a(activityType, "activityType == null");
      c_2.a((Object) eventTime, (Object) "eventTime == null");
      return new FeedingSession(id,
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
}
