/*
 * Routes clicks on LogWaterActivity controls by an integer action id: ids 0 to 3 each add one to a
 * glass counter up to 20, ids 4 to 7 each subtract one, and id 8 turns the counters into a
 * water-intake FeedingEvent builder for the view model. The counters live in the activity and are
 * read, written and redisplayed through its static accessors, so this listener holds no state of
 * its own. Every counter change is followed by a show call with the new value, which keeps the
 * screen in step with the stored count.
 */
package com.zaldetec.babyapp.ui.activites.water;

import android.view.View;

import cn.zaldetec.babyapp.R;

import com.google.android.material.snackbar.Snackbar;
import com.zaldetec.babyapp.data.EditWaterInTake;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.util.BabyUtilsKt;

import app.baby.FeedingEvent;
import app.baby.FeedingType;

import java.util.Calendar;
import java.util.UUID;

import kotlin.Pair;

/**
 * <h1>{@link WaterActionClickListener}</h1><br/>
 * This is a generic click listener for passing view args to this
 * generic view, Just create the view and pass that
 * reference as <code>target</code>
 * The arg one other than target will be the actionId,
 * which selects the action run on click.
 */
public final class WaterActionClickListener implements View.OnClickListener {

    /**
     * Every case casts this to LogWaterActivity, so passing any other object makes onClick throw
     * ClassCastException.
     */
    public final Object target;
    /**
     * Picks the case run in onClick; values outside 0 to 8 reach the default branch.
     */
    public final int actionId;

