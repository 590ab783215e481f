package data;

import android.content.Context;

/** Holds the context whose content resolver the gallery queries. */
public final class MediaRepository {
    public final Context context;

    public MediaRepository(Context context) {
        this.context = context;
    }
}
