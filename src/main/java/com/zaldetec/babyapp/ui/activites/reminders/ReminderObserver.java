/*
 * Reacts to SyncResult values passed to onChanged, with owner cast to AddReminder. For id 0,
 * success shows the saved message and an error shows the error_unable_to_process alert. Ids 1 and
 * 2 behave the same: success cancels the alarm and then finishes with a result, while an error
 * shows the alert_unable_to_delete_reminder dialog.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import androidx.lifecycle.Observer;

import cn.zaldetec.babyapp.R;

import com.zaldetec.babyapp.repository.OnAppSyncError;
import com.zaldetec.babyapp.repository.SyncResult;
import com.zaldetec.babyapp.repository.OnAppSyncSuccess;
import com.zaldetec.babyapp.ui.activites.BaseActivity;

public final class ReminderObserver<T> implements Observer {
    // Selects which of the merged observers this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // A null value, or any SyncResult that is neither OnAppSyncError nor
                // OnAppSyncSuccess, matches no branch and leaves the screen unchanged.
                SyncResult syncResult = (SyncResult) obj;
                if (syncResult instanceof OnAppSyncError) {
                    BaseActivity.showAlertDialog$default((AddReminder) this.owner, ((AddReminder) this.owner).getString(R.string.alert_unable_to_delete_reminder), null, null, null, null, null, 62, null);
                } else if (syncResult instanceof OnAppSyncSuccess) {
                    // The alarm is cancelled before finishWithResult, so it is already gone when
                    // the screen closes.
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
                // On failure this id shows error_unable_to_process rather than the delete message
                // that ids 1 and 2 use.
                BaseActivity.showAlertDialog$default((AddReminder) this.owner, ((AddReminder) this.owner).getString(R.string.error_unable_to_process), null, null, null, null, null, 62, null);
            } else if (syncResult3 instanceof OnAppSyncSuccess) {
                AddReminder.showSavedMessage((AddReminder) this.owner);
            }
        }
    }

    public ReminderObserver(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }
}
