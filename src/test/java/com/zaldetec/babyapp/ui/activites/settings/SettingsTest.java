/*
 * Checks that Settings writes its choices to both the server and preferences. It covers the volume
 * unit (seen again in the bottle log), the notification switches, the terms link, logout and its
 * refusal during a running breastfeed, and forgetting the smart pump. settings() waits until the
 * profile has loaded before any tap, and user() queries the server afresh on every call, so the
 * idleUntil polls see server state as it changes. Logout is checked to clear alarms and
 * preferences and to open WXEntryActivity.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import static com.zaldetec.babyapp.Live.network;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.FeedingType;
import app.baby.VolumeUnit;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import cn.zaldetec.babyapp.wxapi.WXEntryActivity;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.StartedService;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.BabyPreferencesWriter;
import com.zaldetec.babyapp.ui.activites.MetricPreferenceEditor;
import com.zaldetec.babyapp.ui.activites.bottle.LogBottleActivity;
import com.zaldetec.babyapp.ui.activites.breastfeeding.BreastfeedingService;
import com.zaldetec.babyapp.ui.activites.breastfeeding.IdleState2;
import com.zaldetec.babyapp.ui.activites.breastfeeding.LeftStartState;
import com.zaldetec.babyapp.ui.activites.reminders.ReminderUtils;
import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity;
import com.zaldetec.babyapp.ui.dashboard.PumpSerialEditorLambda;
import com.zaldetec.babyapp.units.ImperialMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import com.zaldetec.babyapp.util.WeChatPreferences;
import java.time.LocalDate;
import java.time.ZoneOffset;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SettingsTest {
  @Rule
  public final TestRule backend = Live.backend();

  /** Mia is the only baby, stored as Home stores her; the mother measures in ounces. */
  @Before
  public void oneBabyInOunces() {
    // Stores baby b1 and the ounce unit.
    Live.oneBabyInOunces("b1", "Mia");
  }

  private static UserProfileQuery.GetUser user() {
    // A fresh query on each call, so it can be polled until a save shows up.
    return network(UserProfileQuery.builder().build()).user();
  }

  /** Settings once the user's profile has loaded. */
  private static SettingsActivity settings() {
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // The baby name appearing means the profile has loaded; a tap before that could act on an
    // empty screen.
    Calls.idleUntil(() -> text(settings, R.id.etSettingsBabyName).equals("Mia"));
    return settings;
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static Fragment alert(FragmentActivity screen) {
    // The looper is idled so a just-shown alert is committed; null when there is none.
    shadowOf(Looper.getMainLooper()).idle();
    return screen.getSupportFragmentManager().findFragmentByTag("dismissable_alert");
  }

  /** The bottle total Mia's bottle-feed screen shows for a slide of the bottle to progress. */
  private static String bottleTotal(int progress) {
    // A new log screen on each call, so it reads the unit as preferences hold it at that moment.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogBottleActivity.class)
        .putExtra("is_child", true).putExtra("baby_id", "b1");
    LogBottleActivity log = Robolectric.buildActivity(LogBottleActivity.class, intent).setup().get();
    ((SeekBar) log.findViewById(R.id.seek)).setProgress(progress);
    return text(log, R.id.tvBottleTotalValue);
  }

  @Test
  public void millilitresAreSavedAndShownInTheNextBottleFeed() {
    // The shown total is the failure message; only the unit suffix is checked, not the number.
    assertTrue(bottleTotal(40), bottleTotal(40).endsWith("oz"));
    SettingsActivity settings = settings();
    settings.findViewById(R.id.rbMetric).performClick();
    Calls.idleUntil(() -> user().unit() == VolumeUnit.ML);
    // The default false means a missing key fails the check, not only a false value.
    assertTrue(AppPreferences.INSTANCE.getBoolean("is_metric", false));
    assertTrue(bottleTotal(40), bottleTotal(40).endsWith("ml"));

    settings.findViewById(R.id.rbUS).performClick();
    Calls.idleUntil(() -> user().unit() == VolumeUnit.OZ);
    // The default is true here, so a missing key would also fail.
    assertFalse(AppPreferences.INSTANCE.getBoolean("is_metric", true));
    assertTrue(bottleTotal(40), bottleTotal(40).endsWith("oz"));
  }

  @Test
  public void notificationTogglesAreSavedOnTheServer() {
    SettingsActivity settings = settings();
    // The current value is read first, so the test holds whichever way the switch starts; each tap
    // must flip it.
    boolean water = AppPreferences.INSTANCE.getBoolean("water", false);
    settings.findViewById(R.id.scSettingWater).performClick();
    Calls.idleUntil(() -> Boolean.valueOf(!water).equals(user().notificationSettings().waterIntakeNotification()));
    assertEquals(!water, AppPreferences.INSTANCE.getBoolean("water", water));
    boolean bottle = AppPreferences.INSTANCE.getBoolean("bottle_feeding", false);
    settings.findViewById(R.id.scSettingBottle).performClick();
    Calls.idleUntil(() -> Boolean.valueOf(!bottle).equals(user().notificationSettings().bottleFeedNotification()));
    // After the bottle switch is saved, water still holds its new value, so the second save did
    // not undo the first.
    assertEquals(!water, user().notificationSettings().waterIntakeNotification());
  }

  @Test
  public void theTermsOpenThePolicyScreen() {
    SettingsActivity settings = settings();
    TextView terms = settings.findViewById(R.id.termsOfUserTv);
    Spanned text = (Spanned) terms.getText();
    // The first clickable span is clicked directly, as a tap on the link text would.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
    Intent policy = shadowOf(settings).getNextStartedActivity();
    assertEquals(SignUpPolicyActivity.class.getName(), policy.getComponent().getClassName());
    assertTrue(policy.getStringExtra("url").startsWith("http"));
  }

  @Test
  public void logoutCancelsRemindersClearsTheAccountAndOpensSignIn() {
    // The date is taken in UTC to match the Z-suffixed time, which places the alarm tomorrow.
    String tomorrow = LocalDate.now(ZoneOffset.UTC).plusDays(1).toString();
    AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
    // The alarm is set directly through ReminderUtils, so logout has something to cancel.
    ReminderUtils.INSTANCE.setAlarm(RuntimeEnvironment.getApplication(), tomorrow, tomorrow, "09:00Z",
        FeedingType.BOTTLEFEED, false, alarms, "b1", "Mia", false);
    assertFalse(shadowOf(alarms).getScheduledAlarms().isEmpty());

    SettingsActivity settings = settings();
    // With its switches' saves still queued, Settings asks in the dialog whose buttons are swapped.
    Calls.idleUntil(AppSyncClientHolder.getClient()::isMutationQueueEmpty);
    settings.findViewById(R.id.btSettingLogout).performClick();
    alert(settings).requireView().findViewById(R.id.btPositive).performClick();
    Intent signIn = shadowOf(settings).getNextStartedActivity();
    assertEquals(WXEntryActivity.class.getName(), signIn.getComponent().getClassName());
    assertTrue(settings.isFinishing());
    // The keys are set to "" rather than removed; with a null default, a removed key would fail
    // this check.
    assertEquals("", AppPreferences.INSTANCE.getString("first_baby_id", null));
    assertEquals("", WeChatPreferences.INSTANCE.getString("open_id", null));
    // Logout must cancel every scheduled alarm, including the one set above.
    assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
  }

  @Test
  public void logoutIsRefusedWhileABreastfeedRuns() {
    // serve processes the queued command, so the service is running a left-side breastfeed before
    // Settings opens.
    StartedService<BreastfeedingService> service = new StartedService<>(BreastfeedingService.class);
    BreastfeedingService.sendCommand(RuntimeEnvironment.getApplication(), LeftStartState.INSTANCE);
    service.serve();
    try {
      SettingsActivity settings = settings();
      settings.findViewById(R.id.btSettingLogout).performClick();
      assertEquals(settings.getString(R.string.alert_running_sessions),
          alert(settings).requireArguments().getString("message"));
      // Nothing is started and the stored baby is kept, so the refused logout changed nothing.
      assertNull(shadowOf(settings).getNextStartedActivity());
      assertEquals("Mia", AppPreferences.INSTANCE.getString("first_baby_name", null));
    } finally {
      // The finally block returns the service to idle so later tests do not start with a running
      // session.
      BreastfeedingService.sendCommand(RuntimeEnvironment.getApplication(), IdleState2.INSTANCE);
      service.serve();
    }
  }

  @Test
  public void forgettingTheSmartPumpClearsItHereAndOnTheServer() {
    BabyViewModel onboarding = new BabyViewModel();
    // Registers a pump serial through the onboarding view model. Once the server shows it,
    // PumpSerialEditorLambda copies it into preferences, which makes Settings show the forget
    // label.
    onboarding.setUserData("ZP-0042");
    Live.ok(onboarding.getRegisterLiveData());
    Calls.idleUntil(() -> "ZP-0042".equals(user().activePumpSlNo()));
    AppPreferences.INSTANCE.edit(new PumpSerialEditorLambda(user().activePumpSlNo()));

    SettingsActivity settings = settings();
    assertEquals(settings.getString(R.string.setting_forget_smartpump), text(settings, R.id.tvSettingAddPump));
    settings.findViewById(R.id.tvSettingAddPump).performClick();
    alert(settings).requireView().findViewById(R.id.btPositive).performClick();
    // Confirming must clear the serial on the server (null) and in preferences (""), and switch
    // the labels back.
    Calls.idleUntil(() -> user().activePumpSlNo() == null);
    assertEquals("", AppPreferences.INSTANCE.getString("pump_sl_no", null));
    assertEquals(settings.getString(R.string.setting_add_smartpump), text(settings, R.id.tvSettingAddPump));
    assertEquals(settings.getString(R.string.setting_smartpump_not_connected),
        text(settings, R.id.tvSettingsSmartpumpSlNo));
  }
}
