package com.welberel.paint;

import android.content.ContentProviderClient;

import media.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a phone has and Robolectric lacks: a media provider that keeps saved drawings and deletes
 * their bytes. (Robolectric's own FakeMediaProvider answers for "media" by default, but leaves a
 * deleted image's bytes behind and keeps no _size; the stand-in replaces it.)
 */
public final class Phone {
    private Phone() {
    }

    /** Registers the media provider stand-in for the "media" authority, once per application. */
    public static void register() {
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("media")) {
            if (client != null && client.getLocalContentProvider() instanceof MediaStoreProvider) {
                return;
            }
        }
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }
}
