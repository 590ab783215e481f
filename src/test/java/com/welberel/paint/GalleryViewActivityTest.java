/*
 * Checks the gallery screen against drawings stored through Robolectric's content resolver.
 * `setUp` saves two small PNGs as MediaStore image rows. Each test then opens
 * `GalleryViewActivity`, drives it with taps, long presses, dialog buttons and back presses, and
 * reads the adapter, the `mediaItems` list, the grid cells and the resolver. The static helpers
 * locate bound grid cells and run posted main-looper work, because selection and deletion results
 * are asserted only after that work has run.
 */
package com.welberel.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import ui.GalleryMenuItemListener;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GalleryViewActivityTest {
    /**
     * `FIRST` is expected at list position 0 and `SECOND` at position 1.
     */
    private static final String FIRST = "NG20240101-100000.png";
    private static final String SECOND = "NG20240102-100000.png";
    /**
     * The application's resolver. It holds the rows written in `setUp` and is queried again after
     * a delete.
     */
    private ContentResolver resolver;
    private Uri first;
    private Uri second;

    @Before
    public void setUp() throws Exception {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // `SECOND` is inserted before `FIRST`. Insertion order alone therefore cannot produce the
        // order that `listsSavedDrawingsByName` asserts.
        second = save(SECOND, Color.BLUE);
        first = save(FIRST, Color.RED);
    }

    /** Saves a drawing the way MainActivity.saveDrawing does at SDK 29 and up. */
    private Uri save(String name, int color) throws Exception {
        // The columns are written under their raw names ("_display_name", "mime_type",
        // "relative_path"). The relative path places the row under Pictures/Paint.
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", "image/png");
        values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Paint");
        // Inserting creates the row first. Its content Uri is then opened for writing the image
        // bytes.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 16x16 bitmap filled with one colour, so any pixel of the decoded thumbnail shows that
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Try-with-resources closes the stream after compressing, so the bytes are complete before
        // the gallery reads them.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as adapter updates posted by
        // clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GalleryViewActivity open() {
        // `setup()` takes the activity through create, start and resume. The idle that follows
        // lets any posted loading work finish.
        GalleryViewActivity activity = Robolectric.buildActivity(GalleryViewActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View cell(GalleryViewActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.card_recycler_view);
        // Returns null when no view holder is bound at that position. The assertion turns that
        // into a named failure instead of a NullPointerException.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("cell " + position + " is bound", holder);
        return holder.itemView;
    }

    /**
     * Returns the raw visibility constant (VISIBLE, INVISIBLE or GONE) for direct comparison.
     */
    private static int deleteButton(GalleryViewActivity activity) {
        return activity.findViewById(R.id.delete_button).getVisibility();
    }

    private static View checkmark(GalleryViewActivity activity, int position) {
        return cell(activity, position).findViewById(R.id.checkmark);
    }

    @Test
    public void listsSavedDrawingsByName() {
        GalleryViewActivity activity = open();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(FIRST, activity.mediaItems.get(0).name);
        assertEquals(first, activity.mediaItems.get(0).uri);
        // Each cell's image carries the drawing's display name as its content description.
        assertEquals(FIRST, cell(activity, 0).findViewById(R.id.imageView).getContentDescription());
        assertEquals(SECOND, cell(activity, 1).findViewById(R.id.imageView).getContentDescription());
        // Glide loads each cell from the stored bytes (on its own threads, then the main looper).
        ImageView image = cell(activity, 0).findViewById(R.id.imageView);
        // `waitFor` keeps idling the main looper until Glide's result arrives, with a 10-second
        // limit.
        MainActivityTest.waitFor(() -> image.getDrawable() != null);
        // Pixel (0,0) is red because `save` filled the whole `FIRST` bitmap with red.
        assertEquals(Color.RED, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void tapOpensTheDrawingInTheEditor() throws Exception {
        GalleryViewActivity activity = open();
        cell(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The editor receives the Uri as a string extra under "ImageUri", not as the intent's
        // data.
        String imageUri = intent.getStringExtra("ImageUri");
        assertEquals(first.toString(), imageUri);
        // The same intent is handed to a real `MainActivity`, which must load the red drawing onto
        // its canvas.
        MainActivity editor = MainActivityTest.start(intent);
        MainActivityTest.waitFor(() -> MainActivityTest.hasColor(editor.drawingView, Color.RED));
    }

    @Test
    public void deleteButtonFollowsTheSelection() {
        GalleryViewActivity activity = open();
        assertEquals(View.GONE, deleteButton(activity));
        // A long press selects the cell. This shows the delete button and the checkmark.
        cell(activity, 1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, deleteButton(activity));
        assertEquals(View.VISIBLE, checkmark(activity, 1).getVisibility());
        assertTrue(activity.mediaItems.get(1).selected);
        // While something is selected a tap toggles selection instead of opening.
        cell(activity, 1).performClick();
        idle();
        assertEquals(View.GONE, deleteButton(activity));
        assertEquals(View.GONE, checkmark(activity, 1).getVisibility());
        // A null next-started intent shows the tap only toggled the selection and opened nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void selectThenDeleteRemovesOneAndKeepsTheOther() throws Exception {
        GalleryViewActivity activity = open();
        cell(activity, 0).performLongClick();
        idle();
        activity.findViewById(R.id.delete_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog performs the delete. The idle that follows lets the list and
        // button updates run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(SECOND, activity.mediaItems.get(0).name);
        assertEquals(View.GONE, deleteButton(activity));
        // The resolver must now hold exactly one image row, and it must be the unselected drawing.
        try (Cursor c = resolver.query(MediaStore.Images.Media.getContentUri("external"),
                new String[] {"_display_name"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(SECOND, c.getString(0));
        }
        try {
            // Opening a deleted row's Uri throws `FileNotFoundException`. Reaching `fail` means
            // the row survived.
            resolver.openInputStream(first).close();
            fail("deleted drawing's bytes still open");
        } catch (FileNotFoundException expected) {
            // the row is gone
        }
        // The surviving drawing must still open. It throws if it was removed by mistake.
        resolver.openInputStream(second).close();
    }

    @Test
    public void backClearsASelectionFirstThenLeaves() {
        GalleryViewActivity activity = open();
        cell(activity, 0).performLongClick();
        idle();
        // With a selection active, the first back press only clears the selection and leaves the
        // activity running.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.adapter.selectedFiles.isEmpty());
        assertFalse(activity.mediaItems.get(0).selected);
        assertEquals(View.GONE, checkmark(activity, 0).getVisibility());
        assertEquals(View.GONE, deleteButton(activity));
        // With nothing selected, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonLeaves() {
        GalleryViewActivity activity = open();
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensThePrivacyPolicyAfterAsking() {
        GalleryViewActivity activity = open();
        activity.findViewById(R.id.popup_menu_button).performClick();
        // The menu listener is called directly with a fake item carrying the privacy-policy id,
        // instead of through the popup.
        new GalleryMenuItemListener(activity).onMenuItemClick(new RoboMenuItem(R.id.privacy_policy));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive answer in the confirm dialog should start the browser intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), intent.getDataString());
    }
}
