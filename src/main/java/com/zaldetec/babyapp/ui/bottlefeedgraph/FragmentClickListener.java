/*
 * Handles the clicks of a GrowthHistoryFragment, choosing the action from the type given at
 * construction and casting the stored target to that fragment on each click. Type 0 builds and
 * shows a non-modal tooltip anchored to the growthInfoIv icon. It reuses the overview_tool_tip
 * layout with only its tvUpcoming text kept, filled from createInfoText with tappable web links.
 * Type 1 checks hasInternet: when connected it shows graphsG, removes noInternetG and refreshes
 * the chart, and offline it shows noInternetG and makes graphsG invisible.
 */
package com.zaldetec.babyapp.ui.bottlefeedgraph;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.ui.custom.ToolTip;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
   /**
    * Only 0 and 1 are handled; other values reach throw null, which raises a NullPointerException.
    */
   public final int type;
   /**
    * Cast to GrowthHistoryFragment on every click, so another type fails with ClassCastException.
    */
   public final Object target;

   // Type 0 shows the growth info tooltip, type 1 retries loading depending on connectivity.
   @Override
   public final void onClick(View view) {
      int clickType = this.type;
      if(clickType != 0) {
         if(clickType != 1) {
            throw null;
         } else {
            if(((GrowthHistoryFragment)this.target).hasInternet()) {
               Group group = (Group)((GrowthHistoryFragment)this.target).findCachedView(R.id.graphsG);
               Intrinsics.checkNotNullExpressionValue(group, "graphsG");
               Intrinsics.checkNotNullParameter(group, "$this$setVisible");
               group.setVisibility(0);
               group = (Group)((GrowthHistoryFragment)this.target).findCachedView(R.id.noInternetG);
               Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
               Intrinsics.checkNotNullParameter(group, "$this$setGone");
               group.setVisibility(8);
               // Runs after the groups are switched, so the chart refresh happens with graphsG
               // already visible.
               GrowthHistoryFragment.refreshChartForAge((GrowthHistoryFragment)this.target);
            } else {
               Group group = (Group)((GrowthHistoryFragment)this.target).findCachedView(R.id.noInternetG);
               Intrinsics.checkNotNullExpressionValue(group, "noInternetG");
               Intrinsics.checkNotNullParameter(group, "$this$setVisible");
               group.setVisibility(0);
               group = (Group)((GrowthHistoryFragment)this.target).findCachedView(R.id.graphsG);
               Intrinsics.checkNotNullExpressionValue(group, "graphsG");
               Intrinsics.checkNotNullParameter(group, "$this$setInvisible");
               // View.INVISIBLE (4) rather than GONE keeps the graph area's space in the layout
               // while offline.
               group.setVisibility(4);
            }
         }
      } else {
         GrowthHistoryFragment fragment = (GrowthHistoryFragment)this.target;
         AppCompatImageView infoIcon = (AppCompatImageView)fragment.findCachedView(R.id.growthInfoIv);
         Intrinsics.checkNotNullExpressionValue(infoIcon, "growthInfoIv");
         // The builder takes the host Activity, so requireActivity throws IllegalStateException if
         // the fragment is not attached at click time.
         ToolTip.Builder builder = new ToolTip.Builder(fragment.requireActivity());
         builder.anchorView((View)infoIcon);
         // Touches outside close the tooltip and touches inside do not, while modal(false) leaves
         // the rest of the screen usable while it is shown.
         builder.dismissOnOutsideTouch(true);
         builder.dismissOnInsideTouch(false);
         builder.modal(false);
         builder.contentView(R.layout.overview_tool_tip);
         ToolTip toolTip = builder.build();
         TextView upcomingText = (TextView)toolTip.findViewById(R.id.tvUpcoming);
         TextView overviewText = (TextView)toolTip.findViewById(R.id.tvOverviewView);
         ImageView reminderIcon = (ImageView)toolTip.findViewById(R.id.ivUpcomingReminder);
         Intrinsics.checkNotNullExpressionValue(overviewText, "tvOverviewView");
         Intrinsics.checkNotNullParameter(overviewText, "$this$setGone");
         // The shared layout also holds an overview text and a reminder icon; both are set GONE so
         // only tvUpcoming shows.
         overviewText.setVisibility(8);
         Intrinsics.checkNotNullExpressionValue(reminderIcon, "ivUpcomingReminder");
         Intrinsics.checkNotNullParameter(reminderIcon, "$this$setGone");
         reminderIcon.setVisibility(8);
         // SPANNABLE stores the text as a Spannable, which the link handling below needs to attach
         // and react to link spans.
         upcomingText.setText(GrowthHistoryFragment.createInfoText((GrowthHistoryFragment)this.target), TextView.BufferType.SPANNABLE);
         Intrinsics.checkNotNullExpressionValue(upcomingText, "tvUpcoming");
         // LinkMovementMethod makes link spans in the text respond to taps, and Linkify with 1
         // (Linkify.WEB_URLS) turns plain web addresses in the text into such spans.
         upcomingText.setMovementMethod(LinkMovementMethod.getInstance());
         Linkify.addLinks(upcomingText, 1);
         ((GrowthHistoryFragment)this.target).getString(R.string.growth_who_fenton_info);
         toolTip.show();
      }

   }

   public FragmentClickListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }
}
