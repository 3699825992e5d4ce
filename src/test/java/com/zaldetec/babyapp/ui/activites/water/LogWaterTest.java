/*
 * Checks that the water log screen, opened as from the mother's sheet, sums counted containers in
 * ounces, saves them as one water-intake event and hands on to the congratulations screen with its
 * extras.
 */
package com.zaldetec.babyapp.ui.activites.water;

import static com.zaldetec.babyapp.Live.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.graphql.UserEventsQuery;
import app.graphql.UserEventsQuery.AsWaterIntakeEvent;
import app.graphql.UserEventsQuery.GetUserEvent;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.units.ImperialMeasurement;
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

@RunWith(AppTestRunner.class)
public class LogWaterTest {
  @Rule
  public final TestRule backend = Live.backend();

  @Before
  public void inOunces() {
    AppPreferences.INSTANCE.clear();
    // Imperial units, so the total is shown and saved in ounces.
    UnitSettings.setMeasurement(ImperialMeasurement.INSTANCE);
  }

  @Test
  public void countedGlassesCansAndBottlesAreSavedAsOneIntakeAndCongratulated() {
    // The extras the mother's page of the add-entry sheet (WomanActionsFragment) puts.
    Intent fromSheet = new Intent(RuntimeEnvironment.getApplication(), LogWaterActivity.class)
        .putExtra("from_user", true);
    LogWaterActivity water = Robolectric.buildActivity(LogWaterActivity.class, fromSheet).setup().get();
    // Saving is disabled until something has been counted.
    assertFalse(water.findViewById(R.id.btWaterSave).isEnabled());

    // The same id repeated in the array is how one container is counted several times; three glass
    // taps and the one remove below leave two glasses.
    for (int id : new int[] {R.id.tvWaterGlass, R.id.tvWaterGlass, R.id.tvWaterGlass,
        R.id.tvWaterSoda, R.id.tvWaterBottle, R.id.tvWaterLiter}) {
      water.findViewById(id).performClick();
    }
    water.findViewById(R.id.ivWaterGlassRemove).performClick();
    // 2 glasses of 8 oz, a 12 oz can, a 16 oz bottle and a 32 oz (1 l) bottle.
    assertEquals("76 oz", ((TextView) water.findViewById(R.id.tvWaterValue)).getText().toString());
    water.findViewById(R.id.btWaterSave).performClick();

    // A one-element array, because a lambda can only capture effectively final locals and must
    // still hand the intent out.
    Intent[] started = new Intent[1];
    Calls.idleUntil(() -> (started[0] = shadowOf(water).getNextStartedActivity()) != null);
    assertEquals(CongratulationsActivity.class.getName(), started[0].getComponent().getClassName());
    // The congratulations screen is given the water label as its activity, and from_user is passed
    // on from the opening intent.
    assertEquals(water.getString(R.string.reminder_water), started[0].getStringExtra("activity"));
    assertTrue(started[0].getBooleanExtra("from_user", false));
    List<GetUserEvent> events = network(UserEventsQuery.builder().build()).userEvents();
    assertEquals(1, events.size());
    AsWaterIntakeEvent saved = events.get(0).getAsWaterIntakeEvent();
    // Each container kind is saved as its own count, and the volume equals the 76 oz shown.
    assertEquals(Integer.valueOf(2), saved.getGlassCount());
    assertEquals(Integer.valueOf(1), saved.getSodaWaterCount());
    assertEquals(Integer.valueOf(1), saved.getBottleCount());
    assertEquals(Integer.valueOf(1), saved.getBottle1ltCount());
    assertEquals(76.0, saved.getVolume(), 0.0);
  }
}
