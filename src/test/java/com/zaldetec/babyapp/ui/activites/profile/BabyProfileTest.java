/*
 * Tests the baby profile screen against the live backend. It covers creating a first baby at
 * sign-up, editing it from Settings, adding and deleting a second baby, and hiding deletion when
 * only one baby exists. Helpers read the server's babies through the user profile query, copy them
 * into local preferences as Home does, open screens, and wait on the main looper through
 * Calls.idleUntil. Saves are checked only after closed() sees both that the screen is finishing
 * and that the client's mutation queue is empty, because a screen can finish before its mutations
 * reach the server. Dialog helpers find fragments by tag after idling, so the dialog is attached
 * first.
 */
package com.zaldetec.babyapp.ui.activites.profile;

import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.BabySex;
import app.baby.FeedingType;
import app.baby.RecurringEvent;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils;
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import com.zaldetec.babyapp.util.BabyUtilsKt;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BabyProfileTest {
  @Rule
  public final TestRule backend = Live.backend();

  @Before
  public void noBabiesStored() {
    // Only local preferences are cleared, because the backend rule supplies server state and
    // babies() reflects only what each test saves.
    AppPreferences.INSTANCE.clear();
  }

  private static List<UserProfileQuery.Baby> babies() {
    // Each call runs a new network query, so repeated calls in one test see the latest server
    // state.
    return network(UserProfileQuery.builder().build()).user().baby();
  }

  private static List<String> names() {
    return babies().stream().map(UserProfileQuery.Baby::name).collect(Collectors.toList());
  }

  /** Stores the babies the server knows as Home stores those of the profile it loads. */
  private static void storeBabies() {
    // Settings reads babies from preferences, so tests call this after changing the server to keep
    // that screen in step.
    AppPreferences.INSTANCE.edit(new BabyPreferencesWriter(babies()));
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Runs the main looper until the screen starts another, checks which, and returns its intent. */
  private static Intent next(Activity screen, Class<? extends Activity> expected) {
    Intent[] started = new Intent[1];
    // A one-element array carries the intent out of the lambda, since captured locals must be
    // effectively final.
    Calls.idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), started[0].getComponent().getClassName());
    return started[0];
  }

  /** Runs the main looper until the screen closes and the saves it sent have reached the server. */
  private static void closed(Activity screen) {
    // Waiting on isFinishing alone could read the server before the mutation was sent, and the
    // assertions would then see the old list.
    Calls.idleUntil(() -> screen.isFinishing()
        && AppSyncClientHolder.getClient().isMutationQueueEmpty());
  }

  private static Fragment dialog(FragmentActivity screen, String tag) {
    // A dialog shown from a click is committed on the looper, so without this idle
    // findFragmentByTag would return null.
    shadowOf(Looper.getMainLooper()).idle();
    return screen.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /** Picks the date in the picker the field opens (month from 0, as the picker counts). */
  private static void pickDate(FragmentActivity screen, int field, int year, int month, int day) {
    screen.findViewById(field).performClick();
    DatePickerDialog picker =
        (DatePickerDialog) ((DialogFragment) dialog(screen, "calendar_dashboard")).getDialog();
    // The month starts at 0, so month 2 is stored as the third month and the saved date contains
    // "-03-".
    picker.updateDate(year, month, day);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idles again so the date-set callback updates the field text before the next step reads it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Picks the gender entry (0 boy, 1 girl) in the dialog the field opens. */
  private static void pickGender(FragmentActivity screen, int field, int entry) {
    screen.findViewById(field).performClick();
    View choices = dialog(screen, "Baby Profile").requireView();
    ((RadioGroup) choices.findViewById(R.id.rgChoices)).check(entry + 1);
    choices.findViewById(R.id.btPositive).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Fills in the first baby form: name, girl, expected and actual dates. */
  private static void fillIn(BabyProfileActivity profile, String name) {
    ((EditText) profile.findViewById(R.id.etBabyName)).setText(name);
    pickGender(profile, R.id.tvGender, 1);
    // The expected date and the actual date are picked separately, and the actual date falls four
    // days earlier.
    pickDate(profile, R.id.tvProfileExpected, 2026, 2, 5);
    pickDate(profile, R.id.tvProfileActual, 2026, 2, 1);
  }

  /** Settings once the user's profile has loaded, showing the babies' names. */
  private static SettingsActivity settings() {
    SettingsActivity settings = open(SettingsActivity.class, new Intent());
    // The name field is filled only once the profile has loaded, so empty text means Settings is
    // still waiting.
    Calls.idleUntil(() -> !text(settings, R.id.etSettingsBabyName).isEmpty());
    return settings;
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void aFirstBabyFromSignUpIsSavedAndThenEditedFromSettings() {
    BabyProfileActivity profile = open(BabyProfileActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), BabyProfileActivity.class)
            .putExtra("is_sign_up", true));
    fillIn(profile, "Mia");
    profile.findViewById(R.id.btBabySave).performClick();
    closed(profile);
    UserProfileQuery.Baby mia = babies().get(0);
    assertEquals(1, babies().size());
    assertEquals("Mia", mia.name());
    assertEquals(BabySex.FEMALE, mia.getGender());
    // startsWith accepts whatever follows the date part. Passing the value as the message shows it
    // when the check fails.
    assertTrue(mia.getDateExpected(), mia.getDateExpected().startsWith("2026-03-05"));
    assertTrue(mia.getDateOfBirth(), mia.getDateOfBirth().startsWith("2026-03-01"));

    // Puts Mia into preferences so Settings can show her before she is edited.
    storeBabies();
    SettingsActivity settings = settings();
    settings.findViewById(R.id.ivSettingEdit).performClick();
    BabyProfileActivity edit = open(BabyProfileActivity.class, next(settings, BabyProfileActivity.class));
    assertEquals("Mia", text(edit, R.id.etBabyName));
    assertEquals("Mar 01, 2026", text(edit, R.id.tvProfileActual));
    // The skip button is hidden when the only baby is being edited. For other babies the same
    // button reads Delete, as the second test checks.
    assertEquals(View.GONE, edit.findViewById(R.id.btBabySkip).getVisibility());
    ((EditText) edit.findViewById(R.id.etBabyName)).setText("Mila");
    pickDate(edit, R.id.tvProfileActual, 2026, 2, 3);
    edit.findViewById(R.id.btBabySave).performClick();
    closed(edit);
    assertEquals(List.of("Mila"), names());
    assertTrue(babies().get(0).getDateOfBirth().startsWith("2026-03-03"));
    // The same id proves the edit changed the existing baby rather than creating a new one.
    assertEquals(mia.id(), babies().get(0).id());
  }

  @Test
  public void aSecondBabyIsAddedFromSettingsAndOneOfTheTwoDeleted() {
    // saveBaby writes a baby straight to the server, skipping the profile screen.
    saveBaby("b1", "Mia");
    storeBabies();
    SettingsActivity settings = settings();
    settings.findViewById(R.id.tvAddBaby).performClick();
    BabyProfileActivity add = open(BabyProfileActivity.class, next(settings, BabyProfileActivity.class));
    fillIn(add, "Noah");
    add.findViewById(R.id.btBabySave).performClick();
    // Adding from Settings goes on to Home rather than just closing, so the test waits for Home
    // and then for the mutation queue on its own.
    next(add, HomeActivity.class);
    Calls.idleUntil(AppSyncClientHolder.getClient()::isMutationQueueEmpty);
    assertEquals(List.of("Mia", "Noah"), names());

    String noahsId = babies().get(1).id();
    NotificationManager notifications =
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // Shows a notification under the reminder's alarm id, so the cancel triggered by the delete
    // can be observed.
    int reminder = noahsBottleReminderRang(noahsId, notifications);

    storeBabies();
    SettingsActivity two = settings();
    // The second name fills in separately, and waiting for it stops the second edit button from
    // being clicked before Noah has loaded.
    Calls.idleUntil(() -> text(two, R.id.etSettingsBabyName2).equals("Noah"));
    two.findViewById(R.id.ivSettingEdit2).performClick();
    BabyProfileActivity noah = open(BabyProfileActivity.class, next(two, BabyProfileActivity.class));
    assertEquals(add.getString(R.string.delete), text(noah, R.id.btBabySkip));
    assertNotNull(shadowOf(notifications).getNotification(reminder));
    noah.findViewById(R.id.btBabySkip).performClick();
    // Confirms the delete in the alert that the skip button opens.
    dialog(noah, "dismissable_alert").requireView().findViewById(R.id.btPositive).performClick();
    closed(noah);
    assertEquals(List.of("Mia"), names());
    // The cancel runs when the delete's answer reaches the main thread.
    Calls.idleUntil(() -> shadowOf(notifications).getNotification(reminder) == null);
  }

  /**
   * Saves a bottle reminder for tomorrow at nine for the baby and shows its notification under
   * the id its alarm has (as TimerReceiver does when it rings); returns that id.
   */
  private static int noahsBottleReminderRang(String babyId, NotificationManager notifications) {
    // Tomorrow's date in UTC, which together with the 09:00 UTC event time gives the alarm's
    // trigger millis.
    String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
    BabyViewModel viewModel = new BabyViewModel();
    viewModel.saveBabyReminder(RecurringEvent.builder().setId(UUID.randomUUID().toString())
        .setBabyId(babyId).setActivityType(FeedingType.BOTTLEFEED).setRecurring(false)
        .setStartDate(tomorrow).setEndDate(tomorrow).setEventTime("09:00:00.000Z"));
    // The reminder save must have succeeded before the id is derived from it.
    Live.ok(viewModel.babyReminderResponse());
    // The id is built from the feeding type and the trigger time, so it matches the notification
    // id this test expects the delete to cancel.
    int id = ReminderUtils.INSTANCE.buildAlarmId(FeedingType.BOTTLEFEED,
        BabyUtilsKt.parseDateAndTimeToMillis(tomorrow, "09:00:00.000Z"));
    notifications.notify(id, new Notification.Builder(RuntimeEnvironment.getApplication(), "reminders")
        .setSmallIcon(R.drawable.ic_baby).setContentTitle("Noah").build());
    assertNotNull(shadowOf(notifications).getNotification(id));
    return id;
  }

  @Test
  public void theOnlyBabyIsNotOfferedForDeletion() {
    saveBaby("b1", "Mia");
    storeBabies();
    SettingsActivity settings = settings();
    settings.findViewById(R.id.ivSettingEdit).performClick();
    BabyProfileActivity mia = open(BabyProfileActivity.class, next(settings, BabyProfileActivity.class));
    // With a single baby saved, the delete option stays hidden and the server still holds exactly
    // that baby.
    assertEquals(View.GONE, mia.findViewById(R.id.btBabySkip).getVisibility());
    assertEquals(List.of("Mia"), names());
  }
}
