// Stand-in for the User Messaging Platform's ConsentInformation implementation (not served): the
// store a, the request manager b, lock c and the update-requested flag d.
package V1;

import com.google.android.ump.ConsentInformation;

public final class W_2 implements ConsentInformation {
    public final x_2 a;
    public final C0.m_2 b;
    public final Object c = new Object();
    public boolean d;

    public W_2(x_2 store, C0.m_2 requestManager) {
        this.a = store;
        this.b = requestManager;
    }

    /** Whether ads may be requested: the stored consent status is OBTAINED or NOT_REQUIRED. */
    @Override
    public boolean canRequestAds() {
        String status = a.b.getString("consent_status", "UNKNOWN");
        return "OBTAINED".equals(status) || "NOT_REQUIRED".equals(status);
    }
}
