/*
 * Wraps an input connection so that content an input method commits reaches the ImagePickCallback
 * as an InputContentInfoCompat before the wrapped connection sees it; other calls pass straight
 * through.
 */
package picker;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Gives commitContent to the ImagePickCallback first. The wrapped connection only handles the
 * content when the callback returns false.
 */
public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final ImagePickCallback callback;

    public CommitContentInputConnection(InputConnection inputConnection, ImagePickCallback contentCallback) {
        // false makes the wrapped connection fixed, so setTarget cannot swap it later.
        super(inputConnection, false);
        this.callback = contentCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // InputContentInfo exists only from API 25, so below that, or for null input, the callback
        // gets null and must handle it.
        InputContentInfoCompat inputContentInfoCompat = inputContentInfo == null || Build.VERSION.SDK_INT < 25 ? null : InputContentInfoCompat.wrap(inputContentInfo);
        if (this.callback.onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        // When the callback declines, the original unwrapped info goes on, and the wrapped
        // connection's result reports whether it took the content.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
