/*
 * Routes the two buttons of the connect-pump screen, with owner cast to ConnectPumpActivity. Id 0
 * opens IdentifyPumpPagerActivity and id 1 opens QRCodeScanningActivity, both with the right-side
 * transition.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup;

import android.view.View;

import com.zaldetec.babyapp.ui.activites.BaseActivity;

public final class PumpSetupClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                BaseActivity.startActivityFromRight$default((ConnectPumpActivity) this.owner, QRCodeScanningActivity.class, null, 2, null);
            } else {
                // Any other id raises a NullPointerException.
                throw null;
            }
        } else {
            BaseActivity.startActivityFromRight$default((ConnectPumpActivity) this.owner, IdentifyPumpPagerActivity.class, null, 2, null);
        }
    }

    public PumpSetupClickListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }
}
