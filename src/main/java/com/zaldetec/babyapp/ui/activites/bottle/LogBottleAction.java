/*
 * Back-navigation callback. For kind 0 or 1 it calls LogBottleActivity.superBackPressed on the
 * activity held by the captured BabyFetchObserver, then returns Unit.
 */
package com.zaldetec.babyapp.ui.activites.bottle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogBottleAction extends Lambda implements Function0 {
    // Selects which action this instance performs.
    public final int kind;
    /**
     * Must be a BabyFetchObserver; its activity field is read when the action runs, not when it is
     * built.
     */
    public final Object captured;

    public LogBottleAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            LogBottleActivity.superBackPressed(((BabyFetchObserver) this.captured).activity);
            return Unit.INSTANCE;
        }
        LogBottleActivity.superBackPressed(((BabyFetchObserver) this.captured).activity);
        return Unit.INSTANCE;
    }
}
