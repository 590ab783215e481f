// Stand-in for Google Mobile Ads' request-configuration parcel (not served): holds the configuration.
package s1;

import com.google.android.gms.ads.RequestConfiguration;

public final class W0_2 {
    public final RequestConfiguration a;

    public W0_2(RequestConfiguration configuration) {
        this.a = configuration;
    }
}
