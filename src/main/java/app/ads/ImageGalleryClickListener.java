package app.ads;

import android.view.View;

import com.welberel.paint.ImageGalleryActivity;

/**
 * Sends every click to ImageGalleryActivity.handleClick with the clicked view, whatever index
 * holds.
 */
public final class ImageGalleryClickListener implements View.OnClickListener {
    public final int index;
    public final ImageGalleryActivity activity;

    public ImageGalleryClickListener(ImageGalleryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ImageGalleryActivity.handleClick(this.activity, v);
    }
}
