// Stand-in for Google Mobile Ads' AdRequest.Builder (not served).
package l1;

public final class f_2 {
    public f_2(int kind) {
    }
}
