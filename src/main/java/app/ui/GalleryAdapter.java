package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welberel.paint.GalleryViewActivity;
import com.welberel.paint.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import models.MediaItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * The GalleryAdapter is responsible for managing the RecyclerView to display images in a gallery.
 *
 * @param files The list of MediaItems (saved drawings) to display in the gallery.
 */

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    /**
     * Optional. When set, it must be a GalleryViewActivity, because binding casts it to find the
     * delete button.
     */
    public GalleryViewActivity galleryCallback;
    public final List files;
    /**
     * Selected files, kept in insertion order. The click listeners toggle entries here and then
     * redraw the affected row.
     */
    public final LinkedHashSet<MediaItem> selectedFiles = new LinkedHashSet<>();
    /**
     * Set only in onCreateViewHolder from the parent's context. Binding before any holder was
     * created reaches the Intrinsics.throwUninitializedPropertyAccessException call.
     */
    public Context context;

    public GalleryAdapter(GalleryViewActivity galleryCallback, ArrayList files) {
        this.galleryCallback = galleryCallback;
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_gallery, parent, false);
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GalleryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(GalleryViewHolder holder, int position) {
        MediaItem file = (MediaItem) files.get(position);
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // Loads the drawing through Glide: its content uri at SDK 29 and up, its path below.
        ImageView imageView = holder.imageView;
        Glide.with(context).load(file.isContentUri ? file.uri : file.path).into(imageView);

        imageView.setContentDescription(file.name);

        // Delete-button visibility is refreshed on every row bind and is visible only while at
        // least one file is selected.
        if (galleryCallback != null) {
            int selectedCount = selectedFiles.size();
            GalleryViewActivity activity = galleryCallback;
            ImageButton deleteButton = activity.findViewById(R.id.delete_button);
            if (selectedCount > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }

        boolean isSelected = selectedFiles.contains(file);
        holder.itemView.setSelected(isSelected);
        holder.checkmarkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // New listeners are made on each bind, so they capture this row's file and position.
        holder.itemView.setOnLongClickListener(new GalleryLongClickListener(this, file, position));
        holder.itemView.setOnClickListener(new GalleryClickListener(this,file,position));
    }
}
