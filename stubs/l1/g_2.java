// Stand-in for Google Mobile Ads' AdRequest (not served): built from its builder.
package l1;

public final class g_2 {
    public final f_2 a;

    public g_2(f_2 builder) {
        this.a = builder;
    }
}
