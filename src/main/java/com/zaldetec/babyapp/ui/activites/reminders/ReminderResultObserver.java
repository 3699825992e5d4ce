/*
 * Reacts to SyncResult values passed to onChanged, with owner cast to AddReminder. For id 0,
 * success shows the saved message and failure shows the error_unable_to_process alert. Ids 1 and 2
 * are identical: success cancels the alarm and then finishes with a result, while failure shows
 * the alert_unable_to_delete_reminder dialog.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import androidx.lifecycle.Observer;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.repository.OnAppSyncError;
import com.zaldetec.babyapp.repository.SyncResult;
import com.zaldetec.babyapp.repository.OnAppSyncSuccess;
import com.zaldetec.babyapp.ui.activites.BaseActivity;

public final class ReminderResultObserver<T> implements Observer {
    // Selects which of the merged observers this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // Null, or a SyncResult of any other type, falls through both checks and has no
                // effect.
                SyncResult syncResult = (SyncResult) obj;
                if (syncResult instanceof OnAppSyncError) {
                    BaseActivity.showAlertDialog$default((AddReminder) this.owner, ((AddReminder) this.owner).getString(R.string.alert_unable_to_delete_reminder), null, null, null, null, null, 62, null);
                } else if (syncResult instanceof OnAppSyncSuccess) {
                    // cancelAlarm runs before finishWithResult, so the alarm is cleared before the
                    // screen closes.
                    AddReminder.cancelAlarm((AddReminder) this.owner);
                    AddReminder.finishWithResult((AddReminder) this.owner);
                }
            } else if (i == 2) {
                SyncResult syncResult2 = (SyncResult) obj;
                if (syncResult2 instanceof OnAppSyncError) {
                    BaseActivity.showAlertDialog$default((AddReminder) this.owner, ((AddReminder) this.owner).getString(R.string.alert_unable_to_delete_reminder), null, null, null, null, null, 62, null);
                } else if (syncResult2 instanceof OnAppSyncSuccess) {
                    AddReminder.cancelAlarm((AddReminder) this.owner);
                    AddReminder.finishWithResult((AddReminder) this.owner);
                }
            } else {
                // Any id outside 0 to 2 raises a NullPointerException.
                throw null;
            }
        } else {
            SyncResult syncResult3 = (SyncResult) obj;
            if (syncResult3 instanceof OnAppSyncError) {
                // On failure id 0 shows error_unable_to_process instead of the delete alert.
                BaseActivity.showAlertDialog$default((AddReminder) this.owner, ((AddReminder) this.owner).getString(R.string.error_unable_to_process), null, null, null, null, null, 62, null);
            } else if (syncResult3 instanceof OnAppSyncSuccess) {
                AddReminder.showSavedMessage((AddReminder) this.owner);
            }
        }
    }

    public ReminderResultObserver(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }
}
