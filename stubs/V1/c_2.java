// Stand-in for the User Messaging Platform's component holder (not served): c(Context) gives the
// holder of the application, whose l provides the ConsentInformation.
package V1;

import android.content.Context;

public final class c_2 {
    private static c_2 instance;

    private final Context context;
    public final Object l;

    private c_2(Context context) {
        this.context = context;
        this.l = new S_2(context);
    }

    /** One holder per application context (a new application, as in each test, gets a new one). */
    public static synchronized c_2 c(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }
}
