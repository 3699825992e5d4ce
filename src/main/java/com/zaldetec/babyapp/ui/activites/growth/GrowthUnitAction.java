package com.zaldetec.babyapp.ui.activites.growth;

/**
 * Function callbacks that forward to GrowthActivity
 */
public final class GrowthUnitAction
        extends kotlin.p.c.m
        implements kotlin.p.b.a {

    public final Object source;
    public final int actionId;

    public GrowthUnitAction(int actionId, Object source) {
        super(0);
        this.actionId = actionId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 do the same thing; source must be a BaseDataObserver-like BabyDataObserver
        // whose activity field is a GrowthActivity.
        switch (actionId) {
            case 0: {
                GrowthActivity.callSuperOnBackPressed(((BabyDataObserver) source).activity);
                return kotlin.j_2.a;
            }
            case 1: {
                GrowthActivity.callSuperOnBackPressed(((BabyDataObserver) source).activity);
                return kotlin.j_2.a;
            }
            default:
                // An unknown actionId throws a NullPointerException from the null throw.
                throw ((RuntimeException) null);
        }
    }
}
