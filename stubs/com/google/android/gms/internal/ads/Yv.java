// Stand-in for a helper of the Google Mobile Ads SDK (not served): F() tells whether this is an
// emulator.
package com.google.android.gms.internal.ads;

public final class Yv {
    private Yv() {
    }

    /** Whether this is an emulator or a test device: never, here. */
    public static boolean F() {
        return false;
    }
}
