/*
 * Dispatches clicks on the settings screen by selector, with host as the SettingsActivity that
 * owns the views and helpers. Selectors 0 and 9 switch units: each sets the view model volume
 * unit, applies a preferences edit action through AppPreferences, and installs a measurement in
 * UnitSettings. Selectors 1, 2 and 5 open the feedback, password reset and help screens; 3 and 4
 * hand off to the activity's add pump and logout handlers. Selectors 6 to 8 open
 * BabyProfileActivity, either to add a baby or to edit one with values read from the form and
 * preferences.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import android.os.Bundle;
import android.view.View;

import app.baby.VolumeUnit;
import cn.zaldetec.babyapp.R;

import com.google.android.material.textfield.TextInputEditText;
import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity;
import com.zaldetec.babyapp.ui.activites.help_tutorials.HelpTutorialActivity;
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity;
import com.zaldetec.babyapp.units.ImperialMeasurement;
import com.zaldetec.babyapp.units.MetricMeasurement;
import com.zaldetec.babyapp.units.UnitSettings;
import com.zaldetec.babyapp.util.AppPreferences;
import com.zaldetec.babyapp.util.BabyUtilsKt;

/**
 * 点击事件监听器
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Cast to SettingsActivity in every case, so it must be one for any selector.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                // These three calls change together; skipping one leaves the view model unit, the
                // stored preference and the measurement in UnitSettings out of step.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).setVolumeUnit(VolumeUnit.OZ);
                AppPreferences.instance.edit(SetMetricFalseAction.INSTANCE);
                UnitSettings.setMeasurement(ImperialMeasurement.INSTANCE);
                return;
            case 1:
                // bundle left to its default value
                BaseActivity.startActivityFromLeft$default((SettingsActivity) this.host, FeedbackActivity.class, null, 2, null);
                return;
            case 2:
                BaseActivity.startActivityFromLeft$default((SettingsActivity) this.host, ResetPasswordActivity.class, null, 2, null);
                return;
            case 3:
                SettingsActivity.onAddPumpClicked((SettingsActivity) this.host);
                return;
            case 4:
                SettingsActivity.onLogoutClicked((SettingsActivity) this.host);
                return;
            case 5:
                BaseActivity.startActivityFromLeft$default((SettingsActivity) this.host, HelpTutorialActivity.class, null, 2, null);
                return;
            case 6:
            {
                // Unlike selectors 1, 2 and 5, this selector passes an explicit bundle, so it
                // calls startActivityFromLeft directly instead of the $default helper.
                Bundle bundle = new Bundle();
                bundle.putBoolean("add_baby", true);
                bundle.putString("first_baby_name", BabyUtilsKt.getBabyNameByIndex(1));
                ((SettingsActivity) this.host).startActivityFromLeft(BabyProfileActivity.class, bundle);
                return;
            }
            case 7:
            {
                // Edits the first baby. The name, expected and actual values come from the form
                // through textOrNull, and the gender comes from first_baby_gender, with na when it
                // is unset.
                String userId = SettingsActivity.getFirstBabyId((SettingsActivity) this.host);
                TextInputEditText textInputEditText = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsBabyName);
                String name = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText);
                TextInputEditText textInputEditText2 = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsExpected);
                String expected = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText2);
                TextInputEditText textInputEditText3 = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsActual);
                String actual = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText3);
                String gender = AppPreferences.instance.getString("first_baby_gender", "na");
                // The other baby's name goes in as the last argument. With fewer than two babies
                // there is none, so an empty string is sent instead of looking up index 2.
                String babyName2 = BabyUtilsKt.getTotalBabyCount() < 2 ? "" : BabyUtilsKt.getBabyNameByIndex(2);
                SettingsActivity.openEditProfile((SettingsActivity) this.host, userId, name, expected, actual, gender, babyName2);
                return;
            }
            case 8:
            {
                // Mirrors selector 7 for the second baby, reading the fields suffixed 2 and the
                // second_baby_gender preference.
                String userId2 = SettingsActivity.getSecondBabyId((SettingsActivity) this.host);
                TextInputEditText textInputEditText = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsBabyName2);
                String name2 = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText);
                TextInputEditText textInputEditText4 = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsExpected2);
                String expected2 = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText4);
                TextInputEditText textInputEditText5 = (TextInputEditText) ((SettingsActivity) this.host).findCachedView(R.id.etSettingsActual2);
                String actual2 = SettingsActivity.textOrNull((SettingsActivity) this.host, textInputEditText5);
                String gender2 = AppPreferences.instance.getString("second_baby_gender", "na");
                // Here the other baby's name is index 1, fetched without the count check used in
                // selector 7.
                String babyName1 = BabyUtilsKt.getBabyNameByIndex(1);
                SettingsActivity.openEditProfile((SettingsActivity) this.host, userId2, name2, expected2, actual2, gender2, babyName1);
                return;
            }
            case 9:
                // The metric counterpart of selector 0: millilitres in the view model,
                // SetMetricTrueAction applied to preferences, and MetricMeasurement installed.
                // Keep the three calls together so the displayed and stored units do not diverge.
                SettingsActivity.getNetworkViewModel((SettingsActivity) this.host).setVolumeUnit(VolumeUnit.ML);
                AppPreferences.instance.edit(SetMetricTrueAction.INSTANCE);
                UnitSettings.setMeasurement(MetricMeasurement.INSTANCE);
                return;
            default:
                // Selectors outside 0 to 9 throw a NullPointerException.
                throw null;
        }
    }

    public SettingsClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }
}
