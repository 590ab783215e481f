package O;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Adapts a platform InputContentInfo to h_2.
 */
public final class g_2 implements h_2 {
    public final InputContentInfo j;

    public g_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.j = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final void b() {
        this.j.requestPermission();
    }

    @Override
    public final Uri d() {
        return this.j.getLinkUri();
    }

    @Override
    public final ClipDescription e() {
        return this.j.getDescription();
    }

    @Override
    public final Object i() {
        // Returns the wrapped InputContentInfo itself.
        return this.j;
    }

    @Override
    public final Uri j() {
        return this.j.getContentUri();
    }

    /**
     * info must be an InputContentInfo, otherwise ClassCastException.
     */
    public g_2(Object info) {
        this.j = (InputContentInfo) info;
    }
}
