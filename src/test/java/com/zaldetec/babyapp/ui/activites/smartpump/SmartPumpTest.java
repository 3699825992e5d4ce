package com.zaldetec.babyapp.ui.activites.smartpump;

import static com.zaldetec.babyapp.Live.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.graphql.UserEventsQuery;
import app.graphql.UserEventsQuery.GetUserEvent;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.RestApi;
import com.zaldetec.babyapp.StartedService;
import com.zaldetec.babyapp.bluetooth.BluetoothService;
import com.zaldetec.babyapp.bluetooth.BluetoothState;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.diapers.BabyDay;
import com.zaldetec.babyapp.ui.activites.pumpsetup.ConnectPumpActivity;
import com.zaldetec.babyapp.ui.activites.pumpsetup.VerifyPumpActivity;
import com.zaldetec.babyapp.ui.activites.tutorial.DemoBleConnectionActivity;
import com.zaldetec.babyapp.ui.activites.tutorial.TroubleshootActivity;
import com.zaldetec.babyapp.ui.activites.tutorial.TutorialActivity;
import com.zaldetec.babyapp.units.MetricMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import stub.pump.SmartPump;

/** The SmartPump (the pump stand-in) over Bluetooth: a session followed and saved, and a new pump verified. */
@RunWith(AppTestRunner.class)
public class SmartPumpTest {
  @Rule
  public final TestRule backend = Live.backend();

  private SmartPump pump;
  private StartedService<BluetoothService> service;

  @Before
  public void setUp() {
    AppPreferences.INSTANCE.clear();
    // Frames wait for their time, so the screens' animations do not move the clock.
    ShadowChoreographer.setPaused(true);
    // The serial of the pump set up before (DemoBleConnectionActivity stores it).
    AppPreferences.INSTANCE.edit(editor -> editor.putString("pump_sl_no", "ZA12345678"));
    UnitSettings.setMeasurement(MetricMeasurement.INSTANCE);
    Context phone = RuntimeEnvironment.getApplication();
    shadowOf((Application) phone).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((LocationManager) phone.getSystemService(Context.LOCATION_SERVICE))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // No pump session followed yet (the state is the app's, and outlives a test).
    BluetoothState.INSTANCE.settingAppliedData().setValue(false);
    pump = new SmartPump(2, "ZA12345678", "00:11:22:33:44:55");
    service = new StartedService<>(BluetoothService.class);
  }

  @After
  public void endPumpLink() {
    // The pump switched off and the app's own stop of its service, so that no link outlives the test.
    pump.switchOff();
    RestApi.weChatAuthService.INSTANCE.disconnect(RuntimeEnvironment.getApplication());
    idle(500);
    ShadowChoreographer.setPaused(false);
  }

  /** Runs the main looper, handing the pump service the commands the screens sent it. */
  private void idle(long millis) {
    for (long ms = 0; ms < millis; ms += 10) {
      service.serve();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
  }

  private <T extends Activity> T next(Activity screen, Class<T> expected) {
    Intent intent;
    for (int waited = 0; (intent = shadowOf(screen).getNextStartedActivity()) == null; waited += 100) {
      assertTrue("no next screen", waited < 60_000);
      idle(100);
    }
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(expected, intent).setup().get();
  }

  /** The connection screen, with the extras of the Mom sheet's SmartPump item when a pump is stored. */
  private static BleConnectionActivity connectionScreen() {
    Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), BleConnectionActivity.class)
        .putExtra("show_troubleshoot", false);
    return Robolectric.buildActivity(BleConnectionActivity.class, fromSheet).setup().get();
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void aSessionOnThePumpIsFollowedAndSaved() {
    // The mother started a session on the pump two seconds before she opens the app's pump screen.
    pump.switchOn();
    idle(2_000);
    BleConnectionActivity waiting = connectionScreen();
    SmartPumpActivity session = next(waiting, SmartPumpActivity.class);
    idle(60_000);
    assertEquals("01:02", text(session, R.id.tvBleCounter));
    assertEquals(View.GONE, session.findViewById(R.id.gpSave).getVisibility());

    // She switches the pump off at the end of her session.
    pump.switchOff();
    idle(2_000);
    assertEquals("01:02", text(session, R.id.tvBleCounter));
    assertEquals(View.VISIBLE, session.findViewById(R.id.mbSaveSession).getVisibility());
    session.findViewById(R.id.mbSaveSession).performClick();
    BottleScaleActivity scale = next(session, BottleScaleActivity.class);
    scale.findViewById(R.id.tvBottleLeft).performClick();
    ((SeekBar) scale.findViewById(R.id.seek)).setProgress(70);
    scale.findViewById(R.id.tvBottleRight).performClick();
    ((SeekBar) scale.findViewById(R.id.seek)).setProgress(50);
    scale.findViewById(R.id.btBottleNext).performClick();
    ReviewPumpActivity review = next(scale, ReviewPumpActivity.class);
    assertEquals("01:02", text(review, R.id.tvReviewPumpDuration));
    review.findViewById(R.id.mbSaveSession).performClick();
    next(review, CongratulationsActivity.class);

    // Frames run at once again, so that no frame that waits for its time holds the answers back.
    ShadowChoreographer.setPaused(false);
    idle(100);
    List<GetUserEvent> events = network(UserEventsQuery.builder().build()).userEvents();
    assertEquals(1, events.size());
    UserEventsQuery.AsSmartpumpEvent saved = events.get(0).getAsSmartpumpEvent();
    assertEquals(62.0, saved.getDuration(), 0.0);
    assertEquals(70.0, saved.getLeftQuantity(), 0.0);
    assertEquals(50.0, saved.getRightQuantity(), 0.0);
  }

