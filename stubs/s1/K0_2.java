// Stand-in for Google Mobile Ads' MobileAds singleton (not served): the start-up locks and flags,
// the setting manager and the request configuration.
package s1;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public final class K0_2 {
    private static K0_2 instance;

    /** Lock over the flags c and d. */
    public final Object a = new Object();
    /** Lock over start-up and the request configuration. */
    public final Object e = new Object();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    /** The setting manager, made by a(Context). */
    public d0_2 f;
    /** The request configuration. */
    public RequestConfiguration g = new RequestConfiguration(-1, -1, null, new ArrayList<>(),
            RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static synchronized K0_2 b() {
        if (instance == null) {
            instance = new K0_2();
        }
        return instance;
    }

    /** Makes the setting manager if there is none yet. */
    public void a(Context context) {
        if (f == null) {
            f = new d0_2();
        }
    }

    /** Finishes start-up. */
    public void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }
}
