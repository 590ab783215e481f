// Stand-in for Google Mobile Ads' SDK start call (not served): starting the SDK does nothing here.
package e;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** Starts the ads SDK for this context: nothing to start in the stand-in. */
    public static void a(Context context) {
    }
}
