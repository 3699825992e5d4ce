/*
 * Robolectric tests of the breastfeeding timer, the manual log, the review screen and the
 * BreastfeedingService behind the timer. Choreographer frames are paused, and the main looper is
 * moved on in small steps through idle. After each tap that starts, pauses or clears a side,
 * service.serve() is called so the service handles what the screen sent before time moves on.
 * Results are checked on the screens' meters and labels, on BreastfeedingService's live state and
 * elapsed values, on the preferences the session writes, and on the events read back from the
 * backend.
 */
package com.zaldetec.babyapp.ui.activites.breastfeeding;

import static com.zaldetec.babyapp.Calls.idle;
import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.BreastSide;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.BreastFeedEvent;
import app.graphql.UserEventsQuery;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.StartedService;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.ui.custom.RadialPickerLayout;
import com.zaldetec.babyapp.util.AppPreferences;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(AppTestRunner.class)
public class BreastfeedTest {
  @Rule
  public final TestRule backend = Live.backend();

  private StartedService<BreastfeedingService> service;

  /** Mia is the only baby, stored as Home stores the babies of the profile it loads. */
  @Before
  public void oneBaby() {
    // Starting from empty preferences means keys such as is_breast_feed_running hold only what
    // this test's session wrote.
    AppPreferences.INSTANCE.clear();
    // Screen frames wait for their time on the main looper: a frame that moved the clock on at once
    // (about 15 ms) inside each timer tick would keep the one-millisecond timer due for ever.
    ShadowChoreographer.setPaused(true);
    saveBaby("b1", "Mia");
    AppPreferences.INSTANCE.edit(
        new BabyPreferencesWriter(network(UserProfileQuery.builder().build()).user().baby()));
    // Created after the baby preferences are written.
    service = new StartedService<>(BreastfeedingService.class);
  }

