/*
 * Each call opens the same private preferences file by name, where values such as brush_size are
 * kept.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file, "MyAppPreferences".
 */
public final class ButtonIds {
    private ButtonIds() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    }
}
