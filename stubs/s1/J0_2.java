// Stand-in for Google Mobile Ads' start-up listener (not served): holds the singleton.
package s1;

public final class J0_2 {
    public final K0_2 a;

    public J0_2(K0_2 mobileAds) {
        this.a = mobileAds;
    }
}
