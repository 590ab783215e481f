package models;

import android.net.Uri;

/**
 * One saved drawing in the gallery: a MediaStore content uri at SDK 29 and up, a file path below.
 */
public final class MediaItem {
    public Uri uri;
    public String path;
    /** The drawing's file name, shown as the grid cell's content description. */
    public String name;
    public boolean selected;
    public boolean isContentUri;

    /** The string MainActivity's ImageUri extra takes: the uri string, or the path. */
    public String location() {
        return isContentUri ? uri.toString() : path;
    }
}
