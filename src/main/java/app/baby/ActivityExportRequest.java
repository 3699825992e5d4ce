package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputObject;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import bolts.c_2;

/**
 * Input object for an export request. babyId is the only optional field.
 */
public final class ActivityExportRequest implements InputObject {
  private final String startDate;

  private final String endDate;

  private final InputValue<String> babyId;

  private final FeedingType activityType;

  private final ChartRange dataType;

  private final String timeZone;

  ActivityExportRequest(String startDate, String endDate, InputValue<String> babyId,
      FeedingType activityType, ChartRange dataType, String timeZone) {
    this.startDate = startDate;
    this.endDate = endDate;
    this.babyId = babyId;
    this.activityType = activityType;
    this.dataType = dataType;
    this.timeZone = timeZone;
  }

  public static ActivityExportRequestBuilder builder() {
    return new ActivityExportRequestBuilder();
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        // When babyId is unset the key is left out, while all other fields are always written.
        if (babyId.defined) {
          writer.writeString("babyId", (String) babyId.value);
        }
        writer.writeString("activityType", activityType.name());
        // dataType is a ChartRange; its constant name is what gets sent.
        writer.writeString("dataType", dataType.name());
        writer.writeString("timeZone", timeZone);
      }
    };
  }

  public static final class ActivityExportRequestBuilder {
    private String startDate;

    private String endDate;

    private FeedingType activityType;

    private ChartRange dataType;

    private String timeZone;

    /**
     * Absent by default. setBabyId(null) still marks it as defined.
     */
    private InputValue<String> babyId = InputValue.absent();

    ActivityExportRequestBuilder() {
    }

    public ActivityExportRequestBuilder setBabyId(String babyId) {
      this.babyId = InputValue.of(babyId);
      return this;
    }

    public ActivityExportRequestBuilder setEndDate(String endDate) {
      this.endDate = endDate;
      return this;
    }

    public ActivityExportRequestBuilder setStartDate(String startDate) {
      this.startDate = startDate;
      return this;
    }

    public ActivityExportRequestBuilder setTimeZone(String timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    public ActivityExportRequestBuilder setActivityType(FeedingType activityType) {
      this.activityType = activityType;
      return this;
    }

    public ActivityExportRequestBuilder setDataType(ChartRange dataType) {
      this.dataType = dataType;
      return this;
    }

    /**
     * All five plain fields are passed to c_2.a; babyId is not.
     */
    public ActivityExportRequest build() {
      c_2.a((Object) startDate, (Object) "startDate == null");
      c_2.a((Object) endDate, (Object) "endDate == null");
      c_2.a(activityType, "activityType == null");
      c_2.a(dataType, "dataType == null");
      c_2.a((Object) timeZone, (Object) "timeZone == null");
      return new ActivityExportRequest(startDate, endDate, babyId, activityType, dataType, timeZone);
    }
  }
}
