// Stand-in for Google Mobile Ads' logger (not served): writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Me {
    private static final String TAG = "Ads";

    private Me() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
