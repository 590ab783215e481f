/*
 * Each accessor forwards straight to one wrapped InputContentInfo. It is built either from its
 * parts or by wrapping an existing platform object.
 */
package picker;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Adapts a platform InputContentInfo to CommittedContent.
 */
public final class PlatformCommittedContent implements CommittedContent {
    public final InputContentInfo j;

    /**
     * Builds a new platform object from the content uri, description and optional link uri.
     */
    public PlatformCommittedContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.j = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final void requestPermission() {
        // The platform call's exceptions pass through unchanged, which is why callers catch them.
        this.j.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.j.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.j.getDescription();
    }

    @Override
    public final Object unwrap() {
        // Returns the wrapped InputContentInfo itself.
        return this.j;
    }

    @Override
    public final Uri getContentUri() {
        return this.j.getContentUri();
    }

    /**
     * info must be an InputContentInfo, otherwise ClassCastException.
     */
    public PlatformCommittedContent(Object info) {
        // Shares the given object rather than copying it.
        this.j = (InputContentInfo) info;
    }
}
