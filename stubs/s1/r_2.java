// Stand-in for Google Mobile Ads' client singleton (not served): only its flag reader c, which
// reads every flag as Boolean.FALSE.
package s1;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
