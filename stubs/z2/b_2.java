// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served): a is the
// under-age tag, b the app id, c the debug settings.
package z2;

public final class b_2 {
    public boolean a;
    public String b;
    public D.f_2 c;
}
