// Stand-in for a merged helper of the Google Mobile Ads SDK (not served): rethrows a failed
// coroutine result, handed on to the Kotlin runtime.
package com.google.android.gms.internal.ads;

import kotlin.ResultKt;

public final class Yv {
    private Yv() {
    }

    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
