/*
 * Exercises `MainActivity` end to end under Robolectric: drawing, undo and redo, zoom, clear,
 * save, share, import, start-up images, random colour, toolbars, back handling and the rate
 * prompt. Each test seeds shared preferences, starts the activity through `start`, and feeds it
 * synthetic touch events or button clicks. It then checks pixels of the drawing layer, toasts,
 * started intents, dialogs and stored preferences. Several static helpers (`start`, `waitFor`,
 * `stroke`, `click`, `pixel`, `hasColor`) are also used by `GalleryViewActivityTest` and
 * `PanelsTest`. Work that finishes on background threads is awaited by polling with `waitFor`.
 */
package com.welberel.paint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.drawing.DrawingView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = org.robolectric.RuntimeEnvironment.getApplication();
        // a first launch a moment ago: the rate dialog waits
        context.getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", 1).putLong("date_firstlaunch", System.currentTimeMillis()).commit();
    }

    /**
     * Polls the condition for up to 10 seconds. Between checks it idles the main looper, so
     * results posted from background threads are delivered, then sleeps 10 ms. It throws
     * `AssertionError` on timeout.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
    }

    static MainActivity start(Intent intent) {
        // `setup()` runs create, start and resume. The drawing bitmap is created later, so the
        // caller waits until it is non-null before touching pixels.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.drawingView.bitmap != null);
        return activity;
    }

    static MainActivity start() {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static void stroke(View view, float x0, float y0, float x1, float y1) {
        // One gesture: down at the start, moves to the midpoint and the end, then up. The events
        // are stamped 10 ms apart from a shared down time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    static void click(Activity activity, int id) {
        // Idling after the click delivers any work the handler posted to the main looper.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pixel of the drawing layer under the view point (x, y). */
    static int pixel(DrawingView view, float x, float y) {
        // Converts view coordinates into bitmap coordinates by removing the pan offset and
        // dividing by the zoom. For example, x = 300 with translation 100 and scale 2 gives bx =
        // (300 − 100) / 2 = 100. The int cast truncates the fraction.
        int bx = (int) ((x - view.drawingTranslationX) / view.scaleFactor);
        int by = (int) ((y - view.drawingTranslationY) / view.scaleFactor);
        return view.bitmap.getPixel(bx, by);
    }

    static Bitmap png(int color) {
        // A solid 40x30 bitmap, so every pixel, including the centre, has the given colour.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static File pngFile(File dir, String name, int color) throws Exception {
        // Creates the directory when needed, so the stream can open the file inside it.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            png(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static boolean hasColor(DrawingView view, int color) {
        Bitmap b = view.bitmap;
        // Only the centre pixel is checked. For a 40x30 bitmap that is (20, 15).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
    }

    @Test
    public void drawThenUndoAndRedo() {
        MainActivity activity = start();
        DrawingView view = activity.drawingView;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        // The centre pixel is read before drawing, so both undo and redo can be compared against
        // known values.
        int before = pixel(view, cx, cy);
        stroke(view, cx - 40, cy, cx + 40, cy);
        int drawn = pixel(view, cx, cy);
        assertNotEquals(before, drawn);

        click(activity, R.id.undo_button);
        assertEquals(before, pixel(view, cx, cy));
        // After the only stroke is undone, the latest toast is expected to be the nothing-to-undo
        // message.
        assertEquals(activity.getString(R.string.nothing_to_undo), ShadowToast.getTextOfLatestToast());
        click(activity, R.id.redo_button);
        assertEquals(drawn, pixel(view, cx, cy));
        assertEquals(activity.getString(R.string.nothing_to_redo), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brushSizeColoursAndRandomFlagComeBackAtStart() {
        // Seeds every stored brush setting before start, so the activity must restore them at
        // launch.
        context.getSharedPreferences("MyAppPreferences", 0).edit().putInt("current_brush", 3)
                .putInt("brush_size", 50).putInt("drawing_brush_color", Color.RED)
                .putInt("drawing_background_color", Color.GRAY).putBoolean("random_brush_color", true).commit();
        MainActivity activity = start();
        brushes.BrushSettings settings = activity.drawingView.getBrushSettings();
        assertEquals(3, settings.selectedBrushIndex);
        // The stored size 50 is read back as 0.5, that is, divided by 100.
        assertEquals(0.5f, settings.config.size, 0.001f);
        assertEquals(Color.RED, settings.getColor());
        assertTrue(activity.drawingView.randomBrushColor);
        // Nothing has been drawn, so the exported corner pixel shows the stored background colour.
        assertEquals(Color.GRAY, activity.drawingView.exportDrawing().getPixel(0, 0));
    }

    @Test
    public void undoWaitsForTheTouchToEnd() {
        MainActivity activity = start();
        DrawingView view = activity.drawingView;
        // One completed stroke leaves exactly one undo entry.
        stroke(view, 20, 40, 120, 40);
        long t = SystemClock.uptimeMillis();
        // A second touch goes down but does not come up before undo is pressed.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 80, 0));
        click(activity, R.id.undo_button);
        // The size is still 1. The undo pressed mid-touch removed nothing.
        assertEquals(1, view.actionStack.undoStack.size());
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 120, 80, 0));
        // After the touch ends there are two entries. Undo then leaves one entry on each stack.
        click(activity, R.id.undo_button);
        assertEquals(1, view.actionStack.undoStack.size());
        assertEquals(1, view.actionStack.redoStack.size());
    }

    @Test
    public void zoomTogglesPinchModeAndResetAnimatesToFit() {
        MainActivity activity = start();
        DrawingView view = activity.drawingView;
        click(activity, R.id.zoom_in_button);
        assertTrue(view.zoomMode);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        int before = pixel(view, cx, cy);
        // In zoom mode a drag pans the view instead of painting. The pixel stays unchanged and the
        // horizontal offset moves away from zero.
        stroke(view, cx - 40, cy, cx + 40, cy);
        assertEquals(before, pixel(view, cx, cy));
        assertNotEquals(0f, view.drawingTranslationX);

        click(activity, R.id.zoom_reset_button);
        // Lets the reset animation run for a simulated second before the final values are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        float fit = view.calculateFitScale(view.bitmap.getWidth(), view.bitmap.getHeight());
        assertEquals(fit, view.scaleFactor, 0.001f);
        // The fitted bitmap is centred horizontally. For example, a view width of 1080, bitmap
        // width of 1000 and fit of 0.9 give (1080 − 900) / 2 = 90, within half a pixel.
        assertEquals((view.getWidth() - view.bitmap.getWidth() * fit) / 2f, view.drawingTranslationX, 0.5f);

        click(activity, R.id.zoom_in_button);
        // A second press on the zoom button turns zoom mode off again.
        assertFalse(view.zoomMode);
    }

    @Test
    public void clearAsksThenClearsAndCanBeUndone() {
        MainActivity activity = start();
        DrawingView view = activity.drawingView;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        stroke(view, cx - 40, cy, cx + 40, cy);
        int drawn = pixel(view, cx, cy);

        click(activity, R.id.new_button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The clear runs only after the confirm dialog's positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isCleared);
        // A cleared drawing layer is fully transparent, so the pixel value is 0.
        assertEquals(0, pixel(view, cx, cy));
        // The cache file is written off the main thread, so the test polls for it. It is the same
        // file the start-up path loads when no image is passed in.
        waitFor(() -> new File(activity.getCacheDir(), "images/tmp.png").exists());

        click(activity, R.id.undo_button);
        // Undo restores the pixel that existed before the clear.
        assertEquals(drawn, pixel(view, cx, cy));
    }

    @Test
    public void saveWritesPngToPicturesPaint() throws Exception {
        MainActivity activity = start();
        DrawingView view = activity.drawingView;
        stroke(view, 10, 10, 100, 100);
        click(activity, R.id.save_button);
        // Saving ends with the "saved" toast, which the test polls for because the work runs in
        // the background.
        waitFor(() -> activity.getString(R.string.saved).equals(ShadowToast.getTextOfLatestToast()));

        try (android.database.Cursor cursor = activity.getContentResolver().query(
                MediaStore.Images.Media.getContentUri("external"), new String[] {"_id", "_display_name"},
                "relative_path like ? ", new String[] {"%Pictures/Paint%"}, "_display_name ASC")) {
            assertTrue(cursor.moveToFirst());
            // The saved name must match NG, eight digits, a dash, six digits and .png.
            assertTrue(cursor.getString(1).matches("NG\\d{8}-\\d{6}\\.png"));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(0));
            Bitmap saved = android.graphics.BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
            // The decoded image must be as wide as the drawing bitmap.
            assertEquals(view.bitmap.getWidth(), saved.getWidth());
        }
    }

    @Test
    public void shareSendsTheExportedPngThroughAChooser() {
        MainActivity activity = start();
        click(activity, R.id.share_button);
        // `peek` waits without consuming the intent, so `getNextStartedActivity` can still return
        // it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared bytes are first exported to images/share.png in the cache directory.
        assertTrue(new File(activity.getCacheDir(), "images/share.png").length() > 0);
        assertNotNull(uri);
    }

    @Test
    public void importedImageFillsTheCanvas() throws Exception {
        MainActivity activity = start();
        File file = pngFile(activity.getCacheDir(), "picked.png", Color.BLUE);
        // A fake picker activity is registered for the exact GET_CONTENT request, so the package
        // manager finds a match when the app starts it.
        android.content.pm.ResolveInfo picker = new android.content.pm.ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "picker";
        picker.activityInfo.name = "Picker";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), picker);
        click(activity, R.id.get_image_button);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // Delivers the picked file's Uri as the result, as a real picker would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> hasColor(activity.drawingView, Color.BLUE));
    }

    @Test
    public void startupImageComesFromExtraThenSendThenCache() throws Exception {
        File extra = pngFile(context.getCacheDir(), "extra.png", Color.RED);
        // The extra is a plain absolute file path, not a Uri string.
        Intent intent = new Intent(context, MainActivity.class).putExtra("ImageUri", extra.getAbsolutePath());
        MainActivity fromExtra = start(intent);
        waitFor(() -> hasColor(fromExtra.drawingView, Color.RED));

        File shared = pngFile(context.getCacheDir(), "shared.png", Color.GREEN);
        // An ACTION_SEND intent carries its image as a Uri in EXTRA_STREAM.
        Intent send = new Intent(context, MainActivity.class).setAction(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        MainActivity fromSend = start(send);
        waitFor(() -> hasColor(fromSend.drawingView, Color.GREEN));

        // Only the last launch has neither an extra nor SEND data, so it loads the yellow
        // images/tmp.png written just before it.
        pngFile(new File(context.getCacheDir(), "images"), "tmp.png", Color.YELLOW);
        MainActivity fromCache = start();
        waitFor(() -> hasColor(fromCache.drawingView, Color.YELLOW));
    }

    @Test
    public void randomColourToggleIsSavedTintedAndChangesStrokes() {
        MainActivity activity = start();
        click(activity, R.id.random_brush_color_button);
        SharedPreferences prefs = activity.getSharedPreferences("MyAppPreferences", 0);
        assertTrue(prefs.getBoolean("random_brush_color", false));
        assertTrue(activity.drawingView.randomBrushColor);
        assertEquals(activity.getString(R.string.random_color_enabled), ShadowToast.getTextOfLatestToast());
        // While random colour is on, its button background shows the active colour.
        assertEquals(activity.getColor(R.color.button_active),
                ((android.graphics.drawable.ColorDrawable) activity.randomBrushColorButton.getBackground()).getColor());

        DrawingView view = activity.drawingView;
        stroke(view, 20, 40, 120, 40);
        stroke(view, 20, 80, 120, 80);
        // Two strokes drawn with random colour enabled differ at their midpoints, x = 70.
        assertNotEquals(pixel(view, 70, 40), pixel(view, 70, 80));

        click(activity, R.id.random_brush_color_button);
        // The second click stores false. A default of true ensures the value really was written.
        assertFalse(prefs.getBoolean("random_brush_color", true));
    }

    @Test
    public void homeHidesAndShowsBothToolbars() {
        MainActivity activity = start();
        click(activity, R.id.home_button);
        // Lets the hiding animation finish before the toolbars are expected to be GONE.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.toolBarTop.getVisibility());
        assertEquals(View.GONE, activity.toolBarBottom.getVisibility());
        click(activity, R.id.home_button);
        // Showing again is asserted without idling, so the toolbars become visible at once.
        assertEquals(View.VISIBLE, activity.toolBarTop.getVisibility());
        assertEquals(View.VISIBLE, activity.toolBarBottom.getVisibility());
    }

    @Test
    public void backNeedsASecondPressWithinThreeSeconds() {
        MainActivity activity = start();
        // The first press only shows a toast and keeps the activity open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets the launch count, starts a new activity and returns the latest dialog, or null when
     * none was shown.
     */
    private AlertDialog rateDialogAfterLaunches(long launches) {
        context.getSharedPreferences("apprater", 0).edit().putLong("launch_count", launches).commit();
        start();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rateDialogAnswers() {
        // With 2 launches no dialog has appeared.
        assertEquals(null, rateDialogAfterLaunches(2));

        AlertDialog dialog = rateDialogAfterLaunches(5);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral answer resets the launch count to 0.
        assertEquals(0, context.getSharedPreferences("apprater", 0).getLong("launch_count", -1));
        // Clears the recorded dialogs so the next helper call cannot return this old dialog.
        ShadowDialog.reset();

        dialog = rateDialogAfterLaunches(6);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store link is started through the application context, so it is read from the
        // application's shadow.
        Intent store = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.welberel.paint", store.getDataString());
        ShadowDialog.reset();

        SharedPreferences prefs = context.getSharedPreferences("MyAppPreferences", 0);
        prefs.edit().putBoolean("rate_dont_show_again", false).commit();
        dialog = rateDialogAfterLaunches(7);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative answer stores the don't-show-again flag. The next launch, at 8, then shows
        // no dialog.
        assertTrue(prefs.getBoolean("rate_dont_show_again", false));
        ShadowDialog.reset();
        assertEquals(null, rateDialogAfterLaunches(8));
    }
}
