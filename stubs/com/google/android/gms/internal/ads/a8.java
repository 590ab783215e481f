// Stand-in for Google Mobile Ads' flag registry (not served): the flag J9 and the registry's
// setup call, which has nothing to set up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class a8 {
    public static final a8 J9 = new a8();

    public static void a(Context context) {
    }
}
