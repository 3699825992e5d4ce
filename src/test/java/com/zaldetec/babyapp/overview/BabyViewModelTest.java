/*
 * Each test writes activity through BabyViewModel, or DeleteBabyViewModel, the way the screens do.
 * It then checks what was stored with network queries that bypass the cache. The rule starts a new
 * backend for each test, and each test uses its own baby id. ok waits for each write and its
 * queued mutations before the next step runs. The event lists come back newest first, so they
 * appear in reverse order of their times.
 */
package com.zaldetec.babyapp.overview;

import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_AND_NETWORK;
import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_ONLY;
import static com.zaldetec.babyapp.Live.answer;
import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.observe;
import static com.zaldetec.babyapp.Live.ok;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;

import app.baby.BabyMeasurement;
import app.baby.BreastSide;
import app.baby.BreastfeedEvent;
import app.baby.DiaperChangeActivity;
import app.baby.DiaperChangeType;
import app.baby.FeedingActivity;
import app.baby.FeedingEvent;
import app.baby.FeedingSession;
import app.baby.FeedingType;
import app.baby.RecurringEvent;
import app.baby.VolumeEvent;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.GetBabyEvent;
import app.graphql.GetBabyRemindersQuery;
import app.graphql.UserEventsQuery;
import app.graphql.UserEventsQuery.GetUserEvent;
import app.graphql.UserProfileQuery;
import com.apollographql.apollo.api.Response;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.repository.OnAppSyncSuccess;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class BabyViewModelTest {
  @Rule
  public final TestRule backend = Live.backend();
  /**
   * JUnit creates a new instance for each test, so every test gets its own view model.
   */
  private final BabyViewModel viewModel = new BabyViewModel();

  /**
   * Builds a UTC time on one fixed day at the given hour, padded to two digits; at(8) gives hour
   * 08.
   */
  private static String at(int hour) {
    return String.format("2026-12-14T%02d:00:00.000Z", hour);
  }

  @Test
  public void bottleDiaperAndGrowthAppearInTheBabysEvents() {
    saveBaby("b1", "Mia");
    // A bottle goes in through setSmartPumpInput, but its result arrives on getSmartPumpLiveData.
    viewModel.setSmartPumpInput(VolumeEvent.builder().setEventId("bottle").setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED).setEventTime(at(8)).setVolume(120.0));
    ok(viewModel.getSmartPumpLiveData());
    // The same input method takes every event type. The result of each type arrives on a different
    // LiveData: a diaper change on getNonSmartPumpLiveData and growth on getGrowthDetailsResult.
    viewModel.setSmartPumpInput(DiaperChangeActivity.builder().setId("diaper").setBabyId("b1")
        .setActivityType(FeedingType.DIAPER_CHANGE).setEventTime(at(9))
        .setDiaperChangeType(DiaperChangeType.POO));
    ok(viewModel.getNonSmartPumpLiveData());
    viewModel.setSmartPumpInput(BabyMeasurement.builder().setId("growth").setBabyId("b1")
        .setActivityType(FeedingType.GROWTH).setEventTime(at(10)).setWeight(3400.0));
    ok(viewModel.getGrowthDetailsResult());

    // Newest first: the growth event at hour 10, the diaper change at 9, the bottle at 8.
    List<GetBabyEvent> events = network(new GetBabyEventsQuery("b1")).babyEvents2();
    assertEquals(3, events.size());
    assertEquals(3400.0, events.get(0).asGrowthEvent().weight(), 0.0);
    assertEquals(DiaperChangeType.POO, events.get(1).asDiaperChangeEvent().diaperChangeType());
    assertEquals(120.0, events.get(2).asBottleFeedEvent().volume(), 0.0);
  }

  @Test
  public void aBreastfeedAppearsInTheBabysAndTheMothersEvents() {
    saveBaby("b2", "Leo");
    // A breastfeed takes the baby id as a separate argument rather than inside the builder.
    viewModel.setBreastFeedInput("b2", BreastfeedEvent.builder().setEventId("feed")
        .setActivityType(FeedingType.BREASTFEED).setEventTime(at(7)).setLeftDuration(300.0)
        .setRightDuration(240.0).setStartSide(BreastSide.LEFT));
    ok(viewModel.getBreastFeedResult());

    List<GetBabyEvent> babyEvents = network(new GetBabyEventsQuery("b2")).babyEvents2();
    assertEquals(1, babyEvents.size());
    assertEquals(300.0, babyEvents.get(0).asBreastFeedEvent().leftDuration(), 0.0);
    // The mother's own events also hold the breastfeed, tagged with the baby it was for.
    List<GetUserEvent> userEvents = network(UserEventsQuery.builder().build()).userEvents();
    assertEquals(1, userEvents.size());
    assertEquals("b2", userEvents.get(0).getAsBreastFeedEvent().getBabyId());
  }

  @Test
  public void waterAndPumpSessionsAppearInTheMothersEvents() {
    // Water intake is passed as a map that holds the event together with the previous event's
    // date.
    viewModel.setSmartPumpInput(Map.of("waterIntakeInput", FeedingEvent.builder()
        .setEventId("water").setActivityType(FeedingType.WATER_INTAKE).setEventTime(at(8))
        .setVolume(500.0).setGlassCount(2), "previousEventDate", at(8)));
    ok(viewModel.getWaterIntakeResult());
    viewModel.setSmartPumpInput(FeedingSession.builder().setId("smart")
        .setActivityType(FeedingType.SMARTPUMP).setEventTime(at(9)).setLeftQuantity(60)
        .setRightQuantity(40));
    ok(viewModel.getSmartPumpResult());
    viewModel.setNonSmartPumpInput(FeedingActivity.builder().setId("manual")
        .setActivityType(FeedingType.NON_SMARTPUMP).setEventTime(at(10)).setLeftQuantity(30)
        .setRightQuantity(20));
    ok(viewModel.getNonSmartPumpResult());

    // Newest first: the manual pump at hour 10, the smart pump at 9, water at 8.
    List<GetUserEvent> events = network(UserEventsQuery.builder().build()).userEvents();
    assertEquals(3, events.size());
    assertEquals(30.0, events.get(0).getAsNonSmartpumpEvent().getLeftQuantity(), 0.0);
    assertEquals(40.0, events.get(1).getAsSmartpumpEvent().getRightQuantity(), 0.0);
    assertEquals(Integer.valueOf(2), events.get(2).getAsWaterIntakeEvent().getGlassCount());
  }

  @Test
  public void aBabyDeletedFromItsProfileIsGone() {
    saveBaby("b3", "Ada");
    // The profile screen loads the profile (cache, then server) before a delete is offered.
    viewModel.setSmartPumpInput(CACHE_AND_NETWORK);
    // Waits past the cached answer for the one from the server.
    Response<?> loaded = answer(observe(viewModel.getBabyList(), r -> !answer(r).fromCache()));
    assertEquals("Ada", ((UserProfileQuery.Data) loaded.data()).user().baby().get(0).getName());

    DeleteBabyViewModel deleteViewModel = new DeleteBabyViewModel();
    deleteViewModel.requestDeleteBaby("b3");
    // The delete result is compared by equals with a success that carries true.
    assertEquals(new OnAppSyncSuccess<>(true), observe(deleteViewModel.getResult(), r -> true));
    // A cache-only read shows the delete also removed the baby from the local cache; the network
    // read below shows the server no longer has it either.
    assertEquals(List.of(), Calls.response(AppSyncClientHolder.getClient()
        .query(UserProfileQuery.builder().build()).responseFetcher(CACHE_ONLY)).data().user().baby());
    assertEquals(List.of(), network(UserProfileQuery.builder().build()).user().baby());
  }

  @Test
  public void aSavedBabyReminderIsListed() {
    saveBaby("b4", "Noa");
    // A reminder that repeats, with "RECURRING" as its end date and a time of day with no date.
    viewModel.setBabyReminderInput(RecurringEvent.builder().setEventId("r1").setBabyId("b4")
        .setActivityType(FeedingType.BOTTLEFEED).setRecurring(true).setStartDate("2026-12-14")
        .setEndDate("RECURRING").setEventTime("08:00").setNote("vitamin D"));
    ok(viewModel.getBabyReminderSaveResult());

    viewModel.setBabyRemindersBabyId("b4");
    Response<?> listed =
        answer(observe(viewModel.getBabyReminderResult(), r -> !answer(r).fromCache()));
    List<GetBabyRemindersQuery.GetBabyReminder> reminders =
        ((GetBabyRemindersQuery.Data) listed.data()).babyReminders2();
    assertEquals(1, reminders.size());
    assertEquals("r1", reminders.get(0).id());
    assertEquals("vitamin D", reminders.get(0).getNote());
  }
}
