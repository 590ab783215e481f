// Stand-in for Google Mobile Ads' ad request and its builder (not served): an empty request that
// AdView.a(Object) accepts.
package f2;

public final class e_2 {
    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    /** The request builder: nothing to set in the stand-in. */
    public static final class a_2 {
        public a_2() {
        }
    }
}
