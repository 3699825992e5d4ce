/*
 * Handles clicks on the pump review screen: selector 0 opens the date picker and selector 1
 * validates and saves the session. Saving recomputes the total, reads the amount and duration back
 * from the displayed text, and stops with an alert if either is unset. Otherwise it reuses the id
 * of the session being edited or makes a new UUID, logs an end-of-session analytics event, and
 * fills a non-smart or smart pump builder from the review views and activity state. It then hands
 * that builder to the network view model and switches the screen to its saving state.
 */
package com.zaldetec.babyapp.ui.activites.smartpump;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.zaldetec.babyapp.R;

import com.google.android.material.textfield.TextInputEditText;
import com.zaldetec.babyapp.data.EditPumpSession;
import com.zaldetec.babyapp.overview.BabyViewModel;
import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.non_smartpump.NonSmartPumpService;
import com.zaldetec.babyapp.util.AnalyticsHelper;
import com.zaldetec.babyapp.util.BabyUtilsKt;
import com.zaldetec.babyapp.units.UnitSettings;
import app.baby.FeedingActivity;
import app.baby.FeedingSession;
import app.baby.FeedingType;

import java.util.Calendar;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReviewPumpClickListener implements View.OnClickListener {
   /**
    * 0 for the date control, 1 for the save control; other values throw on click.
    */
   public final int selector;
   public final Object target;

   @Override
   public final void onClick(View view) {
      int which = this.selector;
      if (which != 0) {
         if (which != 1) {
            throw null;
         } else {
            ((ReviewPumpActivity)this.target).refreshTotal();
            TextView totalView = (TextView)((ReviewPumpActivity)this.target).findCachedView(R.id.tvReviewTotalPump);
            Intrinsics.checkExpressionValueIsNotNull(totalView, "tvReviewTotalPump");
            // only the first space-separated word of the total is parsed as the amount
            Double parsedTotal = StringsKt.toDoubleOrNull((String)StringsKt.split(totalView.getText().toString(), new String[]{" "}, false, 0).get(0));

            double totalAmount;
            // A first word that is not a number, as in "-- ml", gives null and is treated as 0.0,
            // which then fails the amount check.
            if (parsedTotal != null) {
               totalAmount = parsedTotal;
            } else {
               totalAmount = 0.0D;
            }

            // Zero or negative totals are rejected, so "0 ml" raises the milk-amount alert and
            // nothing is saved, while "120 ml" passes.
            if (totalAmount <= (double)0) {
               ReviewPumpActivity activity = (ReviewPumpActivity)this.target;
               BaseActivity.showAlert(activity, activity.getString(R.string.alert_please_set_milk_amount), null, null, null, null, null, 62, null);
            } else {
               AppCompatTextView durationView = (AppCompatTextView)((ReviewPumpActivity)this.target).findCachedView(R.id.tvReviewPumpDuration);
               Intrinsics.checkExpressionValueIsNotNull(durationView, "tvReviewPumpDuration");
               // An unchanged duration is detected by comparing the shown text with the default
               // pump time string, so a duration must have been set before saving.
               if (Intrinsics.areEqual(durationView.getText().toString(), ((ReviewPumpActivity)this.target).getString(R.string.default_pump_time))) {
                  ReviewPumpActivity activity = (ReviewPumpActivity)this.target;
                  BaseActivity.showAlert(activity, activity.getString(R.string.pump_duration_alert), null, null, null, null, null, 62, null);
               } else {
                  EditPumpSession editSession = ReviewPumpActivity.getEditSession((ReviewPumpActivity)this.target);
                  String existingId;
                  if (editSession != null) {
                     existingId = editSession.getId();
                  } else {
                     existingId = null;
                  }

                  String sessionId;
                  // Editing keeps the existing session id so the saved input carries the same id;
                  // a new session, or an edit whose id is null, gets a fresh random UUID.
                  if (existingId == null) {
                     sessionId = UUID.randomUUID().toString();
                     Intrinsics.checkExpressionValueIsNotNull(sessionId, "UUID.randomUUID().toString()");
                  } else {
                     sessionId = existingId;
                  }

                  // Sessions typed non_smartpump_session build a FeedingActivity with type
                  // NON_SMARTPUMP; every other type builds a FeedingSession with type SMARTPUMP.
                  if (Intrinsics.areEqual(ReviewPumpActivity.getPumpSessionType((ReviewPumpActivity)this.target), "non_smartpump_session")) {
                     ReviewPumpActivity activity = (ReviewPumpActivity)this.target;
                     NonSmartPumpService.Companion service;
                     if (activity != null) {
                        service = NonSmartPumpService.Companion;
                        // The non-smart pump service is asked to stop only when its stopped value
                        // is known and not true; a null or true value skips the request.
                        if (NonSmartPumpService.getStoppedLiveData().getValue() != null) {
                           service = NonSmartPumpService.Companion;
                           if (!Intrinsics.areEqual(NonSmartPumpService.getStoppedLiveData().getValue(), true)) {
                              service = NonSmartPumpService.Companion;
                              NonSmartPumpService.requestStop(activity);
                           }
                        }

                        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                        SessionEndAnalyticsLambda endEvent = SessionEndAnalyticsLambda.NON_SMART_PUMP_END;
                        AnalyticsHelper.withFirebaseAnalytics(endEvent);
                        FeedingActivity.FeedingActivityBuilder nonSmartpumpInput = FeedingActivity.builder();
                        nonSmartpumpInput.setActivityType(FeedingType.NON_SMARTPUMP);
                        AppCompatTextView pumpDurationView = (AppCompatTextView)((ReviewPumpActivity)this.target).findCachedView(R.id.tvReviewPumpDuration);
                        Intrinsics.checkExpressionValueIsNotNull(pumpDurationView, "tvReviewPumpDuration");
                        // Duration comes from the displayed text via parseDurationSeconds, while
                        // each side's amount is converted from the current measurement unit to the
                        // base unit.
                        nonSmartpumpInput.setDuration(BabyUtilsKt.parseDurationSeconds(pumpDurationView.getText().toString()));
                        nonSmartpumpInput.setLeftQuantity(UnitSettings.getMeasurement().toBaseUnit(ReviewPumpActivity.getLeftAmount((ReviewPumpActivity)this.target)));
                        nonSmartpumpInput.setRightQuantity(UnitSettings.getMeasurement().toBaseUnit(ReviewPumpActivity.getRightAmount((ReviewPumpActivity)this.target)));
                        nonSmartpumpInput.setId(sessionId);
                        TextInputEditText notesView = (TextInputEditText)((ReviewPumpActivity)this.target).findCachedView(R.id.etAddNotes);
                        Intrinsics.checkExpressionValueIsNotNull(notesView, "etAddNotes");
                        nonSmartpumpInput.setNotes(BabyUtilsKt.getTextOrNull(notesView));
                        Calendar currentDate = ReviewPumpActivity.getCurrentDateCal((ReviewPumpActivity)this.target);
                        Intrinsics.checkExpressionValueIsNotNull(currentDate, "mCurrentDateCal");
                        // The event time is the activity's current-date calendar, formatted in UTC
                        // by formatAwsDateTimeUtc.
                        nonSmartpumpInput.setEventTime(BabyUtilsKt.formatAwsDateTimeUtc(currentDate));
                        BabyViewModel viewModel = ReviewPumpActivity.getNetworkViewModel((ReviewPumpActivity)this.target);
                        Intrinsics.checkExpressionValueIsNotNull(nonSmartpumpInput, "nonSmartpumpInput");
                        // The builder is passed on unbuilt; this listener never calls build
                        // itself.
                        viewModel.setNonSmartPumpInput(nonSmartpumpInput);
                     } else {
                        throw null;
                     }
                  } else {
                     AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                     SessionEndAnalyticsLambda endEvent = SessionEndAnalyticsLambda.SMART_PUMP_END;
                     // The smart branch mirrors the non-smart one field for field, differing only
                     // in the analytics event, builder type and view-model setter, so a field
                     // added to one branch must also be added to the other to keep both inputs
                     // alike.
                     AnalyticsHelper.withFirebaseAnalytics(endEvent);
                     FeedingSession.FeedingSessionBuilder smartpumpInput = FeedingSession.builder();
                     smartpumpInput.setActivityType(FeedingType.SMARTPUMP);
                     AppCompatTextView pumpDurationView = (AppCompatTextView)((ReviewPumpActivity)this.target).findCachedView(R.id.tvReviewPumpDuration);
                     Intrinsics.checkExpressionValueIsNotNull(pumpDurationView, "tvReviewPumpDuration");
                     smartpumpInput.setDuration(BabyUtilsKt.parseDurationSeconds(pumpDurationView.getText().toString()));
                     smartpumpInput.setLeftQuantity(UnitSettings.getMeasurement().toBaseUnit(ReviewPumpActivity.getLeftAmount((ReviewPumpActivity)this.target)));
                     smartpumpInput.setRightQuantity(UnitSettings.getMeasurement().toBaseUnit(ReviewPumpActivity.getRightAmount((ReviewPumpActivity)this.target)));
                     smartpumpInput.setId(sessionId);
                     TextInputEditText notesView = (TextInputEditText)((ReviewPumpActivity)this.target).findCachedView(R.id.etAddNotes);
                     Intrinsics.checkExpressionValueIsNotNull(notesView, "etAddNotes");
                     smartpumpInput.setNotes(BabyUtilsKt.getTextOrNull(notesView));
                     Calendar currentDate = ReviewPumpActivity.getCurrentDateCal((ReviewPumpActivity)this.target);
                     Intrinsics.checkExpressionValueIsNotNull(currentDate, "mCurrentDateCal");
                     smartpumpInput.setEventTime(BabyUtilsKt.formatAwsDateTimeUtc(currentDate));
                     BabyViewModel viewModel = ReviewPumpActivity.getNetworkViewModel((ReviewPumpActivity)this.target);
                     Intrinsics.checkExpressionValueIsNotNull(smartpumpInput, "smartpumpInput");
                     viewModel.setSmartPumpInput(smartpumpInput);
                  }

                  // The saving state is shown after either input is handed over; both alert paths
                  // above skip it.
                  ReviewPumpActivity.showSavingState((ReviewPumpActivity)this.target);
               }
            }

         }
      } else {
         ReviewPumpActivity.showDatePicker((ReviewPumpActivity)this.target);
      }
   }

   public ReviewPumpClickListener(int selector, Object target) {
      this.selector = selector;
      this.target = target;
   }
}
