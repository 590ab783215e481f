// Stand-in for Google Mobile Ads' MobileAds.initialize (not served): starts the singleton.
package e;

import android.content.Context;

import s1.K0_2;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context) {
        K0_2 mobileAds = K0_2.b();
        mobileAds.a(context);
        mobileAds.d(context);
    }
}