  /** The extras Mia's page of the add-entry sheet (ChildActionsFragment) opens a log screen with. */
  private static Intent fromBabySheet(Class<? extends Activity> screen) {
    return new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("is_child", true).putExtra("baby_id", "b1");
  }

  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Runs the main looper, its clock on to each frame, until the screen starts another. */
  private static Intent started(Activity screen) {
    Intent[] started = new Intent[1];
    // The limit uses wall-clock time, because idle moves the looper's own clock and not the real
    // one.
    long end = System.currentTimeMillis() + 10_000;
    while ((started[0] = shadowOf(screen).getNextStartedActivity()) == null) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      // One-millisecond steps, with frames paused, let each timer tick and each queued frame run
      // in its turn. Thread.yield lets other threads make progress between steps.
      idle(1);
      Thread.yield();
    }
    return started[0];
  }

  /** Builds the screen the given one started. */
  private static <T extends Activity> T next(Activity screen, Class<T> expected) {
    Intent intent = started(screen);
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    // The expected screen is built from the intent the previous screen actually sent, just as
    // Android would build it.
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** Saves the review and returns what Congratulations was opened with. */
  private Intent saveReview(BreastfeedReviewActivity review) {
    click(review, R.id.mbSaveSession);
    // The service is served between the tap and the wait, so the save's effect on the session is
    // handled before Congratulations is awaited.
    service.serve();
    Intent congratulations = started(review);
    assertEquals(CongratulationsActivity.class.getName(), congratulations.getComponent().getClassName());
    return congratulations;
  }

  /** Sets a duration picker of the screen to minutes and seconds and confirms it. */
  private static void pick(FragmentActivity screen, int minutes, int seconds) {
    // Idling first lets the picker dialog tagged "spinner" show. Idling after the confirm lets the
    // screen update its meters.
    idle(20);
    DialogFragment picker =
        (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("spinner");
    RadialPickerLayout wheels = picker.requireView().findViewById(R.id.rplPicker);
    wheels.getFirstPicker().setValue(minutes);
    wheels.getSecondPicker().setValue(seconds);
    picker.requireView().findViewById(R.id.btPositive).performClick();
    idle(20);
  }

  /** Mia's one event on the backend, read once the screens have drawn their last frames. */
  private static BreastFeedEvent onlyEvent() {
    // Frames are resumed here so the screens finish drawing before the backend is read.
    ShadowChoreographer.setPaused(false);
    idle(50);
    List<GetBabyEventsQuery.GetBabyEvent> events =
        network(new GetBabyEventsQuery("b1")).babyEvents2();
    assertEquals(1, events.size());
    return events.get(0).asBreastFeedEvent();
  }

  @Test
  public void aTimedFeedIsSavedAfterTheNotificationLeadsBackToIt() {
    ActivityController<BreastfeedActivity> first =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup();
    click(first.get(), R.id.ivBreastfeedLeft);
    service.serve();
    // The extra 50 ms past five seconds lets the fifth tick land. The meters show whole seconds,
    // so it reads 00:05.
    idle(5_050);
    assertEquals("00:05", text(first.get(), R.id.tvBreastfeedLeftMeter));
    assertEquals("Pause", text(first.get(), R.id.tvStartLeft));
    // One baby at a time: the sheet reads these before it opens the screen for another baby.
    assertTrue(AppPreferences.INSTANCE.getBoolean("is_breast_feed_running", false));
    assertEquals("b1", AppPreferences.INSTANCE.getString("breast_feed_baby_id", ""));

    // Pausing left and then starting right moves the session to the right side. The extra 3 050 ms
    // gives it three whole seconds.
    click(first.get(), R.id.ivBreastfeedLeft);
    click(first.get(), R.id.ivBreastfeedRight);
    service.serve();
    idle(3_050);
    // Back leaves the screen while the right side runs; the notification leads back to it.
    first.get().onBackPressed();
    // The first screen is fully destroyed, so only the notification's saved intent can bring the
    // session back.
    first.pause().stop().destroy();
    Notification notification = shadowOf(service.get()).getLastForegroundNotification();
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    BreastfeedActivity back = Robolectric.buildActivity(BreastfeedActivity.class, tap).setup().get();
    service.serve();
    idle(1_000);
    assertEquals("b1", back.getSelectedBabyId());
    // One more second on the right gives 3 + 1 = 4 seconds, and the total is 5 + 4 = 9 seconds.
    assertEquals("00:04", text(back, R.id.tvBreastfeedRightMeter));
    assertEquals("00:09", text(back, R.id.tvBreastfeedTotalTime));

    // Pausing the running side is what makes the save button visible.
    click(back, R.id.ivBreastfeedRight);
    service.serve();
    assertEquals(View.VISIBLE, back.findViewById(R.id.mbSaveSession).getVisibility());
    click(back, R.id.mbSaveSession);
    BreastfeedReviewActivity review = next(back, BreastfeedReviewActivity.class);
    assertEquals("00:05", text(review, R.id.tvReviewLeft));
    assertEquals("00:04", text(review, R.id.tvReviewRight));
    Intent congratulations = saveReview(review);

    assertEquals("b1", congratulations.getStringExtra("baby_id"));
    BreastFeedEvent saved = onlyEvent();
    // Durations are stored in seconds: 5.0 for the left and 4.0 for the right.
    assertEquals(5.0, saved.leftDuration(), 0.0);
    assertEquals(4.0, saved.rightDuration(), 0.0);
    // The start side is left because the left side was started first.
    assertEquals(BreastSide.LEFT, saved.startSide());
    // Saving stopped the session, so another baby may start one.
    assertEquals(IdleState2.INSTANCE, BreastfeedingService.getStateLive().getValue());
    assertFalse(AppPreferences.INSTANCE.getBoolean("is_breast_feed_running", true));
    assertEquals("", AppPreferences.INSTANCE.getString("breast_feed_baby_id", "x"));
  }

  @Test
  public void aPastFeedWithTypedDurationsIsSavedAsAPreviousSession() {
    BreastfeedActivity timer =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup().get();
    click(timer, R.id.btBreastfeedLog);
    LogBreastfeedActivity log = next(timer, LogBreastfeedActivity.class);
    click(log, R.id.ivEditLeft);
    // 12:30 becomes 12 × 60 + 30 = 750 s on the left, and 8:00 becomes 480 s on the right, giving
    // a total of 20:30.
    pick(log, 12, 30);
    click(log, R.id.ivEditRight);
    pick(log, 8, 0);
    ((CompoundButton) log.findViewById(R.id.swSelection1)).setChecked(true);
    assertEquals("20:30", text(log, R.id.tvBreastfeedTotalTime));

    click(log, R.id.mbSaveSession);
    BreastfeedReviewActivity review = next(log, BreastfeedReviewActivity.class);
    assertEquals("20:30", text(review, R.id.tvReviewTotalFeed));
    Intent congratulations = saveReview(review);

    assertTrue(congratulations.getBooleanExtra("is_child", false));
    BreastFeedEvent saved = onlyEvent();
    assertEquals(750.0, saved.leftDuration(), 0.0);
    assertEquals(480.0, saved.rightDuration(), 0.0);
    assertEquals(BreastSide.RIGHT, saved.startSide());
    // The previous-session flag is read from the user's events, not from Mia's baby events.
    assertEquals(Boolean.TRUE,
        network(UserEventsQuery.builder().build()).userEvents().get(0).getAsBreastFeedEvent()
            .getIsPreviousSession());
  }

  @Test
  public void aTypedTotalIsSplitIntoTwoHalves() {
    BreastfeedActivity timer =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup().get();
    click(timer, R.id.btBreastfeedLog);
    LogBreastfeedActivity log = next(timer, LogBreastfeedActivity.class);
    click(log, R.id.ivEditTotal);
    // A typed total of 1:30 is 90 s, split into 45 s per side, so both meters read 00:45.
    pick(log, 1, 30);
    assertEquals("00:45", text(log, R.id.tvBreastfeedLeftMeter));
    assertEquals("00:45", text(log, R.id.tvBreastfeedRightMeter));
  }

  @Test
  public void theMothersOwnFeedIsReviewedWithoutABaby() {
    // With preferences cleared there is no stored baby, and from_user opens the review without the
    // baby picker.
    AppPreferences.INSTANCE.clear();
    BreastfeedReviewActivity review = Robolectric.buildActivity(BreastfeedReviewActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), BreastfeedReviewActivity.class)
            .putExtra("from_user", true)).setup().get();
    assertEquals(View.GONE, review.findViewById(R.id.tilSelectBaby).getVisibility());
  }

  @Test
  public void onlyTheStartedSideRunsAndAPausedSideKeepsItsTime() {
    BreastfeedActivity screen =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup().get();
    click(screen, R.id.ivBreastfeedLeft);
    service.serve();
    idle(4_050);
    assertEquals("00:04", text(screen, R.id.tvBreastfeedLeftMeter));
    // While one side runs, the other side's button is disabled.
    assertFalse(screen.findViewById(R.id.ivBreastfeedRight).isEnabled());

    click(screen, R.id.ivBreastfeedLeft);
    service.serve();
    idle(2_000);
    // After pausing the only side that has run, the service reports EmptyState. The left meter
    // keeps its four seconds and its label changes to Resume.
    assertEquals(EmptyState.INSTANCE, BreastfeedingService.getStateLive().getValue());
    assertEquals("00:04", text(screen, R.id.tvBreastfeedLeftMeter));
    assertEquals("Resume", text(screen, R.id.tvStartLeft));
    assertTrue(screen.findViewById(R.id.ivBreastfeedRight).isEnabled());

    // Switching: the right side counts from its own zero while the left one keeps its time.
    click(screen, R.id.ivBreastfeedRight);
    service.serve();
    idle(3_050);
    // While the right side runs after a left pause, the state reads PausedState. The total adds
    // both sides: 4 + 3 = 7 seconds.
    assertEquals(PausedState.INSTANCE, BreastfeedingService.getStateLive().getValue());
    assertEquals("00:04", text(screen, R.id.tvBreastfeedLeftMeter));
    assertEquals("00:03", text(screen, R.id.tvBreastfeedRightMeter));
    assertEquals("00:07", text(screen, R.id.tvBreastfeedTotalTime));
    assertFalse(screen.findViewById(R.id.ivBreastfeedLeft).isEnabled());

    // Resuming the left side goes on from the time it kept.
    click(screen, R.id.ivBreastfeedRight);
    click(screen, R.id.ivBreastfeedLeft);
    service.serve();
    idle(2_000);
    // Resuming left continues from four seconds, so two more seconds give 00:06, and the session
    // label credits the left side.
    assertEquals(LeftStartState.INSTANCE, BreastfeedingService.getStateLive().getValue());
    assertEquals("00:06", text(screen, R.id.tvBreastfeedLeftMeter));
    assertEquals("00:03", text(screen, R.id.tvBreastfeedRightMeter));
    assertEquals("Started with left", text(screen, R.id.tvBreastfeedSession));

    // Clear (once paused) stops the session and sets both sides back to zero.
    click(screen, R.id.ivBreastfeedLeft);
    // Clear is tapped after pausing left, which takes the service back to IdleState2 with both
    // elapsed values at zero.
    click(screen, R.id.mbClear);
    service.serve();
    assertEquals(IdleState2.INSTANCE, BreastfeedingService.getStateLive().getValue());
    assertEquals(Long.valueOf(0), BreastfeedingService.getLeftElapsedLive().getValue());
    assertEquals(Long.valueOf(0), BreastfeedingService.getRightElapsedLive().getValue());
  }

  @Test
  public void homeCountsARunningFeedAsASessionAndAStoppedOneNot() {
    BreastfeedActivity screen =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup().get();
    click(screen, R.id.ivBreastfeedLeft);
    service.serve();
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    idle(100);
    // Pausing and resuming Home makes it read the running session again before its counter is
    // checked.
    home.pause().resume();
    assertEquals(View.VISIBLE, home.get().findViewById(R.id.sessionLayout).getVisibility());
    assertEquals("1", text(home.get(), R.id.sessionRunning));

    // After pausing and clearing, Home's next resume hides the session layout.
    click(screen, R.id.ivBreastfeedLeft);
    click(screen, R.id.mbClear);
    service.serve();
    home.pause().resume();
    assertEquals(View.GONE, home.get().findViewById(R.id.sessionLayout).getVisibility());
  }

  @Test
  public void aReminderForAnotherBabyTakesTheOpenTimerToHer() {
    saveBaby("b2", "Leo");
    AppPreferences.INSTANCE.edit(
        new BabyPreferencesWriter(network(UserProfileQuery.builder().build()).user().baby()));
    ActivityController<BreastfeedActivity> open =
        Robolectric.buildActivity(BreastfeedActivity.class, fromBabySheet(BreastfeedActivity.class)).setup();
    // Leo's breastfeed reminder is tapped while the timer is open for Mia (TimerReceiver's intent),
    // which Android hands on between the screen's pause and its resume.
    open.pause().newIntent(new Intent(RuntimeEnvironment.getApplication(), BreastfeedActivity.class)
        .putExtra("baby_id", "b2").putExtra("is_from_notification", true)).resume();
    assertEquals("b2", open.get().getSelectedBabyId());
  }
}