    @Override
    public final void onClick(final View view) {

        // Ids do not follow glass order: increments are 0 third, 1 fourth, 2 second, 3 first, and
        // decrements are 4 third, 5 second, 6 first, 7 fourth.
        switch (actionId) {

            case 0:
                final LogWaterActivity target0 = (LogWaterActivity) target;
                // With a count of 19 the check passes and the count becomes 20 and is shown; at 20
                // the count stays and only the snackbar appears.
                if (LogWaterActivity.getThirdGlassCount(target0) < 20) {
                    LogWaterActivity.setThirdGlassCount(target0, LogWaterActivity.getThirdGlassCount(target0) + 1);
                    LogWaterActivity.showThirdGlassCount(target0, LogWaterActivity.getThirdGlassCount(target0));
                } else {
                    // The snackbar is anchored to the save button view taken from the activity's
                    // view cache.
                    Snackbar.make(target0.findCachedViewById(R.id.btWaterSave),
                            target0.getString(R.string.snack_bar_msg_reached_max_limit),
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;
            case 1:
                final LogWaterActivity target1 = (LogWaterActivity) target;
                if (LogWaterActivity.getFourthGlassCount(target1) < 20) {
                    LogWaterActivity.setFourthGlassCount(target1, LogWaterActivity.getFourthGlassCount(target1) + 1);
                    LogWaterActivity.showFourthGlassCount(target1, LogWaterActivity.getFourthGlassCount(target1));
                } else {
                    Snackbar.make(target1.findCachedViewById(R.id.btWaterSave),
                            target1.getString(R.string.snack_bar_msg_reached_max_limit),
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;
            case 2:
                final LogWaterActivity target2 = (LogWaterActivity) target;
                if (LogWaterActivity.getSecondGlassCount(target2) < 20) {
                    LogWaterActivity.setSecondGlassCount(target2, LogWaterActivity.getSecondGlassCount(target2) + 1);
                    LogWaterActivity.showSecondGlassCount(target2, LogWaterActivity.getSecondGlassCount(target2));
                } else {
                    Snackbar.make(target2.findCachedViewById(R.id.btWaterSave),
                            target2.getString(R.string.snack_bar_msg_reached_max_limit),
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;
            case 3:
                final LogWaterActivity target3 = (LogWaterActivity) target;
                if (LogWaterActivity.getFirstGlassCount(target3) < 20) {
                    LogWaterActivity.setFirstGlassCount(target3, LogWaterActivity.getFirstGlassCount(target3) + 1);
                    LogWaterActivity.showFirstGlassCount(target3, LogWaterActivity.getFirstGlassCount(target3));
                } else {
                    Snackbar.make(target3.findCachedViewById(R.id.btWaterSave),
                            target3.getString(R.string.snack_bar_msg_reached_max_limit),
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
                break;

            case 4:
                final LogWaterActivity target4 = (LogWaterActivity) target;
                // Unlike the increment cases, no bound is checked here before subtracting one.
                LogWaterActivity.setThirdGlassCount(target4, LogWaterActivity.getThirdGlassCount(target4) - 1);
                LogWaterActivity.showThirdGlassCount(target4, LogWaterActivity.getThirdGlassCount(target4));
                break;

            case 5:
                final LogWaterActivity target5 = (LogWaterActivity) target;
                LogWaterActivity.setSecondGlassCount(target5, LogWaterActivity.getSecondGlassCount(target5) - 1);
                LogWaterActivity.showSecondGlassCount(target5, LogWaterActivity.getSecondGlassCount(target5));
                break;

            case 6:
                final LogWaterActivity target6 = (LogWaterActivity) target;
                LogWaterActivity.setFirstGlassCount(target6, LogWaterActivity.getFirstGlassCount(target6) - 1);
                LogWaterActivity.showFirstGlassCount(target6, LogWaterActivity.getFirstGlassCount(target6));
                break;

            case 7:
                final LogWaterActivity target7 = (LogWaterActivity) target;
                LogWaterActivity.setFourthGlassCount(target7, LogWaterActivity.getFourthGlassCount(target7) - 1);
                LogWaterActivity.showFourthGlassCount(target7, LogWaterActivity.getFourthGlassCount(target7));
                break;

            case 8:
                final LogWaterActivity target8 = (LogWaterActivity) target;
                // A zero total stops the save and shows a message instead; any other total builds
                // and submits the event.
                if (LogWaterActivity.getTotalIntake(target8) == 0) {
                    target8.showMessage("Look like you haven't selected the water intake");
                } else {

                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(LogWaterActivity.getEventTimeMillis(target8));
                    final FeedingEvent.Builder feedingEventBuilder;

                    feedingEventBuilder = FeedingEvent.builder();
                    feedingEventBuilder.type(FeedingType.WATER_INTAKE);
                    // Reads the entry being edited, which is null when a new intake is logged.
                    final EditWaterInTake editWaterInTake = LogWaterActivity.getEditWaterInTake(target8);
                    String id;
                    // Keeps the edited entry's id when it has one, otherwise a random UUID gives
                    // the event a new id.
                    if (editWaterInTake == null || (id = editWaterInTake.getId()) == null) {
                        id = UUID.randomUUID().toString();
                    }
                    feedingEventBuilder.id(id);
                    // All four counters are copied as they stand, so the stored event matches what
                    // the user last saw.
                    feedingEventBuilder.firstGlassCount(LogWaterActivity.getFirstGlassCount(target8));
                    feedingEventBuilder.secondGlassCount(LogWaterActivity.getSecondGlassCount(target8));
                    feedingEventBuilder.thirdGlassCount(LogWaterActivity.getThirdGlassCount(target8));
                    feedingEventBuilder.fourthGlassCount(LogWaterActivity.getFourthGlassCount(target8));
                    // The total is boxed to Double as the builder's totalIntake takes it.
                    feedingEventBuilder.totalIntake(Double.valueOf(LogWaterActivity.getTotalIntake(target8)));
                    // The event time is formatted from the same millis used for the fallback date
                    // below, so both strings match when no earlier date exists.
                    feedingEventBuilder.eventTime(BabyUtilsKt.formatEventDate(LogWaterActivity.getEventTimeMillis(target8)));
                    final BabyViewModel viewModel = LogWaterActivity.getBabyViewModel(target8);
                    final EditWaterInTake previousWaterInTake = LogWaterActivity.getEditWaterInTake(target8);
                    String previousEventDate;
                    // When not editing, or the edited entry has no time, the previous date falls
                    // back to the new event's own date.
                    if (previousWaterInTake == null || (previousEventDate = previousWaterInTake.getEventTime()) == null) {
                        previousEventDate = BabyUtilsKt.formatEventDate(LogWaterActivity.getEventTimeMillis(target8));
                    }
                    // The builder itself, not a built FeedingEvent, goes into the map under
                    // "waterIntakeInput", with the previous date beside it under
                    // "previousEventDate".
                    viewModel.setSmartPumpInput(kotlin.collections.MapsKt.<String, Object>mapOf(
                            new Pair<>("waterIntakeInput", feedingEventBuilder),
                            new Pair<>("previousEventDate", previousEventDate)
                    ));
                    // Progress is shown only after the input is handed to the view model.
                    target8.showProgress();

                }
                break;

            default:
                // Throwing null raises a NullPointerException, so any unknown action id fails at
                // click time.
                throw null;
        }
    }

    /**
     * Arguments come as actionId then target, the reverse of the field order.
     */
    public WaterActionClickListener(final int actionId, final Object target) {
        this.actionId = actionId;
        this.target = target;
    }
}
