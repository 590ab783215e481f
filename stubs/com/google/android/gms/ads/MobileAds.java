// Stand-in for Google Mobile Ads' MobileAds (not served): initialize starts the singleton.
package com.google.android.gms.ads;

import android.content.Context;

import s1.K0_2;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        K0_2 mobileAds = K0_2.b();
        mobileAds.a(context);
        mobileAds.d(context);
    }
}
