package picker;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Accessors for one piece of committed content. requestPermission() may throw, and callers
 * catch that.
 */
public interface CommittedContent {
    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();

    Object unwrap();

    Uri getContentUri();
}
