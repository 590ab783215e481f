package app.ads;

import android.view.View;

import com.welberel.paint.GalleryViewActivity;

/**
 * Sends every click to GalleryViewActivity.onClick with the clicked view, whatever index
 * holds.
 */
public final class ImageGalleryClickListener implements View.OnClickListener {
    public final int index;
    public final GalleryViewActivity activity;

    public ImageGalleryClickListener(GalleryViewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onClick(v);
    }
}
