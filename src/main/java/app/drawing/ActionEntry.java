package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * One undo or redo step: the pixels of the drawing layer inside rect, as they were before the
 * step changed them.
 */
public final class ActionEntry {
    public final Bitmap bitmap;
    public final Rect rect;

    public ActionEntry(Bitmap bitmap, Rect rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }

    @Override
    public String toString() {
        return "ActionEntry(" + rect.toShortString() + ")";
    }
}