  /** Taps a button of the alert the screen shows. */
  private void answerAlert(SmartPumpActivity screen, int button) {
    idle(100);
    ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dismissable_alert"))
        .requireView().findViewById(button).performClick();
    idle(100);
  }

  @Test
  public void clearingAFinishedSessionAsksFirstAndCancelKeepsIt() {
    pump.switchOn();
    idle(2_000);
    SmartPumpActivity session = next(connectionScreen(), SmartPumpActivity.class);
    idle(3_000);
    pump.switchOff();
    idle(2_000);
    String counted = text(session, R.id.tvBleCounter);

    session.findViewById(R.id.mbSessionClear).performClick();
    answerAlert(session, R.id.btNegative);
    assertEquals(counted, text(session, R.id.tvBleCounter));
    assertFalse(session.isFinishing());

    session.findViewById(R.id.mbSessionClear).performClick();
    answerAlert(session, R.id.btPositive);
    assertEquals("00:00", text(session, R.id.tvBleCounter));
    next(session, HomeActivity.class);
  }

  @Test
  public void aFirstModelPumpIsToldApartAndFollowed() {
    pump = new SmartPump(1, "ZA00000001", "00:11:22:33:44:66");
    AppPreferences.INSTANCE.edit(editor -> editor.putString("pump_sl_no", "ZA00000001"));
    pump.switchOn();
    idle(2_000);
    BleConnectionActivity waiting = connectionScreen();
    // The app speaks to the second model first; the answer tells it the pump is the first.
    SmartPumpActivity session = next(waiting, SmartPumpActivity.class);
    assertEquals(1, AppPreferences.INSTANCE.getInt("pump_version", 0));
    idle(10_000);
    assertEquals("00:12", text(session, R.id.tvBleCounter));
  }

  @Test
  public void aNewPumpFoundByVerificationIsRecordedAndItsTutorialOffered() {
    AppPreferences.INSTANCE.edit(editor -> editor.putString("pump_sl_no", ""));
    // Setting up, the mother switches the pump on and starts it, as the verification screen asks.
    pump.switchOn();
    idle(2_000);
    Intent scanned = new Intent(RuntimeEnvironment.getApplication(), VerifyPumpActivity.class)
        .putExtra("pump_sl_num", "ZA12345678");
    VerifyPumpActivity verify = Robolectric.buildActivity(VerifyPumpActivity.class, scanned).setup().get();
    DemoBleConnectionActivity demo = next(verify, DemoBleConnectionActivity.class);
    StartSessionActivity start = next(demo, StartSessionActivity.class);
    ShadowChoreographer.setPaused(false);
    idle(100);
    assertEquals("ZA12345678", AppPreferences.INSTANCE.getString("pump_sl_no", null));
    assertEquals("ZA12345678", network(UserProfileQuery.builder().build()).user().activePumpSlNo());
    start.findViewById(R.id.mbStartSession).performClick();
    next(start, TutorialActivity.class);
  }

  @Test
  public void aPumpOutOfReachLeadsToTroubleshooting() {
    BleConnectionActivity waiting = connectionScreen();
    assertEquals(View.GONE, waiting.findViewById(R.id.mbTroubleshoot).getVisibility());
    idle(35_000);
    assertEquals(waiting.getString(R.string.ble_connect_something_went_wrong), text(waiting, R.id.tvBleWaiting));
    waiting.findViewById(R.id.mbTroubleshoot).performClick();
    next(waiting, TroubleshootActivity.class);
  }

  /** Home's add-entry sheet, its SmartPump item on the Mom page tapped: the screen it opens. */
  private String smartPumpItemOf(HomeActivity home) {
    home.findViewById(R.id.fabAddEntry).performClick();
    idle(1_000);
    DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
    sheet.getDialog().findViewById(R.id.tvSheetSmartPump).performClick();
    idle(1_000);
    return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void theMomSheetOpensThePumpConnectionOnceAPumpIsSetUp() {
    // No pump screen opens here, so frames need not wait for their time.
    ShadowChoreographer.setPaused(false);
    Live.saveBaby("b1", "Mia");
    HomeActivity home = BabyDay.home("b1");
    assertEquals(BleConnectionActivity.class.getName(), smartPumpItemOf(home));
    // Forgotten in the settings.
    AppPreferences.INSTANCE.edit(editor -> editor.putString("pump_sl_no", ""));
    assertEquals(ConnectPumpActivity.class.getName(), smartPumpItemOf(home));
  }
}
