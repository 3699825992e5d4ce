/*
 * Saves a baby and logs four bottle feeds through BabyViewModel. It then asks HistoryViewModel for
 * one week of bottle-feed history and checks the per-day totals and the average the backend
 * returns.
 */
package com.zaldetec.babyapp.chart.viewmodel;

import static com.zaldetec.babyapp.Live.ok;
import static com.zaldetec.babyapp.Live.saveBaby;
import static org.junit.Assert.assertEquals;

import app.baby.ActivityExportRequest;
import app.baby.ChartRange;
import app.baby.FeedingType;
import app.baby.VolumeEvent;
import app.graphql.GetHistoryQuery;
import com.zaldetec.babyapp.AppTestRunner;
import com.zaldetec.babyapp.Live;
import com.zaldetec.babyapp.overview.BabyViewModel;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class HistoryViewModelTest {
  @Rule
  public final TestRule backend = Live.backend();

  /**
   * Always logs for baby "b1", so the test saves that baby first.
   */
  private static void logBottle(String id, String time, double volume) {
    BabyViewModel viewModel = new BabyViewModel();
    viewModel.setSmartPumpInput(VolumeEvent.builder().setEventId(id).setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED).setEventTime(time).setVolume(volume));
    ok(viewModel.getSmartPumpLiveData());
  }

  @Test
  public void theBottleFeedHistoryHoldsTheDaysInTheRange() {
    saveBaby("b1", "Mia");
    // This feed falls before the range. Its large volume would visibly change both a day total and
    // the average if it were counted.
    logBottle("before", "2026-12-01T08:00:00.000Z", 999.0);
    logBottle("morning", "2026-12-10T08:00:00.000Z", 100.0);
    logBottle("evening", "2026-12-10T20:00:00.000Z", 50.0);
    logBottle("later", "2026-12-12T09:00:00.000Z", 80.0);

    HistoryViewModel history = new HistoryViewModel();
    // A week-long range in UTC; only feeds between the start and end dates count.
    history.setHistoryParams(ActivityExportRequest.builder().setBabyId("b1")
        .setActivityType(FeedingType.BOTTLEFEED).setDataType(ChartRange.WEEK).setTimeZone("UTC")
        .setStartDate("2026-12-08").setEndDate("2026-12-14").build());
    GetHistoryQuery.GetHistory result = ((GetHistoryQuery.Data) ok(history.getParamsHistory())
        .data()).getHistory2();

    List<GetHistoryQuery.BottleFeedHistory> days = result.getBottleFeedHistory();
    // Two days have feeds. The morning and evening feeds share a day (100 + 50 = 150), and the
    // later feed is alone on its day (80).
    assertEquals(2, days.size());
    assertEquals("2026-12-10", days.get(0).getEventDate());
    assertEquals(150.0, days.get(0).getTotal(), 0.0);
    assertEquals("2026-12-12", days.get(1).getEventDate());
    assertEquals(80.0, days.get(1).getTotal(), 0.0);
    // The average is taken over the days that have feeds: (150 + 80) / 2 = 115, not the total
    // divided by the seven days of the week.
    assertEquals(115.0, result.getAverage(), 0.0);
  }
}
