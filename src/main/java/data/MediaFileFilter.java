package data;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Accepts the image files of a folder (below SDK 29 the gallery lists Pictures/Paint this way). */
public final class MediaFileFilter implements FileFilter {
    public static final MediaFileFilter INSTANCE = new MediaFileFilter();

    private MediaFileFilter() {
    }

    @Override
    public boolean accept(File file) {
        if (!file.isFile()) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp");
    }
}
