package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.welberel.paint.GalleryViewActivity;
import com.welberel.paint.MainActivity;
import com.welberel.paint.R;

import app.drawing.ActionEntry;
import app.drawing.DrawingView;
import app.ui.GalleryAdapter;

import java.io.File;

import models.MediaItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several dialogs. index picks the action and also the activity type the casts
 * expect.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final AdsActivity activity;

    public DialogClickListener(AdsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 and 1 need a GalleryViewActivity and any other index needs a MainActivity; a
        // mismatch throws ClassCastException.
        switch (index) {
            case 0:
                GalleryViewActivity activityGallery = (GalleryViewActivity) activity;
                Intrinsics.checkNotNullParameter(activityGallery, "this$0");
                // Opens the URI held in a string resource through an ACTION_VIEW intent.
                activityGallery.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activityGallery.getString(2131820819))));
                dialog.dismiss();
                break;
            case 1:
                GalleryViewActivity activityDelete = (GalleryViewActivity) activity;
                // delete all selected
                Intrinsics.checkNotNullParameter(activityDelete, "this$0");
                // Remove each selected drawing from arrays
                GalleryAdapter adapter = activityDelete.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The loop walks selectedFiles but removes from mediaItems. selectedFiles is
                // cleared only after the loop, so the collection being iterated never changes
                // mid-loop.
                for (MediaItem item : adapter.selectedFiles) {
                    // Delete each selected drawing: its MediaStore row and bytes, or its file
                    if (item.isContentUri) activityDelete.getContentResolver().delete(item.uri, null, null);
                    else new File(item.path).delete();
                    // Remove the drawing from the arrays
                    activityDelete.mediaItems.remove(item);
                }

                // Clear the selection and refresh the adapter
                adapter.selectedFiles.clear();
                adapter.notifyDataSetChanged();
                // Hidden here too: with every drawing gone no row binds to hide it
                activityDelete.findViewById(R.id.delete_button).setVisibility(View.GONE);

                // Dismiss the dialog box
                dialog.dismiss();
                break;
            default:
                MainActivity activityMain = (MainActivity) activity;
                // clear the canvas
                Intrinsics.checkNotNullParameter(activityMain, "this$0");
                DrawingView drawingView = activityMain.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }

                // Nothing to do if the canvas is already cleared
                if (drawingView.isCleared) {
                    return;
                }


                // Record a copy of the current drawing
                Rect rect = new Rect(0, 0, drawingView.bitmap.getWidth(), drawingView.bitmap.getHeight());
                // Without an undo stack the clear still happens but cannot be undone.
                if (drawingView.actionStack != null) {
                    ActionEntry bitmapAndRect = new ActionEntry(Bitmap.createBitmap(drawingView.bitmap), rect);
                    drawingView.actionStack.push(drawingView.actionStack.undoStack, bitmapAndRect);
                }


                // Clear the drawing on the canvas
                drawingView.drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                // Request a redraw of the view
                drawingView.invalidate();

                // Mark the canvas as cleared
                drawingView.isCleared = true;

                ((MainActivity) drawingView.listener).loadImage();
        }
    }
}
