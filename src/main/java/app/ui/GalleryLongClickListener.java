/*
 * Long-pressing a gallery item toggles it in the adapter's selectedFiles, keeps the item's
 * selected flag in step and rebinds its row. The first long press is what starts the mode in which
 * plain taps toggle selection too.
 */
package app.ui;

import android.view.View;

import models.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryLongClickListener
  implements View.OnLongClickListener
{
  public final GalleryAdapter owner;
  public final MediaItem mediaItem;
  public final int position;

  public GalleryLongClickListener(GalleryAdapter adapter, MediaItem file, int position)
  {
    this.owner = adapter;
    this.mediaItem = file;
    this.position = position;
  }
  
  public final boolean onLongClick(View view)
  {
    GalleryAdapter adapter = this.owner;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    MediaItem file = this.mediaItem;
    Intrinsics.checkNotNullParameter(file, "$imageFile");
    if (adapter.selectedFiles.contains(file)) {
      adapter.selectedFiles.remove(file);
    } else {
      adapter.selectedFiles.add(file);
    }
    file.selected = adapter.selectedFiles.contains(file);
    adapter.notifyItemChanged(this.position);
    // Returning true consumes the press, so no click follows it.
    return true;
  }
}
