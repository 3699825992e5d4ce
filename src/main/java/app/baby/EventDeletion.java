package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import app.graphql.api.input.MarshallableInput;

/**
 * Identifies an event to delete by id and type, with an optional babyId.
 */
public final class EventDeletion implements MarshallableInput {
  private final String eventId;

  private final FeedingType activityType;

  private final InputValue<String> babyId;

  EventDeletion(String eventId, FeedingType activityType, InputValue<String> babyId) {
    this.eventId = eventId;
    this.activityType = activityType;
    this.babyId = babyId;
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        // The key is eventId here, not id as in the other inputs.
        writer.writeString("eventId", eventId);
        writer.writeString("activityType", activityType.name());
        if (babyId.defined) {
          writer.writeString("babyId", babyId.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getBabyId() {
    return babyId.value;
  }

  public String getEventId() {
    return eventId;
  }

  public static final class Builder {
    private String eventId;

    private FeedingType activityType;

    private InputValue<String> babyId = InputValue.absent();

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

    /**
     * A null babyId is stored through fromNullable rather than being left absent.
     */
    public Builder setBabyId(String babyId) {
      this.babyId = InputValue.fromNullable(babyId);
      return this;
    }

    /**
     * Requires eventId and activityType. Whether babyId is also needed depends on the caller.
     */
    public EventDeletion build() {
      bolts.c_2.a((Object) eventId, (Object) "eventId == null");
      bolts.c_2.a(activityType, "activityType == null");
      return new EventDeletion(eventId, activityType, babyId);
    }
  }
}
