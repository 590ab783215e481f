// Stand-in for Google Mobile Ads' RequestConfiguration (not served): child-directed tag a,
// under-age tag b, maximum content rating c, test device ids d, publisher privacy filter e.
package l1;

import java.util.List;

public final class q_2 {
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;
    public final p_2 e;

    public q_2(int a, int b, String c, List<String> d, p_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
