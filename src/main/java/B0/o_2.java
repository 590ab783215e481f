package B0;

import android.content.Context;

import app.ads.ConsentManager;

/**
 * ConsentManager's companion: n(Context) gives the one ConsentManager of the application, made on
 * first use under a double-checked lock on ConsentManager.instance.
 */
public final class o_2 {
    public final int kind;

    public o_2(int kind, int unused) {
        this.kind = kind;
    }

    public final ConsentManager n(Context context) {
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = ConsentManager.instance;
                if (manager == null) {
                    manager = new ConsentManager(context);
                    ConsentManager.instance = manager;
                }
            }
        }
        return manager;
    }
}
