/*
 * Handles clicks for a PumpingHistoryFragment, with the int type fixed at construction choosing
 * the action and the stored target cast to that fragment on every click. The retry action swaps
 * two view groups according to hasInternet. When connected it hides noInternetG, shows graphsG and
 * then requests the history. Offline it shows noInternetG and hides graphsG while keeping its
 * layout space.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import cn.zaldetec.babyapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
   /**
    * Action selector; only 0, 1 and 2 are handled, and any other value makes onClick reach throw
    * null, which raises a NullPointerException.
    */
   public final int type;
   /**
    * Held as Object and cast to PumpingHistoryFragment on each click, so a target of another type
    * fails with ClassCastException when clicked.
    */
   public final Object target;

   // Types 0 and 1 open the date picker, type 2 retries loading depending on connectivity.
   @Override
   public final void onClick(View view) {
      int clickType = this.type;
      if(clickType != 0) {
         if(clickType != 1) {
            if(clickType != 2) {
               throw null;
            } else {
               boolean hasInternet = ((PumpingHistoryFragment)this.target).hasInternet();
               if(hasInternet) {
                  Group group = (Group)((PumpingHistoryFragment)this.target).findCachedView(R.id.noInternetG);
                  Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
                  Intrinsics.checkNotNullParameter(group, "$this$setGone");
                  // 8 is View.GONE; the checkNotNull calls before it throw if the cached view
                  // lookup returned null.
                  group.setVisibility(8);
                  group = (Group)((PumpingHistoryFragment)this.target).findCachedView(R.id.graphsG);
                  Intrinsics.checkNotNullExpressionValue(group, "graphsG");
                  Intrinsics.checkNotNullParameter(group, "$this$setVisible");
                  group.setVisibility(0);
                  // Called last, once both groups are switched back to the connected state.
                  PumpingHistoryFragment.requestHistory((PumpingHistoryFragment)this.target);
               } else {
                  Group group = (Group)((PumpingHistoryFragment)this.target).findCachedView(R.id.noInternetG);
                  Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
                  Intrinsics.checkNotNullParameter(group, "$this$setVisible");
                  group.setVisibility(0);
                  group = (Group)((PumpingHistoryFragment)this.target).findCachedView(R.id.graphsG);
                  Intrinsics.checkNotNullExpressionValue(group, "graphsG");
                  Intrinsics.checkNotNullParameter(group, "$this$setInvisible");
                  // 4 is View.INVISIBLE, so the hidden graphs still hold their place in the layout
                  // instead of collapsing as GONE would.
                  group.setVisibility(4);
               }
            }
         } else {
            PumpingHistoryFragment.showDatePicker((PumpingHistoryFragment)this.target);
         }
      } else {
         PumpingHistoryFragment.showDatePicker((PumpingHistoryFragment)this.target);
      }
   }

   public ClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
