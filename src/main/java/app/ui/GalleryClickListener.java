/*
 * Handles clicks for two adapters, chosen by kind at construction: kind 0 is a gallery thumbnail
 * tap in GalleryAdapter and kind 1 a colour button tap in ColorAdapter. onClick casts owner and
 * imageFile according to kind, so each constructor must pair them. For colours it moves the
 * selected flag and reports the picked colour; for gallery items it toggles selection or opens the
 * image in MainActivity.
 */
package app.ui;

import colors.ColorItem;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welberel.paint.MainActivity;

import java.util.ArrayList;

import models.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryClickListener
  implements View.OnClickListener
{
  // 0: gallery item click, 1: color button click
  public final int kind;
  public final RecyclerView.Adapter owner;
  /**
   * Holds the MediaItem for kind 0 and the ColorViewHolder for kind 1; reading it under the wrong
   * kind throws ClassCastException.
   */
  public final Object imageFile;
  public final int position;

  public GalleryClickListener(GalleryAdapter adapter, MediaItem file, int position)
  {
    this.kind = 0;
    this.owner = adapter;
    this.imageFile = file;
    this.position = position;
  }
  
  public GalleryClickListener(ColorAdapter colorAdapter, int position, ColorViewHolder holder)
  {
    this.kind = 1;
    this.owner = colorAdapter;
    this.position = position;
    this.imageFile = holder;
  }
  
  public final void onClick(View view)
  {
    switch (this.kind)
    {
    case 0:
      break;
    default: 
      ColorAdapter colorAdapter = (ColorAdapter)this.owner;
      RecyclerView.ViewHolder holder = (ColorViewHolder)this.imageFile;
      Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
      Intrinsics.checkNotNullParameter(holder, "$holder");
      int selected = colorAdapter.selectedPosition;
      RecyclerView.Adapter adapter = colorAdapter;
      ArrayList materialColors = colorAdapter.materialColors;
      // The old choice is cleared only when one exists and is another item, so tapping the
      // selected button again leaves it selected.
      if ((selected != -1) && (selected != this.position))
      {
        ((ColorItem)materialColors.get(selected)).selected = false;
        adapter.notifyItemChanged(colorAdapter.selectedPosition);
      }
      colorAdapter.selectedPosition = holder.getAdapterPosition();
      Context context = colorAdapter.context;
      Intrinsics.checkNotNullParameter(context, "context");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      // The reported colour is read again from this resource array rather than from
      // materialColors, so position must be valid in both and the two must list colours in the
      // same order.
      TypedArray typedArray = resources.obtainTypedArray(2130903040);
      Intrinsics.checkNotNullExpressionValue(typedArray, "resources.obtainTypedArr…rray.color_picker_colors)");
      ArrayList colors = new ArrayList();
      int length = typedArray.length();
      int index = 0;
      while (index < length)
      {
        int color = typedArray.getColor(index, 0);
        ColorItem colorItem = new ColorItem();
        colorItem.color = color;
        colorItem.selected = false;
        colors.add(colorItem);
        index += 1;
      }
      // Recycling releases the TypedArray, so it must not be read after this point.
      typedArray.recycle();
      Object item = colors.get(this.position);
      Intrinsics.checkNotNullExpressionValue(item, "CommonUtils.getMaterialColors(context)[position]");
      ColorItem selectedItem = (ColorItem)item;
      ((ColorItem)materialColors.get(this.position)).selected = true;
      adapter.notifyItemChanged(this.position);
      // The picked colour goes out through onColorSelectedListener, reached through the adapter's
      // listener.
      colorAdapter.listener.host.onColorSelectedListener.onColorChanged(selectedItem.color);
      return;
    }
    GalleryAdapter galleryAdapter = (GalleryAdapter)this.owner;
    MediaItem file = (MediaItem)this.imageFile;
    Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
    Intrinsics.checkNotNullParameter(file, "$imageFile");
    // While any file is selected, taps toggle selection. With an empty selection, a tap opens the
    // image in MainActivity, passing its uri string (or path) as ImageUri.
    if (!galleryAdapter.selectedFiles.isEmpty())
    {
      if (galleryAdapter.selectedFiles.contains(file)) {
        // Removing the last selected file empties the set, so the next tap opens an image instead
        // of toggling.
        galleryAdapter.selectedFiles.remove(file);
      } else {
        galleryAdapter.selectedFiles.add(file);
      }
      file.selected = galleryAdapter.selectedFiles.contains(file);
      // Rebinding redraws the checkmark, and through GalleryAdapter.onBindViewHolder shows or
      // hides the delete button.
      galleryAdapter.notifyItemChanged(this.position);
      return;
    }
    Context context = galleryAdapter.context;
    // context is assigned only when a holder is created, so this branch throws rather than
    // starting the activity.
    if (context == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    }
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("ImageUri", file.location());
    Context startContext = galleryAdapter.context;
    if (startContext == null)
    {
      Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    }
    startContext.startActivity(intent);
  }
}
