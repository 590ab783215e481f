// Stand-in for Google Mobile Ads' AdRequest and its nested Builder a_2 (not served).
package f2;

public final class e_2 {
    public final a_2 a;

    public e_2(a_2 builder) {
        this.a = builder;
    }

    public static final class a_2 {
    }
}
