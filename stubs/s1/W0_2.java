// Stand-in for Google Mobile Ads' request-configuration parcel (not served): holds the configuration.
package s1;

public final class W0_2 {
    public final l1.q_2 a;

    public W0_2(l1.q_2 configuration) {
        this.a = configuration;
    }
}
