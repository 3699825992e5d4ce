/*
 * Drives Home's Graph tab against the live backend rule. Helpers save a baby and log its events
 * through BabyViewModel, each waiting on its result with ok, before Home is built. graphTab and
 * graphTabOfTheBaby select the tab and the baby, tap starts a tile's screen, and open builds that
 * screen from Home's intent after checking its target. page waits until a pager page's chart holds
 * enough data sets, then points and text read its entries as "x:y" strings and its labels for
 * comparison. Every day and every expected bar is derived from one captured today, so the checks
 * hold whatever day the tests run.
 */
package com.zaldetec.babyapp.ui.activites.history;

import static com.zaldetec.babyapp.Live.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.baby.BabyMeasurement;
import app.baby.BabyProfile;
import app.baby.BabySex;
import app.baby.BreastSide;
import app.baby.BreastfeedEvent;
import app.baby.FeedingActivity;
import app.baby.FeedingType;
import app.baby.VolumeEvent;
import app.graphql.UserProfileQuery;
import cn.zaldetec.babyapp.R;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Calls;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity;
import com.zaldetec.babyapp.ui.dashboard.GraphMenuFragment;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.BabyPreferences;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Graph tab of Home: the history graphs, the growth charts and the overview of a baby. */
@RunWith(AppTestRunner.class)
public class HistoryTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * JUnit makes a new instance for each test, so each test saves and logs under its own baby id.
   */
  private final String babyId = "b-" + UUID.randomUUID();
  private final LocalDate today = LocalDate.now();

  @Before
  public void freshInstall() {
    // Cleared so that a first_baby_id left by an earlier test cannot end graphTab's wait before
    // Home has stored this test's baby.
    AppPreferences.INSTANCE.clear();
  }

  // ----- saving, as the log screens do through BabyViewModel -----

  private static String at(LocalDate day, int hour) {
    // LocalDateTime.toString drops zero seconds, so the suffix completes a UTC timestamp: hour 9
    // gives ...T09:00, which becomes ...T09:00:00.000Z.
    return day.atTime(hour, 0) + ":00.000Z";
  }

  private void saveBaby(String born, BabySex sex) {
    BabyViewModel viewModel = new BabyViewModel();
    // A null born saves a baby without a birth or expected date, the case in which the growth tile
    // opens the profile instead.
    viewModel.saveBabyProfile(BabyProfile.builder().setProfileId(babyId).setName("Mia")
        .setDateOfBirth(born).setDateExpected(born).setGender(sex));
    // Waits for the save's result before the profile is read back from the backend below.
    ok(viewModel.getBabyUpdateResult());
    // The babies' dates and sex are stored as the sign-in and Settings screens store them.
    BabyPreferences.INSTANCE.saveBabies(
        Live.network(UserProfileQuery.builder().build()).user().baby());
  }

  private void logBottle(LocalDate day, int hour, double ml) {
    BabyViewModel viewModel = new BabyViewModel();
    // Each log uses a fresh view model and waits on its own result, so every event is stored
    // before any screen is built.
    viewModel.setSmartPumpInput(VolumeEvent.builder().setEventId(UUID.randomUUID().toString())
        .setBabyId(babyId).setActivityType(FeedingType.BOTTLEFEED).setEventTime(at(day, hour))
        .setVolume(ml));
    ok(viewModel.getSmartPumpLiveData());
  }

  private void logBreastfeed(LocalDate day, double leftSeconds, double rightSeconds) {
    BabyViewModel viewModel = new BabyViewModel();
    // Logged at noon; the durations are in seconds, so 1800 is half an hour a side on the month
    // graph.
    viewModel.setBreastFeedInput(babyId, BreastfeedEvent.builder()
        .setEventId(UUID.randomUUID().toString()).setActivityType(FeedingType.BREASTFEED)
        .setEventTime(at(day, 12)).setLeftDuration(leftSeconds).setRightDuration(rightSeconds)
        .setStartSide(BreastSide.LEFT));
    ok(viewModel.getBreastFeedResult());
  }

  private void logPumping(LocalDate day, double leftMl, double rightMl) {
    BabyViewModel viewModel = new BabyViewModel();
    // Sets no baby id and a fixed 600-second duration; only the two quantities vary between calls.
    viewModel.setNonSmartPumpInput(FeedingActivity.builder().setId(UUID.randomUUID().toString())
        .setActivityType(FeedingType.NON_SMARTPUMP).setEventTime(at(day, 12)).setDuration(600.0)
        .setLeftQuantity(leftMl).setRightQuantity(rightMl));
    ok(viewModel.getNonSmartPumpResult());
  }

  private void logGrowth(LocalDate day, double grams, double cm, double headCm) {
    BabyViewModel viewModel = new BabyViewModel();
    // The measurement goes in through the bottle feeds' input, but its outcome is awaited on the
    // growth result.
    viewModel.setSmartPumpInput(BabyMeasurement.builder().setId(UUID.randomUUID().toString())
        .setBabyId(babyId).setActivityType(FeedingType.GROWTH).setEventTime(at(day, 12))
        .setWeight(grams).setHeight(cm).setHeadCircumference(headCm));
    ok(viewModel.getGrowthDetailsResult());
  }

  // ----- the screens -----

  /** Home's Graph tab, once Home's profile load stored the baby. */
  private GraphMenuFragment graphTab(HomeActivity home) {
    // Waits for Home's profile load to store this baby as first_baby_id before switching tab.
    Calls.idleUntil(() -> babyId.equals(AppPreferences.INSTANCE.getString("first_baby_id", null)));
    ((BottomNavigationView) home.findViewById(R.id.bnvHome)).setSelectedItemId(R.id.home_graph);
    // Runs the pending fragment transaction so that the tab's fragment is in flHome when it is
    // looked up.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    return (GraphMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHome);
  }

  /** Home's Graph tab with the baby chosen in its toolbar. */
  private GraphMenuFragment graphTabOfTheBaby(HomeActivity home) {
    GraphMenuFragment graph = graphTab(home);
    // Opens the toolbar's popup and taps its kid entry to choose the baby.
    graph.requireView().findViewById(R.id.ivToolPopUp).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
        .findViewById(R.id.tvKid).performClick();
    return graph;
  }

  /** Taps a tile of the Graph tab: the screen Home started for it. */
  private static Intent tap(HomeActivity home, GraphMenuFragment graph, int tile) {
    graph.requireView().findViewById(tile).performClick();
    // A one-slot array carries the intent out of the lambda, which can only capture effectively
    // final locals.
    Intent[] started = new Intent[1];
    Calls.idleUntil(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
    return started[0];
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // Checks the target first, so a tile that starts the wrong screen fails here rather than
    // inside the built screen.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** The page of a pager tab ("f" and its position), once its chart has drawn count data sets. */
  private static View page(FragmentActivity screen, int position, int chartId, int count) {
    Fragment[] page = new Fragment[1];
    Calls.idleUntil(() -> {
      page[0] = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
      // A page that does not exist yet, or has no view yet, keeps the wait going.
      if (page[0] == null || page[0].getView() == null) {
        return false;
      }
      ChartData<?> data = ((Chart<?>) page[0].requireView().findViewById(chartId)).getData();
      // count is a minimum, so a chart that has not yet drawn its later sets keeps the wait going
      // until it has them.
      return data != null && data.getDataSets().size() >= count;
    });
    return page[0].requireView();
  }

  /** The points of a chart's data set as "x:y". */
  private static List<String> points(View page, int chartId, int set) {
    ChartData<?> data = ((Chart<?>) page.findViewById(chartId)).getData();
    List<String> points = new ArrayList<>();
    for (Entry entry : data.getDataSets().get(set).getEntries()) {
      // Float toString gives the strings the tests compare, such as 4.0:90.0 for x 4 and 90 ml.
      points.add(entry.getX() + ":" + entry.getY());
    }
    return points;
  }

  private static String text(View page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  /** The week (1 to 5) of the month graph ending today that holds day. */
  private long weekOfMonth(LocalDate day) {
    // Day 0 of the month graph is the day after today a month ago, and the days since it, divided
    // by 7, give the week. That first day gives 0 / 7 + 1 = 1, the day 7 later gives 2, and a
    // 31-day window's last day, 30 days on, gives 30 / 7 + 1 = 5.
    return ChronoUnit.DAYS.between(today.minusMonths(1).plusDays(1), day) / 7 + 1;
  }

  @Test
  public void bottleFeedsOfTwoWeeksAreTheWeekAndMonthGraphsPointsAndTotals() {
    saveBaby(null, null);
    logBottle(today.minusDays(1), 9, 100.0);
    logBottle(today.minusDays(1), 18, 50.0);
    logBottle(today.minusDays(3), 12, 90.0);
    logBottle(today.minusDays(9), 12, 120.0);
    // Two months back lies outside both the week and the month, so its 999 ml appears in no bar
    // and in no average.
    logBottle(today.minusMonths(2), 12, 999.0);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    GraphActivity graph =
        open(GraphActivity.class, tap(home, graphTabOfTheBaby(home), R.id.breastfeedView));

    // The week: one bar a day at x = 1 (six days ago) to 7 (today), with the daily average.
    View week = page(graph, 0, R.id.bottleFeedBarGraph, 1);
    // Three days ago is x = 7 - 3 = 4 with 90 ml, and yesterday is x = 6 with 100 + 50 = 150 ml.
    // The feed nine days ago is outside the week, and days without feeds get no point.
    assertEquals(List.of("4.0:90.0", "6.0:150.0"), points(week, R.id.bottleFeedBarGraph, 0));
    // The week's two days with feeds give (90 + 150) / 2 = 120 ml.
    assertEquals("120.0 ml", text(week, R.id.totalAvgTV));
    // The month: one bar a week, the weeks counted from the month's first day.
    ((TabLayout) graph.findViewById(R.id.tabLayoutGraph)).getTabAt(1).select();
    View month = page(graph, 1, R.id.bottleFeedBarGraph, 1);
    TreeMap<Long, Double> weeks = new TreeMap<>();
    // merge sums the feeds that fall in one week, and the TreeMap keeps the weeks in ascending
    // order, the order in which the bars are expected.
    weeks.merge(weekOfMonth(today.minusDays(9)), 120.0, Double::sum);
    weeks.merge(weekOfMonth(today.minusDays(3)), 90.0, Double::sum);
    weeks.merge(weekOfMonth(today.minusDays(1)), 150.0, Double::sum);
    List<String> bars = new ArrayList<>();
    weeks.forEach((n, ml) -> bars.add(n + ".0:" + ml));
    assertEquals(bars, points(month, R.id.bottleFeedBarGraph, 0));
    // The month's three days with feeds give (120 + 90 + 150) / 3 = 120 ml.
    assertEquals("120.0 ml", text(month, R.id.totalAvgTV));
  }

  @Test
  public void theGrowthChartsShowTheMeasurementsByMonthOfLifeInKilogramsAndCentimetres() {
    // The baby is three months old, so a measurement three days after birth is in month 0 and one
    // two days ago is in month 2.
    LocalDate born = today.minusMonths(3);
    saveBaby(born.toString(), BabySex.FEMALE);
    logGrowth(born.plusDays(3), 3300.0, 50.0, 34.0);
    logGrowth(today.minusDays(2), 5800.0, 60.0, 39.0);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    GrowthHistoryActivity growth = open(GrowthHistoryActivity.class,
        tap(home, graphTabOfTheBaby(home), R.id.growthView));

    // The girl's five percentile curves, then the baby's points: x is the month of life.
    View height = page(growth, 0, R.id.growthHistoryLC, 6);
    // Data sets 0 to 4 are the percentile curves, and set 5 holds the baby's heights, in
    // centimetres as logged.
    assertEquals(List.of("0.0:50.0", "2.0:60.0"), points(height, R.id.growthHistoryLC, 5));
    assertEquals("Height (cm)", text(height, R.id.leftLabelTv));
    ((TabLayout) growth.findViewById(R.id.growthTabLayout)).getTabAt(1).select();
    View weight = page(growth, 1, R.id.growthHistoryLC, 6);
    // The weights are logged in grams and drawn in kilograms: 3300 g is 3.3 and 5800 g is 5.8.
    assertEquals(List.of("0.0:3.3", "2.0:5.8"), points(weight, R.id.growthHistoryLC, 5));
    assertEquals("Weight (kg)", text(weight, R.id.leftLabelTv));
  }

  @Test
  public void growthOfABabyWithoutBirthDatesOpensTheBabysProfile() {
    saveBaby(null, null);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // With no birth date, the growth tile starts the profile screen instead of the growth charts.
    Intent profile = tap(home, graphTabOfTheBaby(home), R.id.growthView);

    assertEquals(BabyProfileActivity.class.getName(), profile.getComponent().getClassName());
    // The extras open the profile for editing and mark that it was opened from growth.
    assertTrue(profile.getBooleanExtra("edit_profile", false));
    assertTrue(profile.getBooleanExtra("from_growth", false));
    assertEquals(babyId, profile.getStringExtra("baby_id"));
  }

  @Test
  public void aWeekWithoutBreastfeedsIsEmptyWhileTheMonthShowsTheirHours() {
    saveBaby(null, null);
    // Twenty days ago is outside the week but inside the month.
    logBreastfeed(today.minusDays(20), 1800.0, 1800.0);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    GraphActivity graph =
        open(GraphActivity.class, tap(home, graphTabOfTheBaby(home), R.id.pumpingView));

    // Left bars, right bars, total line: the week's bars are all empty, with no totals, no
    // average and the axis up to 10 hours.
    View week = page(graph, 0, R.id.breastfeedChart, 3);
    // Sets 0 and 1 are the left and right bars, and every bar of the week must be zero hours.
    for (int set = 0; set < 2; set++) {
      for (String bar : points(week, R.id.breastfeedChart, set)) {
        assertTrue(bar, bar.endsWith(":0.0"));
      }
    }
    assertEquals(List.of(), points(week, R.id.breastfeedChart, 2));
    assertEquals("0h 0m", text(week, R.id.totalAvgTV));
    assertEquals(10f, ((BarLineChartBase<?>) week.findViewById(R.id.breastfeedChart))
        .getAxisLeft().getAxisMaximum(), 0f);
    // The month: half an hour a side in the feed's week, an hour in all.
    ((TabLayout) graph.findViewById(R.id.tabLayoutGraph)).getTabAt(1).select();
    View month = page(graph, 1, R.id.breastfeedChart, 3);
    // The feed's week number picks the bar: week n is entry n - 1 of the left bars.
    long feedWeek = weekOfMonth(today.minusDays(20));
    assertTrue(points(month, R.id.breastfeedChart, 0).get((int) feedWeek - 1).endsWith(":0.5"));
    // The total line has one point, offset half a bar to x = week + .5, with 1800 + 1800 seconds =
    // 1.0 hour.
    assertEquals(List.of(feedWeek + ".5:1.0"), points(month, R.id.breastfeedChart, 2));
    assertEquals("1h 0m", text(month, R.id.totalAvgTV));
  }

  @Test
  public void theMonthsPumpingAverageIsTheDailyAverageOfTheDaysWithSessions() {
    saveBaby(null, null);
    // Two days in one week of the month graph.
    LocalDate first = today.minusDays(2);
    // The day before first is used if it is in the same week. Otherwise that week starts at first,
    // so first plus one, which is yesterday, shares it.
    LocalDate second = weekOfMonth(first.minusDays(1)) == weekOfMonth(first)
        ? first.minusDays(1) : first.plusDays(1);
    logPumping(first, 30.0, 35.0);
    logPumping(second, 50.0, 55.0);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // No baby is chosen here; the pumping sessions are logged without a baby id.
    GraphActivity graph = open(GraphActivity.class, tap(home, graphTab(home), R.id.pumpingView));

    ((TabLayout) graph.findViewById(R.id.tabLayoutGraph)).getTabAt(1).select();
    View month = page(graph, 1, R.id.breastfeedChart, 3);
    // The week's total line point is 30 + 35 + 50 + 55 = 170 ml.
    assertEquals(List.of(weekOfMonth(first) + ".5:170.0"), points(month, R.id.breastfeedChart, 2));
    // 170 ml over the two days with sessions gives 85 ml a day.
    assertEquals("85.0 ml", text(month, R.id.totalAvgTV));
  }

  @Test
  public void theOverviewTileShowsTheBabysEventsOfTheWeekByDayAndHour() {
    saveBaby(null, null);
    // Nine days ago falls outside the week and gives no point.
    logBottle(today.minusDays(9), 12, 120.0);
    logBottle(today.minusDays(5), 18, 90.0);
    logBottle(today.minusDays(1), 9, 100.0);
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    OverviewHistoryActivity overview =
        open(OverviewHistoryActivity.class, tap(home, graphTabOfTheBaby(home), R.id.overView));

    // One point an event: x the day (1 six days ago, 7 today), y the hour.
    Calls.idleUntil(() -> {
      ChartData<?> data = ((Chart<?>) overview.findViewById(R.id.overviewHistoryChart)).getData();
      // Exactly two sets are drawn, and each of the week's two events lands in its own set.
      return data != null && data.getDataSets().size() == 2;
    });
    // The content root lets points find the chart by id, as it does on a pager page.
    View chart = overview.findViewById(android.R.id.content);
    // Five days ago at 18:00 is x = 7 - 5 = 2, y = 18; yesterday at 9:00 is x = 6, y = 9.
    assertEquals(List.of("2.0:18.0"), points(chart, R.id.overviewHistoryChart, 0));
    assertEquals(List.of("6.0:9.0"), points(chart, R.id.overviewHistoryChart, 1));

    // The server out of reach when the week is asked again: the old week is not shown for it.
    Live.server().stop();
    overview.findViewById(R.id.tryAgainBt).performClick();
    Calls.idleUntil(() -> overview.findViewById(R.id.noInternetG).getVisibility() == View.VISIBLE);
    assertEquals(View.INVISIBLE, overview.findViewById(R.id.graphsG).getVisibility());
  }
}
