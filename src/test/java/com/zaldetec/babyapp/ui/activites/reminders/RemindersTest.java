/*
 * Exercises reminders end to end against the Live backend rule. The add-reminder screen saves a
 * reminder and schedules its alarm. When the alarm fires, it posts a notification that opens the
 * bottle log screen. A boot broadcast sets alarms again for stored reminders. A reminder opened
 * from Home's timeline can be moved and then deleted. Each check compares two views of the same
 * state: miasReminders reads the server's list for baby b1, and reminderAlarms reads the shadow
 * AlarmManager filtered to TimerReceiver alarms. The UI helpers (pick, pickTomorrowAt, next,
 * shown) idle the main looper so dialogs and started activities exist before they are read.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.FeedingType;
import app.baby.RecurringEvent;
import app.baby.ScheduledActivity;
import app.graphql.GetBabyRemindersQuery;
import app.graphql.GetBabyRemindersQuery.GetBabyReminder;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.data.EditReminder;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.BabyUtilsKt;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(AppTestRunner.class)
public class RemindersTest {
  /**
   * Every test depends on this rule; the network(...) reads in the helpers below go through Live.
   */
  @Rule
  public final TestRule backend = Live.backend();

  private final Context app = RuntimeEnvironment.getApplication();
  /**
   * Shadow of the application's AlarmManager; every alarm assertion, scheduled or fired, reads
   * through it.
   */
  private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

  /** Mia is the only baby, stored as Home stores the babies of the profile it loads. */
  @Before
  public void oneBaby() {
    // Preferences are cleared first so values from an earlier test, such as selected_type, cannot
    // leak in. The profile query runs after saveBaby so the baby it returns is the one just
    // stored.
    AppPreferences.INSTANCE.clear();
    saveBaby("b1", "Mia");
    AppPreferences.INSTANCE.edit(
        new BabyPreferencesWriter(network(UserProfileQuery.builder().build()).user().baby()));
  }

  /** Tomorrow at 9:00, the time the tests' reminders are set for. */
  private static Calendar tomorrowAtNine() {
    // Only hour and minute are reset, so seconds and milliseconds keep the current clock's values.
    // That is why callers compare times divided by 60_000: 14:37:12.345 today becomes 09:00:12.345
    // tomorrow, which matches the stored 09:00 only at minute resolution.
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DATE, 1);
    day.set(Calendar.HOUR_OF_DAY, 9);
    day.set(Calendar.MINUTE, 0);
    return day;
  }

  /** Runs the main looper until the screen starts another, checks which, and returns its intent. */
  private static Intent next(Activity screen, Class<? extends Activity> expected) {
    // A one-element array lets the idle condition keep the intent. getNextStartedActivity consumes
    // what it returns, so calling it again after the wait would give null.
    Intent[] started = new Intent[1];
    Calls.idleUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
    assertEquals(expected.getName(), started[0].getComponent().getClassName());
    return started[0];
  }

  /**
   * The looper is idled first so pending fragment transactions commit before the lookup. The
   * result is null when no fragment has the tag, and the cast is unchecked.
   */
  private static <T extends Fragment> T shown(FragmentActivity screen, String tag) {
    shadowOf(Looper.getMainLooper()).idle();
    return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
  }

  /** Picks an item of the list dialog the screen shows and confirms it. */
  private static void pick(FragmentActivity screen, String item) {
    // requireView throws if the "reminder" dialog is not on screen.
    View dialog = ((Fragment) shown(screen, "reminder")).requireView();
    RadioGroup choices = dialog.findViewById(R.id.rgChoices);
    // Every radio button whose text equals item is clicked. If nothing matches, the selection
    // stays as it was and the positive button is still pressed.
    for (int i = 0; i < choices.getChildCount(); i++) {
      RadioButton choice = (RadioButton) choices.getChildAt(i);
      if (choice.getText().toString().equals(item)) {
        choice.performClick();
      }
    }
    dialog.findViewById(R.id.btPositive).performClick();
  }

  /** Taps the time field and picks tomorrow at the hour in the date and time pickers. */
  private static void pickTomorrowAt(AddReminder screen, int hour) {
    // Only the date part of tomorrowAtNine is used; the hour comes from the argument and the
    // minute is always 0.
    Calendar at = tomorrowAtNine();
    // The time field opens the date picker first; confirming it brings up the picker tagged
    // "time". shown idles between the two steps so each dialog exists.
    screen.findViewById(R.id.tvTime).performClick();
    DatePickerDialog date =
        (DatePickerDialog) ((DialogFragment) shown(screen, "calendar_dashboard")).getDialog();
    // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so it is passed
    // unchanged.
    date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TimePickerDialog time = (TimePickerDialog) ((DialogFragment) shown(screen, "time")).getDialog();
    time.updateTime(hour, 0);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /**
   * Mia's page of the add-entry sheet (ChildActionsFragment) opens the reminder screen; the mother
   * picks bottle feeding, tomorrow at 9:00, types a note and saves: Home opens.
   */
  private static void addBottleReminder(String notes) {
    // The extras match what the add-entry sheet sends for a child: is_child true and baby_id b1.
    Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), AddReminder.class)
        .putExtra("is_child", true).putExtra("baby_id", "b1");
    AddReminder screen = Robolectric.buildActivity(AddReminder.class, fromSheet).setup().get();
    screen.findViewById(R.id.tvChooseActivity).performClick();
    pick(screen, screen.getString(R.string.bottlefeeding_label));
    pickTomorrowAt(screen, 9);
    ((EditText) screen.findViewById(R.id.etAddNotes)).setText(notes);
    screen.findViewById(R.id.mbReminderSave).performClick();
    // Waiting for Home to start is how the test knows the save finished before it reads the
    // server.
    next(screen, HomeActivity.class);
  }

  /** Home on Mia's day after today: taps the reminder's button on her timeline. */
  private static AddReminder openFromTimeline() {
    // Stored before Home is built, so Home starts with this value in preferences.
    AppPreferences.INSTANCE.edit(editor -> editor.putInt("selected_type", 2));
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The next-day button exists only once Home has laid out its toolbar; tapping it moves to
    // tomorrow, where the reminder is.
    Calls.idleUntil(() -> home.findViewById(R.id.toolCalNext) != null);
    home.findViewById(R.id.toolCalNext).performClick();
    View[] item = new View[1];
    // The reminder's button appears only after the timeline for that day has loaded.
    Calls.idleUntil(() -> (item[0] = home.findViewById(R.id.fabNotification)) != null);
    item[0].performClick();
    Intent edit = next(home, AddReminder.class);
    // The edit intent carries an EditReminder under "bundle"; its id must be the stored reminder's
    // id, or the later save would not update that reminder.
    EditReminder opened = edit.getParcelableExtra("bundle");
    assertEquals(miasReminders().get(0).id(), opened.getReminderId());
    assertTrue(edit.getBooleanExtra("baby_status", false));
    return Robolectric.buildActivity(AddReminder.class, edit).setup().get();
  }

  private static List<GetBabyReminder> miasReminders() {
    return network(GetBabyRemindersQuery.builder().babyId("b1").build()).babyReminders2();
  }

  /** The alarms set for TimerReceiver: the reminders' alarms. */
  private List<ScheduledAlarm> reminderAlarms() {
    // Keeps only alarms whose PendingIntent targets TimerReceiver. This leaves out other alarms,
    // such as the one BootCompleteReceiver sets for itself.
    return alarms.getScheduledAlarms().stream()
        .filter(a -> TimerReceiver.class.getName().equals(
            shadowOf(a.operation).getSavedIntent().getComponent().getClassName()))
        .collect(Collectors.toList());
  }

  /**
   * The alarm's request code, which the tests compare with ReminderUtils.buildAlarmId.
   */
  private static int code(ScheduledAlarm alarm) {
    return shadowOf(alarm.operation).getRequestCode();
  }

  /** When the reminder's alarm should ring: its start date at its event time. */
  private static long ringsAt(String startDate, String eventTime) {
    // Uses the app's own date-and-time parser, so the expected trigger time is derived the same
    // way the app derives it.
    return BabyUtilsKt.parseDateAndTimeToMillis(startDate, eventTime);
  }

  @Test
  public void aBabyReminderIsStoredWithItsAlarmWhoseNotificationOpensTheLogScreen()
      throws Exception {
    addBottleReminder("vitamin D");

    List<GetBabyReminder> stored = miasReminders();
    assertEquals(1, stored.size());
    GetBabyReminder reminder = stored.get(0);
    assertEquals(FeedingType.BOTTLEFEED, reminder.getActivityType());
    assertEquals(Boolean.FALSE, reminder.recurring());
    assertEquals("vitamin D", reminder.getNote());
    long ringsAt = ringsAt(reminder.startDate(), reminder.getEventTime());
    // Compared in whole minutes, because tomorrowAtNine carries the current seconds and the stored
    // time does not.
    assertEquals(tomorrowAtNine().getTimeInMillis() / 60_000, ringsAt / 60_000);

    List<ScheduledAlarm> set = reminderAlarms();
    assertEquals(1, set.size());
    assertEquals(AlarmManager.RTC_WAKEUP, set.get(0).type);
    // The trigger must equal the parsed start date and time to the millisecond.
    assertEquals(ringsAt, set.get(0).triggerAtTime);
    // The request code depends on both activity type and trigger time, so another reminder of the
    // same type at another time gets its own code.
    assertEquals(ReminderUtils.INSTANCE.buildAlarmId(FeedingType.BOTTLEFEED, ringsAt), code(set.get(0)));

    // The alarm rings: TimerReceiver posts the reminder's notification.
    alarms.fireAlarm(set.get(0));
    // Delivering the fired broadcast needs the looper, hence the wait until exactly one
    // notification exists.
    NotificationManager notifications = app.getSystemService(NotificationManager.class);
    Calls.idleUntil(() -> shadowOf(notifications).size() == 1);
    // The notification's id is the alarm's request code.
    Notification posted = shadowOf(notifications).getNotification(code(set.get(0)));
    assertEquals("Reminder Channel", posted.getChannelId());
    assertEquals(app.getString(R.string.bottlefeeding_label), shadowOf(posted).getContentTitle());
    assertTrue(shadowOf(posted).getContentText().toString().endsWith("Mia"));

    // Tapping it opens the bottle log screen for Mia.
    posted.contentIntent.send();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LogBottleActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("b1", opened.getStringExtra("baby_id"));
    assertTrue(opened.getBooleanExtra("is_from_notification", false));
    LogBottleActivity log = Robolectric.buildActivity(LogBottleActivity.class, opened).setup().get();
    // Opened from the notification, the log screen shows no alert.
    assertNull(shown(log, "dismissable_alert"));
  }

  @Test
  public void afterABootTheStoredRemindersHaveTheirAlarmsAgain() {
    // Reminders stored before the phone restarted, for the day after tomorrow: one of Mia's and
    // one of the mother's.
    Calendar at = tomorrowAtNine();
    // The day after tomorrow; %tF formats it as yyyy-MM-dd.
    at.add(Calendar.DATE, 1);
    String day = String.format("%tF", at);
    // Saving through the view model rather than the screens stores the reminders without setting
    // alarms, which the empty-list assertion below confirms.
    BabyViewModel viewModel = new BabyViewModel();
    viewModel.saveBabyReminder(RecurringEvent.builder().setId("r1").setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED).setRecurring(false).setStartDate(day)
        .setEndDate(day).setEventTime("09:00"));
    Live.ok(viewModel.babyReminderResponse());
    viewModel.saveUserReminder(ScheduledActivity.builder().setId("r2")
        .setActivityType(FeedingType.WATER_INTAKE).setRecurring(false).setStartDate(day)
        .setEndDate(day).setEventTime("10:00"));
    Live.ok(viewModel.reminderResponse());
    assertEquals(List.of(), reminderAlarms());

    // The boot receiver must read both stored reminders back and set an alarm for each; the wait
    // ends when both exist.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    Calls.idleUntil(() -> reminderAlarms().size() == 2);
    // Compared as a set, since the order of scheduled alarms is not fixed.
    Set<Integer> codes = reminderAlarms().stream().map(RemindersTest::code).collect(Collectors.toSet());
    assertEquals(Set.of(
        ReminderUtils.INSTANCE.buildAlarmId(FeedingType.BOTTLEFEED, ringsAt(day, "09:00")),
        ReminderUtils.INSTANCE.buildAlarmId(FeedingType.WATER_INTAKE, ringsAt(day, "10:00"))), codes);
    // The receiver also sets its own alarm at midnight, to set them again each day.
    assertTrue(alarms.getScheduledAlarms().stream().anyMatch(a -> code(a) == 111111
        && BootCompleteReceiver.class.getName().equals(
            shadowOf(a.operation).getSavedIntent().getComponent().getClassName())));
  }

  @Test
  public void aReminderOpenedFromTheTimelineIsMovedAndThenDeletedWithItsAlarm() {
    addBottleReminder("");
    String id = miasReminders().get(0).id();

    // First visit: the reminder is moved from 9:00 to 10:00 tomorrow.
    AddReminder moved = openFromTimeline();
    pickTomorrowAt(moved, 10);
    // The edit screen saves through mbEditReminderSave, not the add screen's mbReminderSave.
    moved.findViewById(R.id.mbEditReminderSave).performClick();
    next(moved, HomeActivity.class);
    List<GetBabyReminder> stored = miasReminders();
    assertEquals(1, stored.size());
    // The same id shows the reminder was updated in place, not deleted and created again.
    assertEquals(id, stored.get(0).id());
    long ringsAt = ringsAt(stored.get(0).startDate(), stored.get(0).getEventTime());
    // Moving from 9:00 to 10:00 adds 60 to the minute count.
    assertEquals(tomorrowAtNine().getTimeInMillis() / 60_000 + 60, ringsAt / 60_000);
    List<ScheduledAlarm> set = reminderAlarms();
    // A single alarm means the 9:00 alarm was replaced; keeping it would leave two.
    assertEquals(1, set.size());
    assertEquals(ringsAt, set.get(0).triggerAtTime);

    AddReminder deleted = openFromTimeline();
    // Delete asks for confirmation in the dismissable alert; its positive button confirms.
    deleted.findViewById(R.id.mbEditReminderDelete).performClick();
    ((Fragment) shown(deleted, "dismissable_alert")).requireView().findViewById(R.id.btPositive)
        .performClick();
    // The screen finishes once the delete is done; only after that are the server list and the
    // alarms checked, and both must be empty.
    Calls.idleUntil(deleted::isFinishing);
    assertEquals(List.of(), miasReminders());
    assertEquals(List.of(), reminderAlarms());
  }
}
