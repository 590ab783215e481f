package app.ads;

import android.content.Context;

/**
 * ConsentManager's companion: getInstance(Context) gives the one ConsentManager of the
 * application, made on first use under a double-checked lock on ConsentManager.instance.
 */
public final class ConsentManagerCompanion {
    public final ConsentManager getInstance(Context context) {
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
