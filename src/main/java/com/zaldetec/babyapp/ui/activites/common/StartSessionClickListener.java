/*
 * Handles both buttons of the start-session screen, choosing by the kind set at construction. Kind
 * 0 leaves the screen. It goes to settings when the screen was opened with settings_add_smartpump
 * true, and otherwise to home through the clear-stack launcher. Kind 1 starts a session, showing
 * the tutorial first when the activity's demo flag is true, else opening the smart pump screen.
 */
package com.zaldetec.babyapp.ui.activites.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldetec.babyapp.ui.activites.BaseActivity;
import com.zaldetec.babyapp.ui.activites.HomeActivity;
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity;
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity;
import com.zaldetec.babyapp.ui.activites.tutorial.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartSessionClickListener implements View.OnClickListener {
    // 0: leave the screen, 1: start a session (tutorial first if requested)
    public final int kind;
    public final Object activity;

    public StartSessionClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // A missing intent, missing extras or an absent key leave this false, so the default
            // exit goes home.
            boolean addSmartPumpFromSettings = false;
            Intent intent = ((StartSessionActivity) this.activity).getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    addSmartPumpFromSettings = extras.getBoolean("settings_add_smartpump");
                }
            }
            if (addSmartPumpFromSettings) {
                BaseActivity.startActivityFromLeft$default((StartSessionActivity) this.activity, SettingsActivity.class, null, 2, null);
            } else {
                BaseActivity.launchActivityWithClearStack$default((StartSessionActivity) this.activity, HomeActivity.class, null, 2, null);
            }
        } else if (i == 1) {
            // areEqual against true treats a null demo flag as false, so the tutorial appears only
            // for an explicit true.
            if (Intrinsics.areEqual(StartSessionActivity.readShowDemo((StartSessionActivity) this.activity), true)) {
                BaseActivity.startActivityFromLeft$default((StartSessionActivity) this.activity, TutorialActivity.class, null, 2, null);
            } else {
                BaseActivity.startActivityFromLeft$default((StartSessionActivity) this.activity, SmartPumpActivity.class, null, 2, null);
            }
        } else {
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
