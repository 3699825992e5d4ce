/*
 * Wraps two no-argument actions that reach AddReminder through the ReminderHolder owner's
 * outer.addReminder. Id 0 runs updateSingleReminder and id 1 runs updateExistingReminder.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddReminderCallbackLambda extends Lambda implements Function0 {
    // Selects which of the merged lambdas this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            AddReminder.updateSingleReminder(((ReminderHolder) this.owner).outer.addReminder);
            return Unit.INSTANCE;
        } else if (i == 1) {
            AddReminder.updateExistingReminder(((ReminderHolder) this.owner).outer.addReminder);
            return Unit.INSTANCE;
        } else {
            // Any id other than 0 or 1 raises a NullPointerException.
            throw null;
        }
    }

    public AddReminderCallbackLambda(int i, Object obj) {
        super(0);
        this.id = i;
        this.owner = obj;
    }
}
