/*
 * A zero-argument function with two shared instances that both do nothing and return
 * Unit.INSTANCE. The index only selects a case, and both valid cases behave the same.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction2 extends Lambda implements Function0 {
    public static final NoOpAction2 first = new NoOpAction2(0);

    public static final NoOpAction2 second = new NoOpAction2(1);

    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }

    public NoOpAction2(int index) {
        super(0);
        this.index = index;
    }
}
