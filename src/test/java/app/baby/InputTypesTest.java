/*
 * Checks how generated input types become field maps through InputFieldMapWriter: key order, enum
 * names, custom scalar values, required-field checks, absent versus explicit null optionals, and
 * enum lists. The last test fixes the GraphQL names and Java type of the custom scalars.
 */
package app.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.internal.json.InputFieldMapWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class InputTypesTest {
  /**
   * Runs the type's marshaller into a plain map, the form variables take before they are turned
   * into JSON.
   */
  private static Map<String, Object> marshal(InputType input) throws IOException {
    return InputFieldMapWriter.marshal(input.marshaller());
  }

  /**
   * A builder with every required field set, so each test only adds fields or sets them to null.
   */
  private static VolumeEvent.Builder bottleFeed() {
    return VolumeEvent.builder()
        .setEventId("e1")
        .setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED)
        .setEventTime("2026-12-14T09:30:00.000Z");
  }

  @Test
  public void requiredFieldsComeFirstWithEnumByNameAndScalarAsText() throws IOException {
    Map<String, Object> fields = marshal(bottleFeed().setVolume(120.0).build());
    // Keys come in the order fields are written, so the required fields precede volume; setEventId
    // writes the key id.
    assertEquals(Arrays.asList("id", "babyId", "activityType", "eventTime", "volume"),
        new ArrayList<>(fields.keySet()));
    assertEquals("BOTTLEFEED", fields.get("activityType"));
    // eventTime, a custom scalar, comes out as the same string it was set to.
    assertEquals("2026-12-14T09:30:00.000Z", fields.get("eventTime"));
    assertEquals(120.0, fields.get("volume"));
  }

  @Test
  public void aMissingRequiredFieldIsRefusedByName() {
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> bottleFeed().setBabyId(null).build());
    // build refuses a null required field with a NullPointerException whose message names the
    // field.
    assertEquals("babyId == null", e.getMessage());
  }

  @Test
  public void anAbsentOptionalIsLeftOutButAnExplicitNullIsSent() throws IOException {
    // Never calling setNotes writes no key, while calling it with null writes the key with a null
    // value.
    assertFalse(marshal(bottleFeed().build()).containsKey("notes"));
    Map<String, Object> fields = marshal(bottleFeed().setNotes(null).build());
    assertTrue(fields.containsKey("notes"));
    assertNull(fields.get("notes"));
  }

  @Test
  public void aListOfEnumsIsWrittenItemByItemByName() throws IOException {
    // Arguments are positional; the Input.absent() ones write no key, and the test expects no
    // babyId key.
    ScheduledActivity reminder = new ScheduledActivity("r1", Input.<String>absent(),
        FeedingType.WATER_INTAKE, true, "2026-12-14", "2026-12-31", "2026-12-14T08:00:00.000Z",
        Input.fromNullable(Arrays.asList(Weekday.MON, Weekday.FRI)), Input.<String>absent());
    Map<String, Object> fields = marshal(reminder);
    // Each Weekday is written by name into a list, keeping the given order.
    assertEquals(Arrays.asList("MON", "FRI"), fields.get("setDays"));
    assertEquals(true, fields.get("recurring"));
    assertFalse(fields.containsKey("babyId"));
  }

  @Test
  public void customScalarsCarryTheTypeNamesTheOperationTextsDeclare() {
    // typeName gives each scalar's GraphQL name, and javaType shows that AWSEMAIL values are plain
    // strings.
    assertEquals("ID", CustomType.ID.typeName());
    assertEquals("AWSDateTime", CustomType.AWSDATETIME.typeName());
    assertEquals("AWSDate", CustomType.AWSDATE.typeName());
    assertEquals(String.class, CustomType.AWSEMAIL.javaType());
  }
}
