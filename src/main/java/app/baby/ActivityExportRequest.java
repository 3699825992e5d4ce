/*
 * Holds the inputs of an activity export request as an Apollo InputType. Callers fill an
 * ActivityExportRequestBuilder, and its build() rejects a null in any of the five required fields.
 * The resulting immutable object writes startDate, endDate, the optional babyId, activityType,
 * dataType and timeZone, in that order, through the InputFieldMarshaller that marshaller()
 * returns. Both enums are sent as their name() strings.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class ActivityExportRequest implements InputType {
  private final String startDate;

  private final String endDate;

  /**
   * babyId is the only Input field: when absent its key is omitted, and when defined it is written
   * even if its value is null.
   */
  private final Input<String> babyId;

  private final FeedingType activityType;

  private final ChartRange dataType;

  private final String timeZone;

  /**
   * Package-private, so code outside the package gets instances only through the builder, where
   * build() performs the null checks.
   */
  ActivityExportRequest(String startDate, String endDate, Input<String> babyId,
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
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("startDate", startDate);
        writer.writeString("endDate", endDate);
        // Example: never calling setBabyId leaves babyId absent, so no babyId key is sent. Calling
        // setBabyId(null) makes it defined with a null value, so babyId is written as null.
        if (babyId.defined) {
          writer.writeString("babyId", (String) babyId.value);
        }
        // name() would throw on a null enum; build() has already rejected a null activityType and
        // dataType.
        writer.writeString("activityType", activityType.name());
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
     * Starts absent so that an unset babyId is left out of the marshalled fields instead of being
     * sent as null.
     */
    private Input<String> babyId = Input.absent();

    ActivityExportRequestBuilder() {
    }

    public ActivityExportRequestBuilder setBabyId(String babyId) {
      this.babyId = Input.fromNullable(babyId);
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
     * All five plain fields are passed to Utils.checkNotNull; babyId is not.
     */
    public ActivityExportRequest build() {
      // Each check throws NullPointerException with its message, and the first null in this order
      // stops the build.
      Utils.checkNotNull((Object) startDate, (Object) "startDate == null");
      Utils.checkNotNull((Object) endDate, (Object) "endDate == null");
      Utils.checkNotNull(activityType, "activityType == null");
      Utils.checkNotNull(dataType, "dataType == null");
      Utils.checkNotNull((Object) timeZone, (Object) "timeZone == null");
      return new ActivityExportRequest(startDate, endDate, babyId, activityType, dataType, timeZone);
    }
  }
}
