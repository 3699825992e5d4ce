/*
 * Wraps two no-argument actions on the AddReminder held by a BabyStatusObserver owner. Id 0 calls
 * navigateHome and id 1 calls onBackPressed, and both return Unit.
 */
package com.zaldetec.babyapp.ui.activites.reminders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddReminderBackLambda extends Lambda implements Function0 {
    // Selects which of the merged lambdas this instance runs
    public final int id;
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            AddReminder.navigateHome(((BabyStatusObserver) this.owner).reminder);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((BabyStatusObserver) this.owner).reminder.onBackPressed();
            return Unit.INSTANCE;
        } else {
            // Any other id raises a NullPointerException.
            throw null;
        }
    }

    public AddReminderBackLambda(int i, Object obj) {
        // Arity 0, matching Function0.
        super(0);
        this.id = i;
        this.owner = obj;
    }
}
