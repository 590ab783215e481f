// Stand-in for a merged helper of the Google Mobile Ads SDK (not served): the Kotlin null checks,
// handed on to the Kotlin runtime.
package com.google.android.gms.internal.ads;

import kotlin.jvm.internal.Intrinsics;

public final class wH {
    private wH() {
    }

    /** Equality that accepts nulls. */
    public static boolean c(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Throws NullPointerException when the value is null. */
    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws NullPointerException naming the expression when the value is null. */
    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void g(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    /** Throws the error for a lateinit property read before it was set. */
    public static void u(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
