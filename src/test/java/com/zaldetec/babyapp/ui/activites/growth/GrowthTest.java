/*
 * Tests of the growth screen against the backend the Live.backend rule provides: values are chosen
 * on the picker dialogs, saved, and checked on the server and in the app's cache, then the entry
 * is opened from Home's timeline and deleted. pick drives one picker dialog at a time, and idle
 * runs between the steps so each dialog is present before use and gone after it. The first test
 * builds Home, whose profile load sets metric units, while the second never builds Home and so
 * keeps the imperial units set in @Before.
 */
package com.zaldetec.babyapp.ui.activites.growth;

import static com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_ONLY;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.awaitNext;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.confirm;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.editOnTimeline;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.eventsOnServer;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.fromSheet;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.home;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.idle;
import static com.zaldetec.babyapp.ui.activites.diapers.BabyDay.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import app.graphql.GetBabyEventsQuery;
import app.graphql.GetBabyEventsQuery.GetBabyEvent;
import cn.zaldetec.babyapp.R;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity;
import com.zaldetec.babyapp.units.ImperialMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.AppSyncClientHolder;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class GrowthTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * A fresh baby id per test keeps other runs' events out of the counts.
   */
  private final String babyId = "b-" + UUID.randomUUID();

  @Before
  public void aMotherWithABaby() {
    AppPreferences.INSTANCE.clear();
    // Imperial is set locally; only a test that builds Home gets the user's unit from the server,
    // so the second test picks inches.
    UnitSettings.setMeasurement(ImperialMeasurement.INSTANCE);
    Live.saveBaby(babyId, "Leo");
  }

  /** Opens the picker of a field and picks the labels on its wheels (small: none for one wheel). */
  private static void pick(GrowthActivity growth, int field, String value, String small) {
    growth.findViewById(field).performClick();
    // Lets the transaction that adds the "spinner" dialog run, so the lookup below finds it.
    idle();
    View picker = growth.getSupportFragmentManager().findFragmentByTag("spinner").requireView();
    NumberPicker wheel = picker.findViewById(R.id.numberPicker);
    // The label must be one of the wheel's displayed values; its index in that list is the value
    // the wheel is set to.
    wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
    if (small != null) {
      NumberPicker smallWheel = picker.findViewById(R.id.numberPicker2);
      smallWheel.setValue(Arrays.asList(smallWheel.getDisplayedValues()).indexOf(small));
    }
    // Confirming closes the dialog; the following idle lets the choice reach the screen before the
    // next pick.
    picker.findViewById(R.id.btPositive).performClick();
    idle();
  }

  @Test
  public void aGrowthInTheUsersMetricUnitsIsSavedAndDeletedFromTheTimeline() {
    // Home's profile load takes the user's unit (ML, so kilograms and centimetres) from the server.
    HomeActivity home = home(babyId);
    GrowthActivity growth = open(GrowthActivity.class, fromSheet(GrowthActivity.class, babyId));
    // In metric the weight has a kilogram wheel and a gram wheel, so 3 kg plus 450 g is picked.
    pick(growth, R.id.flWeightGroup, "3kg", "450g");
    pick(growth, R.id.flHeightGroup, "52cm", null);
    pick(growth, R.id.flHeadGroup, "35cm", null);
    growth.findViewById(R.id.mbSaveGrowth).performClick();

    assertEquals(CongratulationsActivity.class.getName(),
        awaitNext(growth).getComponent().getClassName());
    List<GetBabyEvent> saved = eventsOnServer(babyId);
    assertEquals(1, saved.size());
    GetBabyEventsQuery.GrowthEvent measured = saved.get(0).asGrowthEvent();
    // 3 kg and 450 g are saved as 3000 + 450 = 3450 grams, compared exactly.
    assertEquals(3450.0, measured.weight(), 0.0);
    assertEquals(52.0, measured.height(), 0.0);
    assertEquals(35.0, measured.headCircumference(), 0.0);
    // The app's cache holds the new event too.
    assertEquals(saved.get(0).id(), Calls.response(AppSyncClientHolder.getClient()
        .query(new GetBabyEventsQuery(babyId)).responseFetcher(CACHE_ONLY)).data()
        .babyEvents2().get(0).id());

    GrowthActivity edit = open(GrowthActivity.class, editOnTimeline(home, R.id.ivGrowthEdit));
    // The edit screen shows the saved weight as the labels of both wheels joined.
    assertEquals("3kg450g", ((TextView) edit.findViewById(R.id.tvWeightSelector)).getText().toString());
    edit.findViewById(R.id.mbDelete).performClick();
    // Deleting asks first; confirming the alert goes through with it.
    confirm(edit);
    // After the delete the edit screen goes to Home.
    assertEquals(HomeActivity.class.getName(), awaitNext(edit).getComponent().getClassName());
    assertEquals(List.of(), eventsOnServer(babyId));
  }

  @Test
  public void aGrowthWithoutAWeightIsRefusedAsTheScreenSays() {
    // No Home here, so units stay imperial.
    GrowthActivity growth = open(GrowthActivity.class, fromSheet(GrowthActivity.class, babyId));
    pick(growth, R.id.flHeightGroup, "20.5in", null);
    growth.findViewById(R.id.mbSaveGrowth).performClick();
    idle();

    assertEquals(growth.getString(R.string.error_dont_forget_add_baby), growth
        .getSupportFragmentManager().findFragmentByTag("dismissable_alert").requireArguments()
        .getString("message"));
    // The save button stays on screen, so the user can add the weight and save again.
    assertEquals(View.VISIBLE, growth.findViewById(R.id.mbSaveGrowth).getVisibility());
    confirm(growth);
    // Dismissing the alert starts no screen.
    assertNull(shadowOf(growth).getNextStartedActivity());
    assertEquals(List.of(), eventsOnServer(babyId));
  }
}
