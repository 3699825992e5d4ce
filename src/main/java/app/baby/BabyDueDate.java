package app.baby;

import app.graphql.api.input.InputMarshaller;
import app.graphql.api.input.InputObject;
import app.graphql.api.input.InputValue;
import app.graphql.api.input.InputWriter;
import bolts.c_2;

/**
 * Input object for a due date. Only timeZone is optional; it is left out when unset.
 */
public final class BabyDueDate implements InputObject {
  private final String expectedDate;

  private final String actualDate;

  private final String babyId;

  private final InputValue<String> timeZone;

  BabyDueDate(String expectedDate, String actualDate, String babyId, InputValue<String> timeZone) {
    this.expectedDate = expectedDate;
    this.actualDate = actualDate;
    this.babyId = babyId;
    this.timeZone = timeZone;
  }

  public static BabyDueDateBuilder builder() {
    return new BabyDueDateBuilder();
  }

  @Override
  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      @Override
      public void marshal(InputWriter writer) {
        // expectedDate, actualDate and babyId are written even if they hold empty strings, because
        // only null is passed to c_2.a.
        writer.writeString("expectedDate", expectedDate);
        writer.writeString("actualDate", actualDate);
        writer.writeString("babyId", babyId);
        if (timeZone.defined) {
          writer.writeString("timeZone", (String) timeZone.value);
        }
      }
    };
  }

  public static final class BabyDueDateBuilder {
    private String expectedDate;

    private String actualDate;

    private String babyId;

    /**
     * Absent until setTimeZone is called. Calling it with null writes an explicit null.
     */
    private InputValue<String> timeZone = InputValue.absent();

    BabyDueDateBuilder() {
    }

    public BabyDueDateBuilder setActualDate(String actualDate) {
      this.actualDate = actualDate;
      return this;
    }

    public BabyDueDateBuilder setBabyId(String babyId) {
      this.babyId = babyId;
      return this;
    }

    public BabyDueDateBuilder setExpectedDate(String expectedDate) {
      this.expectedDate = expectedDate;
      return this;
    }

    public BabyDueDateBuilder setTimeZone(String timeZone) {
      this.timeZone = InputValue.of(timeZone);
      return this;
    }

    public BabyDueDate build() {
      c_2.a((Object) expectedDate, (Object) "expectedDate == null");
      c_2.a((Object) actualDate, (Object) "actualDate == null");
      c_2.a((Object) babyId, (Object) "babyId == null");
      return new BabyDueDate(expectedDate, actualDate, babyId, timeZone);
    }
  }
}
