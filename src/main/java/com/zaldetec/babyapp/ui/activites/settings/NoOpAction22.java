/*
 * Does nothing when invoked. Both shared instances, with index 0 and 1, return Unit.INSTANCE
 * without side effects, so either can be passed where a zero-argument callback is required.
 */
package com.zaldetec.babyapp.ui.activites.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 无操作
 */
public final class NoOpAction22 extends Lambda implements Function0 {
    public static final NoOpAction22 first = new NoOpAction22(0);

    public static final NoOpAction22 second = new NoOpAction22(1);

    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            default:
                // Other indexes throw a NullPointerException.
                throw null;
        }
    }

    public NoOpAction22(int index) {
        super(0);
        this.index = index;
    }
}
