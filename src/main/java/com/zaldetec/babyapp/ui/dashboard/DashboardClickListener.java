/*
 * Handles the dashboard toolbar clicks of a DashboardFragment, selecting one of four actions by
 * the type set at construction and casting the stored target to that fragment each time.
 */
package com.zaldetec.babyapp.ui.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import cn.zaldetec.babyapp.R;

import java.util.Calendar;


public final class DashboardClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;

   // The type given at construction selects which dashboard action runs.
   @Override
   public final void onClick(View view) {
      int clickType = this.type;
      // Type 0 forwards the click to the ivToolPopUp image through performClick. Types 1 and 2
      // step the shown day back or forward and put the returned text in toolTvTitle. Type 3 opens
      // a date picker, and any other type reaches throw null, raising a NullPointerException.
      if(clickType != 0) {
         if(clickType != 1) {
            if(clickType != 2) {
               if(clickType != 3) {
                  throw null;
               } else {
                  Calendar calendar = DashboardFragment.calendarOf((DashboardFragment)this.target);
                  // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH (zero-based, so January is
                  // 0) and YEAR, so the picker starts on the fragment's current date.
                  DatePickerFragment picker = DatePickerFragment.Companion.newInstance(calendar.get(5), calendar.get(2), calendar.get(1), false, false);
                  // The chosen date is reported to the listener obtained from the fragment.
                  picker.setOnDateSelectedListener(DashboardFragment.dateSelectedListenerOf((DashboardFragment)this.target));
                  FragmentManager fragmentManager = ((DashboardFragment)this.target).getFragmentManager();
                  // getFragmentManager returns null when the fragment is not attached; that case
                  // throws a NullPointerException instead of showing the picker.
                  if(fragmentManager == null) {
                     throw null;
                  }

                  // The dialog is shown under the tag calendar_dashboard.
                  picker.show(fragmentManager, "calendar_dashboard");
               }
            } else {
               TextView titleView = (TextView)((DashboardFragment)this.target).findCachedView(R.id.toolTvTitle);
               titleView.setText(DashboardFragment.showNextDay((DashboardFragment)this.target));
            }
         } else {
            TextView titleView = (TextView)((DashboardFragment)this.target).findCachedView(R.id.toolTvTitle);
            titleView.setText(DashboardFragment.showPreviousDay((DashboardFragment)this.target));
         }
      } else {
         ((AppCompatImageView)((DashboardFragment)this.target).findCachedView(R.id.ivToolPopUp)).performClick();
      }
   }

   public DashboardClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
