/*
 * Helpers shared by the screen tests drive the app the way a user would: build Home and wait until
 * its profile load has stored the baby, build the intent the add-entry sheet sends, open a screen
 * from an intent, wait for the next screen an activity starts, tap an alert's positive button, and
 * read the baby's events back once the app's mutations have answered. Most waits go through
 * Calls.idleUntil on a condition rather than a fixed number of looper runs, because the app
 * finishes its work asynchronously. editOnTimeline chains several of these and expects Home from
 * home(...), so that the baby is already stored.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.GetBabyEvent;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.dashboard.DashboardFragment;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A baby's day as the user meets it: Home with its timeline, the add-entry sheet, the alerts. */
public final class BabyDay {
  /**
   * Only static helpers; no instance is ever made.
   */
  private BabyDay() {
  }

  public static void idle() {
    // Runs every task already queued on the main looper, such as a pending fragment transaction
    // that adds a dialog.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Home, once its profile load has stored the baby. */
  public static HomeActivity home(String babyId) {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The stored "first_baby_id" is the sign that the profile load is done; steps that pick the
    // baby in Home's toolbar rely on it being there.
    Calls.idleUntil(() -> babyId.equals(AppPreferences.INSTANCE.getString("first_baby_id", null)));
    return home;
  }

  /** What the Child page of the add-entry sheet starts for one of its entries. */
  public static Intent fromSheet(Class<?> screen, String babyId) {
    // An explicit intent with the two extras the sheet sets, so the screen opens in its child mode
    // for this baby.
    return new Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("is_child", true).putExtra("baby_id", babyId);
  }

  public static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // Checking the target class first makes a wrong screen fail here with both names shown, rather
    // than later as a cast or a missing view; the intent must be explicit or getComponent() is
    // null.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Runs the main looper until the activity starts another screen, and returns its intent. */
  public static Intent awaitNext(Activity activity) {
    Intent[] started = new Intent[1];
    // The one-element array lets the lambda hand out what it found; getNextStartedActivity removes
    // that intent from the shadow's queue, so a later call sees only starts after it.
    Calls.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  /**
   * The baby's events on the server, once the mutations the screens sent (whose outcome the app
   * only logs) have answered.
   */
  public static List<GetBabyEvent> eventsOnServer(String babyId) {
    // Waiting for the queue to empty lets the query see every entry the screens saved or deleted
    // before it.
    Calls.idleUntil(AppSyncClientHolder.getClient()::isMutationQueueEmpty);
    return Live.network(new GetBabyEventsQuery(babyId)).babyEvents2();
  }

  /** Taps the positive button of the alert on screen. */
  public static void confirm(FragmentActivity activity) {
    // The alert is added by a fragment transaction queued on the looper; without this idle
    // findFragmentByTag can return null.
    idle();
    activity.getSupportFragmentManager().findFragmentByTag("dismissable_alert").requireView()
        .findViewById(R.id.btPositive).performClick();
  }

  /**
   * Picks the first baby in Home's toolbar, waits for the baby's timeline to show its one entry
   * and taps the entry's edit icon; returns the screen Home started.
   */
  public static Intent editOnTimeline(HomeActivity home, int editIcon) {
    DashboardFragment dashboard =
        (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHome);
    // Opens the baby selector popup, which the next line takes as the newest popup window and in
    // which tvKid is the first baby.
    dashboard.requireView().findViewById(R.id.ivToolPopUp).performClick();
    PopupWindow selector = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    selector.getContentView().findViewById(R.id.tvKid).performClick();

    RecyclerView timeline = dashboard.requireView().findViewById(R.id.rvTimeline);
    // The wait needs exactly one entry and a laid-out view holder at position 0, because
    // findViewHolderForAdapterPosition returns null until the list has been laid out; a test that
    // has saved two entries keeps this condition false.
    Calls.idleUntil(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() == 1
        && timeline.findViewHolderForAdapterPosition(0) != null);
    timeline.findViewHolderForAdapterPosition(0).itemView.findViewById(editIcon).performClick();
    // The edit icon makes Home start the edit screen, so the intent is taken from Home's queue.
    return awaitNext(home);
  }
}
