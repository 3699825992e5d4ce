/*
 * Runs generated operations both ways without a server. read parses a JSON data object with Gson
 * and feeds it to the operation's response mapper. The variable tests marshal variables into a map
 * and compare the JSON Gson makes of it. Together they cover a polymorphic event list, the
 * mutation's declared variable and its JSON, a single query variable, and a user profile with
 * nested babies and null fields.
 */
package app.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.baby.BabySex;
import app.baby.DiaperChangeType;
import app.baby.DiaperColor;
import app.baby.DiaperTexture;
import app.baby.FeedingType;
import app.baby.VolumeEvent;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.internal.json.InputFieldMapWriter;
import com.apollographql.apollo.internal.response.RealResponseReader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class OperationsTest {
  private static <D extends Operation.Data> D read(Operation<D, ?, ?> operation, String json) {
    // Gson reads leniently here, so the single-quoted JSON below parses; numbers come back as
    // Double.
    Map<String, Object> data = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
    // RealResponseReader walks the map field by field as the mapper asks, with the operation's
    // variables at hand.
    return operation.responseFieldMapper().map(new RealResponseReader<>(operation.variables(), data));
  }

  @Test
  public void babyEventsReadEachEventUnderItsOwnType() {
    // Each element's __typename decides which type condition is filled: a BottleFeedEvent element
    // fills asBottleFeedEvent and leaves the others null.
    GetBabyEventsQuery.Data data = read(new GetBabyEventsQuery("b1"), "{'getBabyEvents': ["
        + "{'__typename': 'BottleFeedEvent', 'id': 'e1', 'activityType': 'BOTTLEFEED',"
        + " 'eventTime': '2026-12-14T08:00:00.000Z', 'reminderId': null, 'volume': 90.5, 'notes': 'calm'},"
        + "{'__typename': 'DiaperChangeEvent', 'id': 'e2', 'activityType': 'DIAPER_CHANGE',"
        + " 'eventTime': '2026-12-14T09:00:00.000Z', 'reminderId': null, 'diaperChangeType': 'POO',"
        + " 'diaperColor': 'YELLOW', 'diaperTexture': 'SEEDY', 'image': null, 'notes': null},"
        + "{'__typename': 'GrowthEvent', 'id': 'e3', 'activityType': 'GROWTH',"
        + " 'eventTime': '2026-12-14T10:00:00.000Z', 'reminderId': null, 'height': 52.0,"
        + " 'weight': 3.4, 'headCircumference': 35.5, 'notes': null}]}");
    List<GetBabyEventsQuery.GetBabyEvent> events = data.getBabyEvents2();
    // All three elements are kept, in the order of the JSON array.
    assertEquals(3, events.size());

    GetBabyEventsQuery.GetBabyEvent bottle = events.get(0);
    assertEquals(FeedingType.BOTTLEFEED, bottle.activityType());
    // A delta of 0.0 demands exact equality, and 90.5 passes through Double exactly.
    assertEquals(90.5, bottle.asBottleFeedEvent().volume(), 0.0);
    assertEquals("calm", bottle.asBottleFeedEvent().notes());
    // The other two type conditions stay null for a bottle-feed element.
    assertNull(bottle.asDiaperChangeEvent());
    assertNull(bottle.asGrowthEvent());

    GetBabyEventsQuery.DiaperChangeEvent diaper = events.get(1).asDiaperChangeEvent();
    // Enum fields map from their JSON names; for example, 'POO' becomes DiaperChangeType.POO.
    assertEquals(DiaperChangeType.POO, diaper.diaperChangeType());
    assertEquals(DiaperColor.YELLOW, diaper.diaperColor());
    assertEquals(DiaperTexture.SEEDY, diaper.diaperTexture());
    assertNull(events.get(1).asBottleFeedEvent());

    GetBabyEventsQuery.GrowthEvent growth = events.get(2).asGrowthEvent();
    // The event time comes back as the same string it was given.
    assertEquals("2026-12-14T10:00:00.000Z", growth.eventTime());
    assertEquals(3.4, growth.weight(), 0.0);
    assertEquals(52.0, growth.height(), 0.0);
  }

  @Test
  public void bottleFeedVariablesAreTheJsonItsTextDeclares() throws IOException {
    CreateBottleFeedMutation mutation = CreateBottleFeedMutation.builder()
        .bottlefeed(VolumeEvent.builder().setEventId("e1").setBabyId("b1")
            .setActivityType(FeedingType.BOTTLEFEED).setEventTime("2026-12-14T08:00:00.000Z")
            .setVolume(120.0).build())
        .build();
    // The operation text declares the variable as the nullable BottleFeedInput type under the name
    // the variables map uses.
    assertTrue(mutation.queryDocument().contains("($bottlefeed: BottleFeedInput)"));
    // The input is nested under its variable name, with keys in written order, id taken from
    // setEventId, the enum written by name and volume as a number.
    assertEquals("{\"bottlefeed\":{\"id\":\"e1\",\"babyId\":\"b1\",\"activityType\":\"BOTTLEFEED\","
            + "\"eventTime\":\"2026-12-14T08:00:00.000Z\",\"volume\":120.0}}",
        new Gson().toJson(InputFieldMapWriter.marshal(mutation.variables().marshaller())));
    // A plain string variable marshals straight into the map under its own name.
    assertEquals("{\"babyId\":\"b1\"}", new Gson().toJson(
        InputFieldMapWriter.marshal(new GetBabyEventsQuery("b1").variables().marshaller())));
  }

  @Test
  public void profileReadsItsBabyListAndLeavesNullFieldsNull() {
    // Null fields in the profile JSON come back as null getters, and the empty connectedPumps
    // array comes back as an empty list rather than null.
    UserProfileQuery.Data data = read(UserProfileQuery.builder().build(), "{'getUser': {'__typename': 'User',"
        + " 'id': 'u1', 'firstName': 'Ann', 'lastName': null, 'email': 'ann@example.com', 'unit': 'ML',"
        + " 'baby': [{'__typename': 'Baby', 'id': 'b1', 'name': 'Mia', 'gender': 'FEMALE',"
        + " 'dateExpected': null, 'dateOfBirth': '2026-11-01', 'creationDate': null},"
        + " {'__typename': 'Baby', 'id': 'b2', 'name': 'Leo', 'gender': null, 'dateExpected': '2027-01-05',"
        + " 'dateOfBirth': null, 'creationDate': null}],"
        + " 'lastActivity': null, 'country': 'CN', 'timezone': null, 'connectedPumps': [],"
        + " 'activePumpSlNo': null, 'notificationSettings': null, 'migrationStatus': null}}");
    UserProfileQuery.GetUser user = data.getUser();
    assertEquals("Ann", user.getFirstName());
    assertNull(user.getLastName());
    assertNull(user.getActivePumpSlNo());
    assertNull(user.getMigrationStatus());
    assertEquals(0, user.getConnectedPumps().size());
    assertEquals(2, user.getBaby().size());
    // 'FEMALE' maps to BabySex.FEMALE, while the second baby's null gender stays null.
    assertEquals(BabySex.FEMALE, user.getBaby().get(0).getGender());
    assertEquals("Leo", user.getBaby().get(1).getName());
    assertNull(user.getBaby().get(1).getGender());
    // dateExpected is read back as the plain string from the JSON.
    assertEquals("2027-01-05", user.getBaby().get(1).getDateExpected());
  }
}
