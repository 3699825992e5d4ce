/*
 * Handles the settings toggles for feeding types. selector picks the type a switch controls, and
 * host is the SettingsActivity whose view model and preferences are updated. On each change the
 * listener sends the type and the checked state to updateFeedingType. It stores that state through
 * runWithPreference under a key specific to the type, and passes AnalyticsHelper an analytics
 * block chosen by the checked state. Selector 0 makes the analytics call first; the others make it
 * last.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import android.widget.CompoundButton;

import app.baby.FeedingType;
import com.zaldetec.babyapp.util.AnalyticsHelper;

/**
 * 选中状态监听器
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int selector;
    /**
     * Held as Object and cast to SettingsActivity on every change.
     */
    public final Object host;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (selector) {
            case 0:
                if (isChecked) {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockB.first);
                } else {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockB.second);
                }
                // The view model update and the stored preference both receive the same isChecked
                // value, so the two agree on the new state of this toggle.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).updateFeedingType(FeedingType.BREASTFEED, isChecked);
                SettingsActivity.runWithPreference((SettingsActivity) this.host, "breastfeeding", isChecked);
                return;
            case 1:
                // Selector 1 pairs FeedingType.NON_SMARTPUMP with the key non_smart_pump and takes
                // its analytics blocks from NoOpAnalyticsBlockC.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).updateFeedingType(FeedingType.NON_SMARTPUMP, isChecked);
                SettingsActivity.runWithPreference((SettingsActivity) this.host, "non_smart_pump", isChecked);
                if (isChecked) {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockC.first);
                } else {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockC.second);
                }
                return;
            case 2:
                // Selector 2 pairs SMARTPUMP with the key smart_pump and uses NoOpAnalyticsBlock.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).updateFeedingType(FeedingType.SMARTPUMP, isChecked);
                SettingsActivity.runWithPreference((SettingsActivity) this.host, "smart_pump", isChecked);
                if (isChecked) {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlock.first);
                } else {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlock.second);
                }
                return;
            case 3:
                // Selector 3 pairs WATER_INTAKE with the key water; its analytics blocks come from
                // NoOpAnalyticsBlockD.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).updateFeedingType(FeedingType.WATER_INTAKE, isChecked);
                SettingsActivity.runWithPreference((SettingsActivity) this.host, "water", isChecked);
                if (isChecked) {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockD.first);
                } else {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockD.second);
                }
                return;
            case 4:
                // Selector 4 pairs BOTTLEFEED with the key bottle_feeding and uses
                // NoOpAnalyticsBlockE.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).updateFeedingType(FeedingType.BOTTLEFEED, isChecked);
                SettingsActivity.runWithPreference((SettingsActivity) this.host, "bottle_feeding", isChecked);
                if (isChecked) {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockE.first);
                } else {
                    AnalyticsHelper.instance.withFirebaseAnalytics(NoOpAnalyticsBlockE.second);
                }
                return;
            default:
                // A selector outside 0 to 4 throws a NullPointerException.
                throw null;
        }
    }

    public SettingsCheckListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }
}
