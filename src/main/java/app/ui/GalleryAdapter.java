package app.ui;

import transform.CropTransformation;
import transform.FitTransformation;
import transform.InsideTransformation;
import transform.ScaleStrategies;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.wH;
import com.welberel.paint.ImageGalleryActivity;
import com.welberel.paint.R;

import checks.Preconditions;

import glideutil.ExecutorHolder;
import glideutil.ThreadChecks;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import request.RequestOptionsBase;

import target.ImageTarget;

/**
 * The GalleryAdapter is responsible for managing the RecyclerView to display images in a gallery.
 *
 * @param files The list of image files to display in the gallery.
 */

public final class GalleryAdapter extends ItemAdapter {
    /**
     * Optional. When set, it must be an ImageGalleryActivity, because binding casts it to find the
     * delete button.
     */
    public GalleryCallback galleryCallback;
    public final List files;
    /**
     * Selected files, kept in insertion order. The click listeners toggle entries here and then
     * redraw the affected row.
     */
    public final LinkedHashSet selectedFiles = new LinkedHashSet();
    /**
     * Set only in onCreateViewHolder from the parent's context. Binding before any holder was
     * created reaches the wH.u call and throw null.
     */
    public Context context;

    public GalleryAdapter(ArrayList files) {
        this.files = files;
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        wH.g(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_gallery, parent, false);
        Context context = parent.getContext();
        wH.f(context, "parent.context");
        this.context = context;
        wH.f(view, "view");
        return new GalleryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        GalleryViewHolder holder2 = (GalleryViewHolder) holder;
        File file = (File) files.get(position);
        Context context = this.context;
        if (context == null) {
            wH.u("context");
            throw null;
        }

        // Loads the file through Glide, with Drawable as the resource class.
        RequestManager requestManager = Glide.with(context);
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.j, requestManager, Drawable.class, requestManager.k).load(file);
        requestBuilder.getClass();
        // Must run on the main thread.
        ThreadChecks.assertMainThread();
        ImageView imageView = holder2.imageView;
        Preconditions.checkArgumentNotNull(imageView);

        RequestOptionsBase baseRequestOptions = requestBuilder;
        // The scale-type transform is applied only when flag 2048 is clear and w is true. The
        // builder is cloned first, so its own options stay unchanged.
        if (!RequestOptionsBase.isFlagSet(requestBuilder.j, 2048)) {
            if (requestBuilder.w) {
                if (imageView.getScaleType() != null) {
                    // CENTER_INSIDE and FIT_XY share the inside strategy, and the FIT_ variants
                    // share fit. Every case except CENTER_CROP sets scaleOnly.
                    switch (imageView.getScaleType()) {
                        case CENTER_CROP:
                            baseRequestOptions = requestBuilder.clone().applyTransform(ScaleStrategies.CROP, new CropTransformation());
                            break;
                        case CENTER_INSIDE:
                            baseRequestOptions = requestBuilder.clone().applyTransform(ScaleStrategies.INSIDE, new InsideTransformation());

                            baseRequestOptions.scaleOnly = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            baseRequestOptions = requestBuilder.clone().applyTransform(ScaleStrategies.FIT, new FitTransformation());

                            baseRequestOptions.scaleOnly = true;
                            break;
                        case FIT_XY:
                            baseRequestOptions = requestBuilder.clone().applyTransform(ScaleStrategies.INSIDE, new InsideTransformation());

                            baseRequestOptions.scaleOnly = true;
                            break;
                        default:
                            // Do nothing.
                    }
                }
            }
        }
        Class resourceClass = requestBuilder.L;
        ImageTarget imageViewTarget;
        // A Bitmap resource gets target kind 0 and any Drawable type gets kind 1. Any other class
        // is rejected.
        if (Bitmap.class.equals(resourceClass)) {
            imageViewTarget = new ImageTarget(imageView, 0);
        } else if (Drawable.class.isAssignableFrom(resourceClass)) {
            imageViewTarget = new ImageTarget(imageView, 1);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        requestBuilder.u(imageViewTarget, null, baseRequestOptions, ExecutorHolder.MAIN_THREAD);

        imageView.setContentDescription(file.getName());

        // Delete-button visibility is refreshed on every row bind and is visible only while at
        // least one file is selected.
        if (galleryCallback != null) {
            int selectedCount = selectedFiles.size();
            ImageGalleryActivity activity = (ImageGalleryActivity) galleryCallback;
            ImageButton deleteButton = activity.findViewById(R.id.deleteButton);
            if (selectedCount > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
            }
        }

        boolean isSelected = selectedFiles.contains(file);
        holder2.itemView.setSelected(isSelected);
        holder2.checkmarkView.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        // New listeners are made on each bind, so they capture this row's file and position.
        holder2.itemView.setOnLongClickListener(new GalleryLongClickListener(this, file, position));
        holder2.itemView.setOnClickListener(new GalleryClickListener(this,file,position));
    }
}
