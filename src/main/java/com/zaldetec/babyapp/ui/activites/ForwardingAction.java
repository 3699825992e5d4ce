/*
 * Runs a captured Function0 and returns Unit, the same way for kind 0 and kind 1. The captured
 * value must be a Function0, or the cast fails with a ClassCastException.
 */
package com.zaldetec.babyapp.ui.activites;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardingAction extends Lambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    public final Object captured;

    public ForwardingAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                // Any other kind ends in a NullPointerException.
                throw null;
            }
            ((Function0) this.captured).invoke();
            return Unit.INSTANCE;
        }
        ((Function0) this.captured).invoke();
        return Unit.INSTANCE;
    }
}
