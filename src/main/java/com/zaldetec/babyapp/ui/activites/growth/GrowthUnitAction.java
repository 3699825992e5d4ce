/*
 * Wraps a no-argument Kotlin callback that, when invoked, runs GrowthActivity's back-press helper
 * on the activity held by a BabyDataObserver and returns Unit. Ids 0 and 1 do the same thing.
 */
package com.zaldetec.babyapp.ui.activites.growth;

/**
 * Function callbacks that forward to GrowthActivity
 */
public final class GrowthUnitAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function0 {

    public final Object source;
    public final int actionId;

    public GrowthUnitAction(int actionId, Object source) {
        // Arity 0 is passed to the Kotlin Lambda base to match Function0.
        super(0);
        this.actionId = actionId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0: {
                GrowthActivity.callSuperOnBackPressed(((BabyDataObserver) source).activity);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                GrowthActivity.callSuperOnBackPressed(((BabyDataObserver) source).activity);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw ((RuntimeException) null);
        }
    }
}
