/*
 * Drives the manual pumping timer screen from three buttons, each picked by an id fixed at
 * construction. Id 0 is one start/pause/resume button whose current label decides the next state;
 * it updates the screen and starts the foreground timer service, adding a pause action when
 * pausing. Id 1 finishes a session, refusing with an alert while the timer still shows its default
 * time, and id 2 records a previous session. Both of those pass pump data in a Bundle to
 * BottleScaleActivity. Every action first calls restoreStartTime on the activity.
 */
package com.zaldetec.babyapp.ui.activites.non_smartpump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.zaldetec.babyapp.R;

import com.google.android.material.button.MaterialButton;
import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.smartpump.BottleScaleActivity;
import com.zaldetec.babyapp.util.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for NonSmartpumpSessionActivity
 */
public final class NonSmartpumpClickHandler implements View.OnClickListener {
    public final Object activity;
    public final int actionId;

    public NonSmartpumpClickHandler(int actionId, Object activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                NonSmartpumpSessionActivity.restoreStartTime((NonSmartpumpSessionActivity)activity);
                TextView tvStart = ((TextView)((NonSmartpumpSessionActivity)activity)
                        .findCachedView(R.id.tvNonSmartpumpTimerStart));
                Intrinsics.checkNotNullExpressionValue(tvStart, "tvNonSmartpumpTimerStart");
                // The label of tvNonSmartpumpTimerStart serves as the state: the start text means
                // idle, the pause text means running, the resume text means paused. Matching is
                // against string resources, so the label must be set only from those same
                // resources for these checks to hit.
                if (Intrinsics.areEqual(tvStart.getText().toString(),
                        ((NonSmartpumpSessionActivity)activity)
                                .getString(R.string.non_smartpump_start))) {
                    NonSmartpumpSessionActivity.showRunningState((NonSmartpumpSessionActivity)activity);
                    NonSmartPumpService.Companion companion = NonSmartPumpService.Companion;
                    Context context = (NonSmartpumpSessionActivity)activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // ContextCompat.startForegroundService falls back to startService on platform
                    // versions without foreground-service starts; the intent carries no action,
                    // which is the plain start request.
                    ContextCompat.startForegroundService(context,
                            new Intent(context, NonSmartPumpService.class));
                    return;
                }
                tvStart = ((TextView)((NonSmartpumpSessionActivity)activity)
                        .findCachedView(R.id.tvNonSmartpumpTimerStart));
                Intrinsics.checkNotNullExpressionValue(tvStart, "tvNonSmartpumpTimerStart");
                // The label reads pause, so the timer is running and this click pauses it.
                if (Intrinsics.areEqual(tvStart.getText().toString(),
                        ((NonSmartpumpSessionActivity)activity).getString(R.string.pause))) {
                    NonSmartpumpSessionActivity.showPausedState((NonSmartpumpSessionActivity)activity);
                    NonSmartPumpService.Companion companion = NonSmartPumpService.Companion;
                    Context context = (NonSmartpumpSessionActivity)activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(context, NonSmartPumpService.class);
                    // The action string tells the same service to pause; the start and resume
                    // branches send no action.
                    intent.setAction("com.zaldetec.babyapp.action.pause_timer");
                    ContextCompat.startForegroundService(context, intent);
                    return;
                }
                tvStart = ((TextView)((NonSmartpumpSessionActivity)activity)
                        .findCachedView(R.id.tvNonSmartpumpTimerStart));
                Intrinsics.checkNotNullExpressionValue(tvStart, "tvNonSmartpumpTimerStart");
                // The paused state is resumed inline here rather than through a helper: the label,
                // background and colour are reset, the buttons are hidden and the ring animation
                // restarts.
                if (Intrinsics.areEqual(tvStart.getText().toString(),
                        ((NonSmartpumpSessionActivity)activity).getString(R.string.resume))) {
                    tvStart = ((TextView)((NonSmartpumpSessionActivity)activity)
                            .findCachedView(R.id.tvNonSmartpumpTimerStart));
                    Intrinsics.checkNotNullExpressionValue(tvStart, "tvNonSmartpumpTimerStart");
                    // Setting the label back to pause makes the next click take the pause branch
                    // above.
                    tvStart.setText(((NonSmartpumpSessionActivity)activity)
                            .getString(R.string.pause));
                    tvStart = ((TextView)((NonSmartpumpSessionActivity)activity)
                            .findCachedView(R.id.tvNonSmartpumpTimerStart));
                    Intrinsics.checkNotNullExpressionValue(tvStart, "tvNonSmartpumpTimerStart");
                    tvStart.setBackground(((NonSmartpumpSessionActivity)activity)
                            .getDrawable(R.drawable.white_circle_bg));
                    ((TextView)((NonSmartpumpSessionActivity)activity)
                            .findCachedView(R.id.tvNonSmartpumpTimerStart))
                            .setTextColor(((NonSmartpumpSessionActivity)activity)
                                    .getColor(R.color.colorAccent));
                    MaterialButton mbDone = ((MaterialButton)((NonSmartpumpSessionActivity)activity)
                            .findCachedView(R.id.mbDoneNonSmartpumpSession));
                    Intrinsics.checkNotNullExpressionValue(mbDone, "mbDoneNonSmartpumpSession");
                    Intrinsics.checkNotNullParameter(mbDone, "$this$setGone");
                    // 8 is View.GONE, so the done and clear buttons disappear while the timer runs
                    // again.
                    mbDone.setVisibility(8);
                    MaterialButton mbClear = (MaterialButton)((NonSmartpumpSessionActivity)activity)
                            .findCachedView(R.id.mbClearNonSmartpumpSession);
                    Intrinsics.checkNotNullExpressionValue(mbClear, "mbClearNonSmartpumpSession");
                    Intrinsics.checkNotNullParameter(mbClear, "$this$setGone");
                    mbClear.setVisibility(8);
                    NonSmartpumpSessionActivity.restartRingAnimation((NonSmartpumpSessionActivity)activity);
                    NonSmartPumpService.Companion companion = NonSmartPumpService.Companion;
                    Context context = (NonSmartpumpSessionActivity)activity;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Sends the same action-less intent as the first start.
                    ContextCompat.startForegroundService(context,
                            new Intent(context, NonSmartPumpService.class));
                    return;
                }
                // Any other label text matches none of the three states, and the click does
                // nothing.
                return;
            }
            case 1: {
                NonSmartpumpSessionActivity.restoreStartTime((NonSmartpumpSessionActivity)activity);
                TextView tvTimer = (TextView)((NonSmartpumpSessionActivity)activity)
                        .findCachedView(R.id.tvNonSmartpumpTimer);
                Intrinsics.checkNotNullExpressionValue(tvTimer, "tvNonSmartpumpTimer");
                // A timer still showing its default text means nothing was timed, so an alert is
                // shown instead of moving on to the scale screen.
                if (Intrinsics.areEqual(tvTimer.getText().toString(),
                        ((NonSmartpumpSessionActivity)activity).getString(R.string.default_pump_time))) {
                    // Only the alert message is supplied here.
                    BaseActivity.showAlertDialog((NonSmartpumpSessionActivity)activity,
                            ((NonSmartpumpSessionActivity)activity).getString(R.string.pumping_session_alert),
                            null, null, null,
                            null, null, 62, null);
                    return;
                }
                Bundle bundle = new Bundle();
                // pumped_sec holds the elapsed timer value from getTimerState, and pump_timestamp
                // holds the start time from getStartedAtMillis.
                bundle.putInt("pumped_sec", NonSmartpumpSessionActivity
                        .getTimerState((NonSmartpumpSessionActivity)activity));
                // The session tag separates a finished live session from the previous-session
                // value that id 2 puts under the same key.
                bundle.putString("pump_session", "non_smartpump_session");
                bundle.putLong("pump_timestamp", NonSmartpumpSessionActivity
                        .getStartedAtMillis((NonSmartpumpSessionActivity)activity));
                Activity sessionActivity = (NonSmartpumpSessionActivity)activity;
                Intent sessionIntent = sessionActivity.getIntent();
                // from_user is copied from the intent that launched this activity and is false
                // when the extra is absent.
                bundle.putBoolean("from_user", sessionIntent
                        .getBooleanExtra("from_user", false));
                ((NonSmartpumpSessionActivity)activity).startActivityFromLeft(
                        BottleScaleActivity.class, bundle);
                return;
            }
            case 2: {
                NonSmartpumpSessionActivity.restoreStartTime((NonSmartpumpSessionActivity)activity);
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                // Logs the previous-session event through the Firebase analytics helper before
                // navigating.
                AnalyticsHelper.withFirebaseAnalytics(PreviousPumpingLogger.INSTANCE);
                Bundle bundle = new Bundle();
                bundle.putString("pump_session", "non_smartpump_previous_session");
                // Stays false when there is no intent, no extras or no from_user key.
                boolean bool = false;
                Intent intent = ((NonSmartpumpSessionActivity)activity).getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        bool = extras.getBoolean("from_user", false);
                    }
                }
                bundle.putBoolean("from_user", bool);
                // Unlike id 1, no pumped_sec is put here; only the start time and the flags go to
                // the scale screen.
                bundle.putLong("pump_timestamp", NonSmartpumpSessionActivity
                        .getStartedAtMillis((NonSmartpumpSessionActivity)activity));
                ((NonSmartpumpSessionActivity)activity).startActivityFromLeft(
                        com.zaldetec.babyapp.ui.activites.smartpump.BottleScaleActivity.class, bundle);
                return;
            }
            default:
                throw ((RuntimeException) null);

        }

    }
}
