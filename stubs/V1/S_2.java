// Stand-in for the User Messaging Platform's ConsentInformation provider (not served): a_4() gives
// the one ConsentInformation (W_2) of the application.
package V1;

import android.content.Context;

public final class S_2 {
    private final Context context;
    private W_2 consentInformation;

    public S_2(Context context) {
        this.context = context;
    }

    public synchronized Object a_4() {
        if (consentInformation == null) {
            x_2 store = new x_2(context);
            consentInformation = new W_2(store, new C0.m_2(store));
        }
        return consentInformation;
    }
}
