package O;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import g.U_2;

/**
 * Gives commitContent to the d_2 callback first. The wrapped connection only handles the content
 * when the callback returns false.
 */
public final class e_2 extends InputConnectionWrapper {
    public final d_2 a;

    public e_2(InputConnection inputConnection, d_2 contentCallback) {
        super(inputConnection, false);
        this.a = contentCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or with no info, the callback gets null.
        U_2 inputContentInfoCompat = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : new U_2(7, new g_2(inputContentInfo));
        if (this.a.b(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
