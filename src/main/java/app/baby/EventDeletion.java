/*
 * Identifies one event to delete, as an Apollo GraphQL input object. Builder requires an event id
 * and an activity type, and babyId stays absent unless setBabyId runs; marshaller() writes the
 * first two on every call and babyId only when it is defined.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class EventDeletion implements InputType {
  private final String eventId;

  private final FeedingType activityType;

  private final Input<String> babyId;

  EventDeletion(String eventId, FeedingType activityType, Input<String> babyId) {
    this.eventId = eventId;
    this.activityType = activityType;
    this.babyId = babyId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The key here is "eventId", whereas the event input types in this package send their id
        // under "id".
        writer.writeString("eventId", eventId);
        // Sent by enum constant name, so WATER_INTAKE becomes "WATER_INTAKE".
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

    /**
     * Absent by default, so a deletion built without setBabyId carries no babyId key.
     */
    private Input<String> babyId = Input.absent();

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

    public Builder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
      return this;
    }

    /**
     * Only eventId and activityType are checked; a missing babyId just leaves its key out.
     */
    public EventDeletion build() {
      Utils.checkNotNull((Object) eventId, (Object) "eventId == null");
      Utils.checkNotNull(activityType, "activityType == null");
      return new EventDeletion(eventId, activityType, babyId);
    }
  }

  /** Apollo-style accessor for {@link #getEventId()}. */
  public String eventId() {
    return getEventId();
  }

  /** Apollo-style accessor for {@link #getBabyId()}; null when no baby id was set. */
  public String babyId() {
    return getBabyId();
  }
}
