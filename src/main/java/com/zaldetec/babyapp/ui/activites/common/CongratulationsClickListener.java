/*
 * Handles both buttons of the congratulations screen, choosing by the kind set at construction.
 * Kind 0 hands off to the activity's back handling. Kind 1 tracks the activity type, copies extras
 * from the launching intent into a new bundle, opens the add-reminder screen with it and finishes.
 * Each extra is read afresh from getIntent(), so a missing intent or missing extras give defaults
 * instead of failing.
 */
package com.zaldetec.babyapp.ui.activites.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldetec.babyapp.ui.activites.reminders.AddReminder;

public final class CongratulationsClickListener implements View.OnClickListener {
    // 0: go back, 1: continue to adding a reminder
    public final int kind;
    public final Object activity;

    public CongratulationsClickListener(int i, Object obj) {
        this.kind = i;
        this.activity = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            boolean fromUser = false;
            String babyId = null;
            if (i == 1) {
                CongratulationsActivity.trackActivityType((CongratulationsActivity) this.activity);
                Bundle bundle = new Bundle();
                Intent intent = ((CongratulationsActivity) this.activity).getIntent();
                Bundle extras;
                boolean isChild;
                // A missing intent or missing extras give false, the same result Bundle.getBoolean
                // returns for an absent key.
                if (intent != null && (extras = intent.getExtras()) != null) {
                    isChild = extras.getBoolean("is_child");
                } else {
                    isChild = false;
                }
                bundle.putBoolean("is_child", isChild);
                Intent intent2 = ((CongratulationsActivity) this.activity).getIntent();
                if (intent2 != null) {
                    Bundle extras2 = intent2.getExtras();
                    if (extras2 != null) {
                        fromUser = extras2.getBoolean("from_user");
                    }
                }
                bundle.putBoolean("from_user", fromUser);
                Intent intent3 = ((CongratulationsActivity) this.activity).getIntent();
                // The activity and baby_id keys are put even when the source is missing, then
                // holding null.
                bundle.putString("activity", intent3 != null ? intent3.getStringExtra("activity") : null);
                Intent intent4 = ((CongratulationsActivity) this.activity).getIntent();
                // With no intent, or no pump_timestamp extra, the current time in milliseconds is
                // used, so this bundle always carries a timestamp.
                bundle.putLong("pump_timestamp", intent4 != null ? intent4.getLongExtra("pump_timestamp", System.currentTimeMillis()) : System.currentTimeMillis());
                Intent intent5 = ((CongratulationsActivity) this.activity).getIntent();
                if (intent5 != null) {
                    Bundle extras3 = intent5.getExtras();
                    if (extras3 != null) {
                        babyId = extras3.getString("baby_id");
                    }
                }
                bundle.putString("baby_id", babyId);
                ((CongratulationsActivity) this.activity).openActivity(AddReminder.class, bundle);
                ((CongratulationsActivity) this.activity).finish();
                return;
            }
            // Kinds other than 0 and 1 throw a NullPointerException.
            throw null;
        }
        ((CongratulationsActivity) this.activity).onBackPressed();
    }
}
