/*
 * Drives the app's secondary screens end to end in Robolectric: feedback stored in Firestore, the
 * tutorial list reached from Settings and from Home's tab, the resources web view, Home's
 * add-entry button, the forced and flexible update paths, and both answers to the migration offer.
 * Each test builds a screen, taps views by id, and then follows the intent that screen started.
 * The shared helpers open, next and awaitNext read that intent and build the next screen from it.
 * Two kinds of state outlive a single test: app preferences, which are reset before each test, and
 * remote config, which is republished empty after each test. Results are checked through live
 * backend queries and the Firestore feedback collection.
 */
package com.zaldetec.babyapp.ui.activites;

import static com.zaldetec.babyapp.ui.activites.LauncherPathTest.awaitNext;
import static com.zaldetec.babyapp.ui.activites.LauncherPathTest.next;
import static com.zaldetec.babyapp.ui.activites.LauncherPathTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.baby.TaskStatus;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity;
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity;
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity;
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity;
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity;
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Feedback, help and tutorials, resources, migration and the app update. */
@RunWith(AppTestRunner.class)
public class MoreScreensTest {
  /**
   * Every test runs inside the rule returned by Live.backend(), and the assertions read their
   * results back through Live.network and Firestore.
   */
  @Rule
  public final TestRule backend = Live.backend();

  @Before
  public void freshInstall() {
    // Clearing app preferences makes each test start like a fresh install, while every test still
    // finds the same open id in the WeChat preferences.
    AppPreferences.INSTANCE.clear();
    WeChatPreferences.INSTANCE.edit(editor -> editor.putString("open_id", "mother-1"));
  }

  @After
  public void unpublish() {
    // Publishing an empty map and then fetching and activating again removes anything a test
    // published, such as the forced-update keys. Without this step, later tests would read those
    // values.
    FirebaseRemoteConfig.publish(Collections.emptyMap());
    FirebaseRemoteConfig.getInstance().fetchAndActivate();
  }

  @Test
  public void feedbackFromSettingsIsWrittenToFirestoreWithRatingAndEmail() throws Exception {
    // A random address makes this test's document unique, so sent can tell it apart from any other
    // documents in the feedback collection.
    String email = UUID.randomUUID() + "@example.com";
    AppPreferences.INSTANCE.edit(editor -> editor.putString("username", email));
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.btSettingFeedback).performClick();
    // The settings button starts FeedbackActivity. next reads that intent and open builds the
    // screen from it.
    FeedbackActivity feedback = open(FeedbackActivity.class, next(settings));

    // Submitting with no text must put an error on the input layout and write nothing, so sent
    // still returns null for this address.
    feedback.findViewById(R.id.mbSubmitFeedback).performClick();
    assertNotNull(((TextInputLayout) feedback.findViewById(R.id.tilEnterFeedback)).getError());
    assertNull(sent(email));

    ((RatingBar) feedback.findViewById(R.id.rbFeedbackRatingBar)).setRating(4f);
    ((TextView) feedback.findViewById(R.id.etEnterFeedback)).setText("Lovely app");
    feedback.findViewById(R.id.mbSubmitFeedback).performClick();

