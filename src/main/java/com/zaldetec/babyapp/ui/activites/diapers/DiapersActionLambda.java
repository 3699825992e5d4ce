/*
 * Wraps a no-argument Kotlin function that sends the diapers screen back through its superclass
 * back handling, reaching the activity through a GetBabyObserver target; kinds 0 and 1 do the same
 * thing.
 */
package com.zaldetec.babyapp.ui.activites.diapers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiapersActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                DiapersActivity.invokeSuperOnBackPressed(((GetBabyObserver) this.target).activity);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public DiapersActionLambda(int i, Object obj) {
        // The 0 given to Lambda is the function's arity, matching Function0.
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
