package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Reads the image at a file path or a content (or file) uri; null when it can't be read.
     */
    public static Bitmap loadBitmap(Context context, String pathOrUri) {
        if (!pathOrUri.startsWith("content:") && !pathOrUri.startsWith("file:")) {
            return BitmapFactory.decodeFile(pathOrUri);
        }
        try (InputStream stream = context.getContentResolver().openInputStream(Uri.parse(pathOrUri))) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }
}
