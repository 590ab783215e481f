package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welberel.paint.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class representing one item in the gallery. Contains the image view and checkmark view.
 *
 * imageView: the image preview of the gallery item.
 * checkmarkView: the checkmark view to indicate if the item is selected.
 */
public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView checkmarkView;

    /**
     * Looks up both views once. The item layout must contain imageView and checkmark ids, each
     * castable to ImageView.
     */
    public GalleryViewHolder(View itemView) {
        super(itemView);

        View imageViewObj = itemView.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(imageViewObj, "itemView.findViewById(R.id.imageView)");
        this.imageView = (ImageView) imageViewObj;

        View checkmarkObj = itemView.findViewById(R.id.checkmark);
        Intrinsics.checkNotNullExpressionValue(checkmarkObj, "itemView.findViewById(R.id.checkmark)");
        this.checkmarkView = (ImageView) checkmarkObj;
    }
}
