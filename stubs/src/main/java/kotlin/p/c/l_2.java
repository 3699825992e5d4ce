/*
 * Stand-in for the name the shrunk build gave kotlin.jvm.internal.Intrinsics, which the decompiled
 * Java click handlers still call: the null checks the Kotlin compiler puts in front of a value it
 * relies on. Each one hands on to the real Intrinsics, so the messages and exceptions are Kotlin's.
 */
package kotlin.p.c;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {
    }

    /** checkNotNullExpressionValue: the value of the named expression must not be null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter: the named parameter (or extension receiver) must not be null. */
    public static void b(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** throwNpe: a value the code relies on was null. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** throwUninitializedPropertyAccessException: a lateinit property was read before it was set. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual: whether the two values are equal (both null, or equals()). */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
