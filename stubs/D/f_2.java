// Stand-in for the User Messaging Platform's ConsentDebugSettings (not served): k marks a test
// device, j is the debug geography.
package D;

public final class f_2 {
    public boolean k;
    public int j;

    public f_2(int kind) {
    }
}
