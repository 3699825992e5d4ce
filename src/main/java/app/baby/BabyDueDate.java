/*
 * Carries a due-date input (expected date, actual date, baby id and an optional time zone) for
 * Apollo. BabyDueDateBuilder collects the values, and build() requires the three strings to be
 * non-null. marshaller() writes those strings in order, then timeZone only when it was set.
 */
package app.baby;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class BabyDueDate implements InputType {
  private final String expectedDate;

  private final String actualDate;

  private final String babyId;

  /**
   * timeZone is the only optional field: absent means no timeZone key, and a defined null is
   * written as null.
   */
  private final Input<String> timeZone;

  BabyDueDate(String expectedDate, String actualDate, String babyId, Input<String> timeZone) {
    this.expectedDate = expectedDate;
    this.actualDate = actualDate;
    this.babyId = babyId;
    this.timeZone = timeZone;
  }

  public static BabyDueDateBuilder builder() {
    return new BabyDueDateBuilder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // expectedDate, actualDate and babyId are written even if they hold empty strings, because
        // only null is passed to Utils.checkNotNull.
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
     * Begins absent. setTimeZone(null) still makes it defined through Input.fromNullable, so
     * marshalling then writes an explicit null timeZone.
     */
    private Input<String> timeZone = Input.absent();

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
      this.timeZone = Input.fromNullable(timeZone);
      return this;
    }

    /**
     * Each Utils.checkNotNull call throws NullPointerException with its message, so a missing
     * expectedDate, actualDate or babyId fails here and not later during marshalling.
     */
    public BabyDueDate build() {
      Utils.checkNotNull((Object) expectedDate, (Object) "expectedDate == null");
      Utils.checkNotNull((Object) actualDate, (Object) "actualDate == null");
      Utils.checkNotNull((Object) babyId, (Object) "babyId == null");
      return new BabyDueDate(expectedDate, actualDate, babyId, timeZone);
    }
  }
}
