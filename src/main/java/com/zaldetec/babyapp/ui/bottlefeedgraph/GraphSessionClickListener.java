/*
 * Handles clicks for a DiaperHistoryFragment, with the type given at construction choosing between
 * opening the date picker and retrying after a connectivity check. The retry toggles noInternetG
 * and graphsG like the other history screens. It also toggles sessionG, but only while the
 * fragment's getInterval reports 1. When connected, the history load is started before sessionG is
 * shown, and offline sessionG is removed entirely instead of kept as empty space.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import cn.zaldetec.babyapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class GraphSessionClickListener implements View.OnClickListener {
   /**
    * Selects the action; only 0, 1 and 2 are handled, and anything else reaches throw null,
    * raising a NullPointerException.
    */
   public final int type;
   /**
    * Cast to DiaperHistoryFragment on each click, so a target of another type fails with
    * ClassCastException.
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
               boolean hasInternet = ((DiaperHistoryFragment)this.target).hasInternet();
               if(hasInternet) {
                  Group group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.noInternetG);
                  Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
                  Intrinsics.checkNotNullParameter(group, "$this$setGone");
                  // 8 is View.GONE and 0 below is View.VISIBLE; each checkNotNull before them
                  // throws if the cached lookup returned null.
                  group.setVisibility(8);
                  group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.graphsG);
                  Intrinsics.checkNotNullExpressionValue(group, "graphsG");
                  Intrinsics.checkNotNullParameter(group, "$this$setVisible");
                  group.setVisibility(0);
                  // The load is started before the interval check, so it runs whatever the
                  // interval is.
                  DiaperHistoryFragment.loadHistory((DiaperHistoryFragment)this.target);
                  // sessionG is touched only for interval 1; for any other interval its visibility
                  // is left as it was.
                  if(DiaperHistoryFragment.getInterval((DiaperHistoryFragment)this.target) == 1) {
                     group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.sessionG);
                     Intrinsics.checkNotNullExpressionValue(group, "sessionG");
                     Intrinsics.checkNotNullParameter(group, "$this$setVisible");
                     group.setVisibility(0);
                  }
               } else {
                  Group group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.noInternetG);
                  Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
                  Intrinsics.checkNotNullParameter(group, "$this$setVisible");
                  group.setVisibility(0);
                  group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.graphsG);
                  Intrinsics.checkNotNullExpressionValue(group, "graphsG");
                  Intrinsics.checkNotNullParameter(group, "$this$setInvisible");
                  // View.INVISIBLE keeps the graphs' layout space, unlike sessionG below, which is
                  // set GONE and collapses.
                  group.setVisibility(4);
                  if(DiaperHistoryFragment.getInterval((DiaperHistoryFragment)this.target) == 1) {
                     group = (Group)((DiaperHistoryFragment)this.target).findCachedView(R.id.sessionG);
                     Intrinsics.checkNotNullExpressionValue(group, "sessionG");
                     Intrinsics.checkNotNullParameter(group, "$this$setGone");
                     group.setVisibility(8);
                  }
               }

            }
         } else {
            DiaperHistoryFragment.showDatePicker((DiaperHistoryFragment)this.target);
         }
      } else {
         DiaperHistoryFragment.showDatePicker((DiaperHistoryFragment)this.target);
      }
   }

   public GraphSessionClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
