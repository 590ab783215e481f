// Stand-in for a merged helper of the Google Mobile Ads SDK (not served): rethrows a failed
// coroutine result, handed on to the Kotlin runtime; F() tells whether this is an emulator.
package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

public final class Yv {
    private Yv() {
    }

    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Whether this is an emulator or a test device: never, here. */
    public static boolean F() {
        return false;
    }
}
