/*
 * Runs the manual pump flow against the live backend rule: the timer screen with
 * NonSmartPumpService, then the bottle scale, the review screen and the congratulations screen.
 * The saved event is then read back with a network query. Each test starts from cleared
 * preferences, paused frames and metric units. The service is wrapped in a StartedService whose
 * serve is called after each tap that changes the timer or saves the session. started polls a
 * screen for its next started activity and next builds that activity from the intent, so the
 * screens are chained one to the next.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump;

import static com.zaldetec.babyapp.Calls.idle;
import static com.zaldetec.babyapp.Live.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import app.graphql.UserEventsQuery;
import app.graphql.UserEventsQuery.GetUserEvent;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.StartedService;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.ui.activites.smartpump.BottleScaleActivity;
import com.zaldetec.babyapp.ui.activites.smartpump.ReviewPumpActivity;
import com.zaldetec.babyapp.units.MetricMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(AppTestRunner.class)
public class NonSmartPumpTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * Made anew in setUp for each test, after the preferences are cleared.
   */
  private StartedService<NonSmartPumpService> service;

  @Before
  public void setUp() {
    AppPreferences.INSTANCE.clear();
    // As in BreastfeedTest: frames wait for their time, so each timer tick stays due on time.
    ShadowChoreographer.setPaused(true);
    // Metric units make amounts read as ml in the texts that are checked.
    UnitSettings.setMeasurement(MetricMeasurement.INSTANCE);
    service = new StartedService<>(NonSmartPumpService.class);
  }

  private static void click(Activity screen, int id) {
    screen.findViewById(id).performClick();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /** Runs the main looper until the screen starts another, and checks which. */
  private static Intent started(Activity screen, Class<?> expected) {
    Intent intent;
    // A wall-clock limit of 10 seconds, separate from the looper's own time.
    long end = System.currentTimeMillis() + 10_000;
    while ((intent = shadowOf(screen).getNextStartedActivity()) == null) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      idle(1);
      // Gives other threads a turn between polls.
      Thread.yield();
    }
    // Checks the started screen's class, so a wrong screen fails here.
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  private static <T extends Activity> T next(Activity screen, Class<T> expected) {
    return Robolectric.buildActivity(expected, started(screen, expected)).setup().get();
  }

  @Test
  public void aSessionStartedPausedAndFinishedSavesItsDurationAndVolume() {
    // The extras the Mom page of the add-entry sheet (WomanActionsFragment) opens the screen with.
    Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), NonSmartpumpSessionActivity.class)
        .putExtra("from_user", true);
    // Built with the sheet's extra, as a session the user opened.
    NonSmartpumpSessionActivity timer =
        Robolectric.buildActivity(NonSmartpumpSessionActivity.class, fromSheet).setup().get();
    click(timer, R.id.tvNonSmartpumpTimerStart);
    // The start tap's command reaches the service only when serve runs.
    service.serve();
    // The 50 ms beyond five seconds lets the fifth tick fall due before the text is read.
    idle(5_050);
    assertEquals("0m 5s", text(timer, R.id.tvNonSmartpumpTimer));
    // A second tap on the same view pauses the timer.
    click(timer, R.id.tvNonSmartpumpTimerStart);
    service.serve();
    // After two more paused seconds, the state is idle and the time stays at 5 s.
    idle(2_000);
    assertEquals(IdleState.INSTANCE, NonSmartPumpService.getStateLiveData().getValue());
    assertEquals("0m 5s", text(timer, R.id.tvNonSmartpumpTimer));

    click(timer, R.id.mbDoneNonSmartpumpSession);
    BottleScaleActivity scale = next(timer, BottleScaleActivity.class);
    click(scale, R.id.tvBottleLeft);
    ((SeekBar) scale.findViewById(R.id.seek)).setProgress(60);
    click(scale, R.id.tvBottleRight);
    ((SeekBar) scale.findViewById(R.id.seek)).setProgress(40);
    // The seek bars set 60 ml on the left and 40 on the right, for a total of 100 ml.
    assertEquals("100 ml", text(scale, R.id.tvBottleTotal));
    click(scale, R.id.btBottleNext);
    ReviewPumpActivity review = next(scale, ReviewPumpActivity.class);
    assertEquals("00:05", text(review, R.id.tvReviewPumpDuration));
    click(review, R.id.mbSaveSession);
    service.serve();
    started(review, CongratulationsActivity.class);

    // Frames run at once again so that frames waiting for their time do not hold back the save's
    // pending answers before the backend is queried.
    ShadowChoreographer.setPaused(false);
    idle(50);
    List<GetUserEvent> events = network(UserEventsQuery.builder().build()).userEvents();
    // One event, since the session was saved once, with 5 seconds and the two quantities from the
    // scale.
    assertEquals(1, events.size());
    UserEventsQuery.AsNonSmartpumpEvent saved = events.get(0).getAsNonSmartpumpEvent();
    assertEquals(5.0, saved.getDuration(), 0.0);
    assertEquals(60.0, saved.getLeftQuantity(), 0.0);
    assertEquals(40.0, saved.getRightQuantity(), 0.0);
    // Saving ended the timer's session.
    assertEquals(FinishedState.INSTANCE, NonSmartPumpService.getStateLiveData().getValue());
  }

  /**
   * A depth-first search of the view tree for the first NumberPicker, returning null if there is
   * none; the loop's instanceof test skips views that are not groups.
   */
  private static NumberPicker pickerIn(View view) {
    if (view instanceof NumberPicker) {
      return (NumberPicker) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      NumberPicker picker = pickerIn(((ViewGroup) view).getChildAt(i));
      if (picker != null) {
        return picker;
      }
    }
    return null;
  }

  /** Taps a side's amount on the review screen, sets its picker and confirms it. */
  private static void pickAmount(ReviewPumpActivity review, int side, int value) {
    click(review, side);
    // Lets the amount dialog fragment show before it is looked up by its tag.
    idle(20);
    AlertDialog dialog = (AlertDialog) ((DialogFragment) review.getSupportFragmentManager()
        .findFragmentByTag("review_pump_amount")).requireDialog();
    pickerIn(dialog.getWindow().getDecorView()).setValue(value);
    // The positive button confirms the picked value, and the idle after it lets the screen apply
    // it.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle(20);
  }

  @Test
  public void aSessionWithMilkOnOneSideOnlyCanBeSaved() {
    // Opened directly with the extra that marks a manual pump session.
    ReviewPumpActivity review = Robolectric.buildActivity(ReviewPumpActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ReviewPumpActivity.class)
            .putExtra("pump_session", "non_smartpump_session")).setup().get();
    pickAmount(review, R.id.ivReviewLeft, 60);
    // A zero right side still leaves the total at 60 ml and the save button enabled.
    pickAmount(review, R.id.ivReviewRight, 0);
    assertEquals("60 ml", text(review, R.id.tvReviewTotalPump));
    assertTrue(review.findViewById(R.id.mbSaveSession).isEnabled());
  }
}