    // After a rating of 4 and some text are submitted, the document holds the text, a timestamp
    // and the rating as a boxed Float. Comparing it with 4f would fail if the rating were stored
    // as a Double.
    Map<String, Object> saved = sent(email);
    assertEquals("Lovely app", saved.get("feedback"));
    assertEquals(4f, saved.get("rating"));
    assertTrue(saved.get("timestamp") != null);
    // The screen finishes through work posted to the main looper, so the looper is drained before
    // isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(feedback.isFinishing());
  }

  @Test
  public void tutorialsFromSettingsListTheTutorialLinksAndOpenOne() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    settings.findViewById(R.id.watchTutorialsView).performClick();
    HelpTutorialActivity help = open(HelpTutorialActivity.class, next(settings));
    RecyclerView list = help.findViewById(R.id.rvTutorial);
    // The adapter is filled asynchronously, so idleUntil keeps running the looper until the list
    // holds two tutorials.
    Calls.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    // Without a measure and layout pass the list creates no view holders, and
    // findViewHolderForAdapterPosition would return null.
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);

    // Position 1 is the second tutorial. Tapping its card must start an ACTION_VIEW intent for
    // that tutorial's link.
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mcvTutorial).performClick();
    Intent video = shadowOf(help).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, video.getAction());
    // The backend's links carry no "v=" video id, so the browser link is opened.
    assertEquals("https://example.com/tutorial/cleaning", video.getDataString());
  }

  @Test
  public void homesTutorialTabListsTheTutorialLinksAndOpensOne() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((BottomNavigationView) home.findViewById(R.id.bnvHome)).setSelectedItemId(R.id.menu_tutorial);
    // The wait checks three things in order: the list exists in Home, it has an adapter, and the
    // adapter holds two items. Any of these may still be missing right after the tab is selected.
    Calls.idleUntil(() -> home.findViewById(R.id.rvTutorial) != null
        && ((RecyclerView) home.findViewById(R.id.rvTutorial)).getAdapter() != null
        && ((RecyclerView) home.findViewById(R.id.rvTutorial)).getAdapter().getItemCount() == 2);
    RecyclerView list = home.findViewById(R.id.rvTutorial);
    list.measure(1080, 1920);
    list.layout(0, 0, 1080, 1920);
    // Intents Home started during setup are dropped, so the next intent read is the one the tap
    // starts.
    shadowOf(home).clearNextStartedActivities();

    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mcvTutorial).performClick();
    assertEquals("https://example.com/tutorial/getting-started",
        shadowOf(home).getNextStartedActivity().getDataString());
  }

  @Test
  public void theAddEntryButtonIsBackWhenTheUserReturnsToTheHomeTab() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    View add = home.findViewById(R.id.fabAddEntry);
    // Switching to the graph tab hides the add-entry button. One second of looper time lets the
    // tasks posted by the tab change run before visibility is checked.
    home.findViewById(R.id.home_graph).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.GONE, add.getVisibility());

    // The same view reference is checked again, so returning to the dashboard must make that same
    // button visible.
    home.findViewById(R.id.home_dashboard).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, add.getVisibility());
  }

  @Test
  public void theResourcesTabLoadsTheResourceLink() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    ((BottomNavigationView) home.findViewById(R.id.bnvHome)).setSelectedItemId(R.id.home_resources);
    // Passes only once the web view exists and Robolectric's shadow reports the resource link as
    // the last URL it loaded.
    Calls.idleUntil(() -> home.findViewById(R.id.webResources) != null
        && "https://example.com/resource".equals(
            shadowOf((WebView) home.findViewById(R.id.webResources)).getLastLoadedUrl()));
  }

  @Test
  public void aForcedVersionAboveTheAppsSendsHomeToTheUpdateScreen() {
    Map<String, Object> console = new HashMap<>();
    // No app version code is above Integer.MAX_VALUE, and the show flag is also true, so Home must
    // start ForceUpdateActivity as soon as it is set up.
    console.put("android_force_update_version", Integer.MAX_VALUE);
    console.put("android_show_force_update_screen", true);
    FirebaseRemoteConfig.publish(console);

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    assertEquals(ForceUpdateActivity.class.getName(), awaitNext(home).getComponent().getClassName());
  }

  @Test
  public void theFlexibleUpdateAsksWithTheRequestCodeHomeHandles() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    FakeAppUpdateManager store = new FakeAppUpdateManager(home);
    // Play Core's testing FakeAppUpdateManager reports an update as available with the highest
    // possible version code.
    store.setUpdateAvailable(Integer.MAX_VALUE);

    // Passing its AppUpdateInfo to the listener makes Home start an intent-sender request. That
    // request's code must equal the one Home's onActivityResult is then called with.
    new AppUpdateListener(home).onSuccess(store.getAppUpdateInfo().getResult());
    assertEquals(1211, shadowOf(home).getLastIntentSenderRequest().requestCode);
    // Cancelling that request makes Home finish.
    home.onActivityResult(1211, Activity.RESULT_CANCELED, null);
    assertTrue(home.isFinishing());
  }

  @Test
  public void migratingPollsTheBackendUntilDoneAndThenOpensTheBabyProfile() {
    MigrationAcitvity offer = Robolectric.buildActivity(MigrationAcitvity.class).setup().get();
    // Accepting the offer starts the progress screen and sets in_progress_migration in
    // preferences.
    offer.findViewById(R.id.btnSubmit).performClick();
    MigrationProgressActivity progress = open(MigrationProgressActivity.class, awaitNext(offer));
    assertTrue(AppPreferences.INSTANCE.getBoolean("in_progress_migration", false));

    // Ten seconds of looper time let the progress screen poll the backend until the migration is
    // reported done.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    Intent profile = awaitNext(progress);
    assertEquals(BabyProfileActivity.class.getName(), profile.getComponent().getClassName());
    // Both sides are checked: the profile screen opens with is_sign_up set to true, and the
    // backend reports the user's migration as COMPLETED.
    assertTrue(profile.getBooleanExtra("is_sign_up", false));
    assertEquals(TaskStatus.COMPLETED, migrationState());
  }

  @Test
  public void decliningTheMigrationRejectsItAndOpensTheBabyProfile() {
    MigrationAcitvity offer = Robolectric.buildActivity(MigrationAcitvity.class).setup().get();
    // Declining first asks for confirmation in the dialog tagged dismissable_alert. The looper is
    // idled so the fragment is committed before the tag lookup.
    offer.findViewById(R.id.btn_dontwishtoFetch).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment confirm =
        (DialogFragment) offer.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
    // Pressing the positive button is what rejects the migration, and the rejection is confirmed
    // by reading the backend's status.
    confirm.getDialog().findViewById(R.id.btPositive).performClick();

    Intent profile = awaitNext(offer);
    assertEquals(BabyProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertTrue(profile.getBooleanExtra("is_sign_up", false));
    assertEquals(TaskStatus.REJECTED, migrationState());
  }

  /**
   * Reads the current user's overall migration state from the profile query sent to the backend.
   */
  private static TaskStatus migrationState() {
    return Live.network(UserProfileQuery.builder().build())
        .user().migrationStatus().overallStatus().state();
  }

  /** The feedback document Firestore keeps for email, or null. */
  private static Map<String, Object> sent(String email) throws Exception {
    // Scans the whole feedback collection and returns the data of the first document whose email
    // field matches. It returns null when none match, which the test uses to prove that nothing
    // was written.
    for (DocumentSnapshot document :
        FirebaseFirestore.getInstance().collection("feedback").get().getResult()) {
      if (email.equals(document.getString("email"))) {
        return document.getData();
      }
    }
    return null;
  }
}
