// Stand-in for Google Mobile Ads' background-initialisation switches (not served): both are off.
package com.google.android.gms.internal.ads;

public final class A8 {
    public static final A8 a = new A8();
    public static final A8 b = new A8();

    /** The switch's value: always Boolean.FALSE. */
    public Object j() {
        return Boolean.FALSE;
    }
}
