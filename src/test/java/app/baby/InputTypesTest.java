package app.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.ScalarType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class InputTypesTest {
  /** Keeps each field an input writes, in order, as the JSON value it would become. */
  static final class RecordingWriter implements InputFieldWriter, InputFieldWriter.ListItemWriter {
    final Map<String, Object> fields = new LinkedHashMap<>();
    final List<Object> items = new ArrayList<>();

    static Map<String, Object> marshal(InputType input) throws IOException {
      RecordingWriter writer = new RecordingWriter();
      input.marshaller().marshal(writer);
      return writer.fields;
    }

    @Override public void writeString(String name, String value) { fields.put(name, value); }
    @Override public void writeInt(String name, Integer value) { fields.put(name, value); }
    @Override public void writeLong(String name, Long value) { fields.put(name, value); }
    @Override public void writeDouble(String name, Double value) { fields.put(name, value); }
    @Override public void writeBoolean(String name, Boolean value) { fields.put(name, value); }
    @Override public void writeCustom(String name, ScalarType type, Object value) { fields.put(name, value); }
    @Override public void writeObject(String name, InputFieldMarshaller marshaller) throws IOException {
      RecordingWriter nested = new RecordingWriter();
      marshaller.marshal(nested);
      fields.put(name, nested.fields);
    }
    @Override public void writeList(String name, ListWriter listWriter) throws IOException {
      RecordingWriter list = new RecordingWriter();
      if (listWriter != null) {
        listWriter.write(list);
      }
      fields.put(name, listWriter == null ? null : list.items);
    }
    @Override public void writeString(String value) { items.add(value); }
    @Override public void writeInt(Integer value) { items.add(value); }
    @Override public void writeLong(Long value) { items.add(value); }
    @Override public void writeDouble(Double value) { items.add(value); }
    @Override public void writeBoolean(Boolean value) { items.add(value); }
    @Override public void writeCustom(ScalarType type, Object value) { items.add(value); }
    @Override public void writeObject(InputFieldMarshaller marshaller) throws IOException {
      RecordingWriter nested = new RecordingWriter();
      marshaller.marshal(nested);
      items.add(nested.fields);
    }
  }

  private static VolumeEvent.Builder bottleFeed() {
    return VolumeEvent.builder()
        .setEventId("e1")
        .setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED)
        .setEventTime("2026-12-14T09:30:00.000Z");
  }

  @Test
  public void requiredFieldsComeFirstWithEnumByNameAndScalarAsText() throws IOException {
    Map<String, Object> fields = RecordingWriter.marshal(bottleFeed().setVolume(120.0).build());
    assertEquals(Arrays.asList("id", "babyId", "activityType", "eventTime", "volume"),
        new ArrayList<>(fields.keySet()));
    assertEquals("BOTTLEFEED", fields.get("activityType"));
    assertEquals("2026-12-14T09:30:00.000Z", fields.get("eventTime"));
    assertEquals(120.0, fields.get("volume"));
  }

  @Test
  public void aMissingRequiredFieldIsRefusedByName() {
    NullPointerException e = assertThrows(NullPointerException.class,
        () -> bottleFeed().setBabyId(null).build());
    assertEquals("babyId == null", e.getMessage());
  }

  @Test
  public void anAbsentOptionalIsLeftOutButAnExplicitNullIsSent() throws IOException {
    assertFalse(RecordingWriter.marshal(bottleFeed().build()).containsKey("notes"));
    Map<String, Object> fields = RecordingWriter.marshal(bottleFeed().setNotes(null).build());
    assertTrue(fields.containsKey("notes"));
    assertNull(fields.get("notes"));
  }

  @Test
  public void aListOfEnumsIsWrittenItemByItemByName() throws IOException {
    ScheduledActivity reminder = new ScheduledActivity("r1", Input.<String>absent(),
        FeedingType.WATER_INTAKE, true, "2026-12-14", "2026-12-31", "2026-12-14T08:00:00.000Z",
        Input.fromNullable(Arrays.asList(Weekday.MON, Weekday.FRI)), Input.<String>absent());
    Map<String, Object> fields = RecordingWriter.marshal(reminder);
    assertEquals(Arrays.asList("MON", "FRI"), fields.get("setDays"));
    assertEquals(true, fields.get("recurring"));
    assertFalse(fields.containsKey("babyId"));
  }

  @Test
  public void customScalarsCarryTheTypeNamesTheOperationTextsDeclare() {
    assertEquals("ID", CustomType.ID.typeName());
    assertEquals("AWSDateTime", CustomType.AWSDATETIME.typeName());
    assertEquals("AWSDate", CustomType.AWSDATE.typeName());
    assertEquals(String.class, CustomType.AWSEMAIL.javaType());
  }
}
