// Stand-in for Google Mobile Ads' background start-up task (not served): finishes start-up.
package s1;

import android.content.Context;

public final class I0_2 implements Runnable {
    private final K0_2 mobileAds;
    private final Context context;

    public I0_2(K0_2 mobileAds, Context context, int kind) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.d(context);
    }
}
