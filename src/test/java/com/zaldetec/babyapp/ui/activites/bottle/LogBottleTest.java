/*
 * Robolectric tests that follow the bottle-feed log screen through the screens it starts, then
 * query the backend to see what was saved. Each test starts from the single baby "b1" measured in
 * ounces. A screen is built from the intent another screen would send, and the next screen is
 * built from the intent that screen started. Helpers set the bottle slider and save, wait for the
 * next started activity, and read or answer the alert fragment tagged "dismissable_alert". Amounts
 * typed in ounces are checked against the millilitre volumes stored on the backend.
 */
package com.zaldetec.babyapp.ui.activites.bottle;

import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.VolumeUnit;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.GetBabyEvent;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.data.EditBottleFeed;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.MetricPreferenceEditor;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.ui.activites.reminders.AddReminder;
import com.zaldetec.babyapp.units.ImperialMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class LogBottleTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * Mia is the only baby, stored as Home stores the babies of the profile it loads; the mother
   * measures in ounces, set as the settings screen sets it.
   */
  @Before
  public void oneBabyInOunces() {
    Live.oneBabyInOunces("b1", "Mia");
  }

  /** The extras Mia's page of the add-entry sheet (ChildActionsFragment) opens the screen with. */
  private static LogBottleActivity fromBabySheet() {
    // setup() takes the activity through create, start and resume, so its views are laid out and
    // ready for clicks.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogBottleActivity.class)
        .putExtra("is_child", true).putExtra("baby_id", "b1");
    return Robolectric.buildActivity(LogBottleActivity.class, intent).setup().get();
  }

  /** Runs the main looper until the screen starts another, checks which, and returns its intent. */
  private static Intent next(Activity screen, Class<? extends Activity> expected) {
    // The one-slot array lets the lambda keep the intent it found. getNextStartedActivity removes
    // the intent it returns, so each start is seen by only one call.
    Intent[] started = new Intent[1];
    Calls.idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
    // Class names are compared, so if the wrong screen is started the test fails here and shows
    // both names.
    assertEquals(expected.getName(), started[0].getComponent().getClassName());
    return started[0];
  }

  private static String text(Activity screen, int id) {
    // Any TextView subclass passes the cast; the tests also read EditText notes through this
    // helper.
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Taps a button of the alert the screen shows. */
  private static void answerAlert(FragmentActivity screen, int button) {
    // The main looper is idled first so that a dialog the screen posted is committed before the
    // lookup. If no alert is shown, the next line throws a NullPointerException.
    shadowOf(Looper.getMainLooper()).idle();
    Fragment alert = screen.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    alert.requireView().findViewById(button).performClick();
  }

  private static String alertMessage(FragmentActivity screen) {
    shadowOf(Looper.getMainLooper()).idle();
    Fragment alert = screen.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    // Returns null when no alert is shown, so a missing alert fails the equality check instead of
    // throwing.
    return alert == null ? null : alert.requireArguments().getString("message");
  }

  private static List<GetBabyEvent> miasEvents() {
    // The tests count this list and compare ids to tell an update apart from a second save, and to
    // check a delete.
    return network(new GetBabyEventsQuery("b1")).babyEvents2();
  }

  /** Slides the bottle to tenths of an ounce, types the notes and saves: Congratulations opens. */
  private static Intent logFeed(LogBottleActivity log, int tenths, String notes) {
    ((SeekBar) log.findViewById(R.id.seek)).setProgress(tenths);
    ((EditText) log.findViewById(R.id.etAddNotes)).setText(notes);
    log.findViewById(R.id.mbSaveSession).performClick();
    return next(log, CongratulationsActivity.class);
  }

  /**
   * Home on Mia's day (chosen on the dashboard before, as "selected_type" 2): taps the edit icon
   * of the bottle feed in her timeline.
   */
  private static Intent editFromTimeline() {
    // The preference is written before Home is built, so it is in place when Home starts.
    AppPreferences.INSTANCE.edit(editor -> editor.putInt("selected_type", 2));
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View[] edit = new View[1];
    // The edit icon only appears once the timeline has drawn the saved feed, so the looper runs
    // until it is found.
    Calls.idleUntil(() -> (edit[0] = home.findViewById(R.id.ivBottleEdit)) != null);
    edit[0].performClick();
    return next(home, LogBottleActivity.class);
  }

  @Test
  public void aFeedInOuncesIsSavedInMillilitresAndCongratulated() {
    LogBottleActivity log = fromBabySheet();
    Intent congratulations = logFeed(log, 40, "after her nap");
    // The total is read after saving, so the screen still shows the amount it saved.
    assertEquals("4.0 oz", text(log, R.id.tvBottleTotalValue));

    // Congratulations receives the activity label and the same baby extras the log screen was
    // opened with.
    assertEquals(log.getString(R.string.bottlefeeding_label), congratulations.getStringExtra("activity"));
    assertEquals("b1", congratulations.getStringExtra("baby_id"));
    assertTrue(congratulations.getBooleanExtra("is_child", false));
    List<GetBabyEvent> events = miasEvents();
    assertEquals(1, events.size());
    // The slider counts tenths of an ounce, so 40 means 4.0 oz and is stored as 4.0 × 29.574 =
    // 118.296 ml. The 1e-9 tolerance only allows for floating-point rounding.
    assertEquals(4.0 * 29.574, events.get(0).asBottleFeedEvent().volume(), 1e-9);
    assertEquals("after her nap", events.get(0).asBottleFeedEvent().notes());
  }

  @Test
  public void aSavedFeedOpensFromTheTimelineIsChangedAndThenDeleted() {
    logFeed(fromBabySheet(), 40, "first");
    String id = miasEvents().get(0).id();

    Intent edit = editFromTimeline();
    EditBottleFeed feed = edit.getParcelableExtra("edit_bottle_feed");
    // The parcelled feed carries the backend id, which ties the edit screen to the stored event.
    assertEquals(id, feed.getId());
    LogBottleActivity changed = Robolectric.buildActivity(LogBottleActivity.class, edit).setup().get();
    assertEquals("4.0 oz", text(changed, R.id.tvBottleTotalValue));
    assertEquals("first", text(changed, R.id.etAddNotes));
    // Delete is visible on a screen opened with the edit_bottle_feed extra.
    assertEquals(View.VISIBLE, changed.findViewById(R.id.mbDelete).getVisibility());
    // A progress of 55 means 5.5 oz, so 5.5 × 29.574 = 162.657 ml. One event with the old id shows
    // the feed was updated rather than saved again.
    logFeed(changed, 55, "more");
    List<GetBabyEvent> events = miasEvents();
    assertEquals(1, events.size());
    assertEquals(id, events.get(0).id());
    assertEquals(5.5 * 29.574, events.get(0).asBottleFeedEvent().volume(), 1e-9);

    // Home is opened a second time so the edit screen gets the feed as it stands after the change.
    LogBottleActivity deleted =
        Robolectric.buildActivity(LogBottleActivity.class, editFromTimeline()).setup().get();
    deleted.findViewById(R.id.mbDelete).performClick();
    // The positive button of the confirmation alert is what deletes the feed; after that the
    // screen returns to Home.
    answerAlert(deleted, R.id.btPositive);
    next(deleted, HomeActivity.class);
    assertEquals(List.of(), miasEvents());
  }

  /**
   * The slider is left untouched, so the amount is zero when save is tapped.
   */
  @Test
  public void aFeedWithoutAnAmountIsRefused() {
    LogBottleActivity log = fromBabySheet();
    ((EditText) log.findViewById(R.id.etAddNotes)).setText("forgot the amount");
    log.findViewById(R.id.mbSaveSession).performClick();

    assertEquals(log.getString(R.string.alert_set_total_milk_amount), alertMessage(log));
    // Two seconds of looper time pass before checking that no screen was started, which catches a
    // start that was posted late.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNull(shadowOf(log).getNextStartedActivity());
    assertEquals(List.of(), miasEvents());
  }

  @Test
  public void congratulationsOffersAReminderOrHome() {
    // A 3.0 oz feed with empty notes is enough to reach Congratulations.
    Intent congratulations = logFeed(fromBabySheet(), 30, "");

    // Each Congratulations button is tapped on its own fresh screen built from the same intent,
    // because a tap leaves the screen.
    CongratulationsActivity reminder =
        Robolectric.buildActivity(CongratulationsActivity.class, congratulations).setup().get();
    reminder.findViewById(R.id.mbCongratsReminder).performClick();
    Intent add = next(reminder, AddReminder.class);
    assertEquals("b1", add.getStringExtra("baby_id"));
    assertTrue(add.getBooleanExtra("is_child", false));
    // The reminder screen gets the same label and baby extras that Congratulations received.
    assertEquals(reminder.getString(R.string.bottlefeeding_label), add.getStringExtra("activity"));
    // Building AddReminder with this intent checks that it sets up without throwing.
    Robolectric.buildActivity(AddReminder.class, add).setup();

    CongratulationsActivity done =
        Robolectric.buildActivity(CongratulationsActivity.class, congratulations).setup().get();
    done.findViewById(R.id.mbCongratsDone).performClick();
    Intent home = next(done, HomeActivity.class);
    // Home is started with FLAG_ACTIVITY_CLEAR_TASK, so the log screens behind it do not stay in
    // the task.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
  }

  @Test
  public void aReminderForAnotherBabyTakesTheOpenScreenToHer() {
    Live.saveBaby("b2", "Leo");
    // Leo is saved and the profile's babies are written again, so the screen can resolve "b2".
    AppPreferences.INSTANCE.edit(
        new BabyPreferencesWriter(network(UserProfileQuery.builder().build()).user().baby()));
    ActivityController<LogBottleActivity> open = Robolectric.buildActivity(LogBottleActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), LogBottleActivity.class).putExtra("baby_id", "b1"))
        .setup();
    // Leo's bottle reminder is tapped while the screen is open for Mia (TimerReceiver's intent).
    open.newIntent(new Intent(RuntimeEnvironment.getApplication(), LogBottleActivity.class)
        .putExtra("baby_id", "b2").putExtra("is_from_notification", true));
    // The save happens on the same activity instance that received the new intent.
    logFeed(open.get(), 20, "");

    // The feed lands on Leo's events and not on Mia's, which shows the new intent switched the
    // open screen to him.
    assertEquals(List.of(), miasEvents());
    assertEquals(1, network(new GetBabyEventsQuery("b2")).babyEvents2().size());
  }
}
