/*
 * Tests the brush, palette, colour-picker and background dialogs that `MainActivity` opens as
 * dialog fragments. `setUp` keeps the rate prompt closed and starts a fresh activity. Each test
 * opens one dialog through its toolbar button, changes a control inside it, and checks that the
 * value reaches the drawing view, the shared preferences and the visible highlight or swatch.
 * Strokes drawn with `MainActivityTest`'s helpers show the effect on actual pixels.
 */
package com.welberel.paint;

import static com.welberel.paint.MainActivityTest.click;
import static com.welberel.paint.MainActivityTest.pixel;
import static com.welberel.paint.MainActivityTest.start;
import static com.welberel.paint.MainActivityTest.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.drawing.DrawingView;
import app.paint.ColorPickerFragment;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // One recent launch keeps the rate dialog from appearing over the panels under test.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", 1).putLong("date_firstlaunch", System.currentTimeMillis()).commit();
        activity = start();
        prefs = activity.getSharedPreferences("MyAppPreferences", 0);
    }

    private DialogFragment open(int buttonId, String tag) {
        click(activity, buttonId);
        // Runs the pending fragment transaction at once, so the dialog can be found by tag
        // straight after the click.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no fragment carries the given tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void brushGridSavesAndHighlightsTheChosenBrush() {
        DialogFragment dialog = open(R.id.brush_button, "fragment_brush_view");
        // The brush buttons are looked up from the dialog's root view, reached through the pager.
        android.view.View root = dialog.getDialog().findViewById(R.id.viewPager).getRootView();
        android.view.View pen = root.findViewById(R.id.pen_brush);
        pen.performClick();
        // The pen brush is stored and applied as index 1.
        assertEquals(1, prefs.getInt("current_brush", -1));
        assertEquals(1, activity.drawingView.getBrushSettings().selectedBrushIndex);
        assertEquals(activity.getColor(R.color.brush_button_selected), ((ColorDrawable) pen.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.brush_button_unselected),
                ((ColorDrawable) root.findViewById(R.id.calligraphy_brush).getBackground()).getColor());
    }

    @Test
    public void seekBarSetsSizeAndLabel() {
        DialogFragment dialog = open(R.id.brush_button, "fragment_brush_view");
        SeekBar seekBar = dialog.getDialog().findViewById(R.id.seekbar_brush_size);
        DrawingView view = activity.drawingView;
        stroke(view, 20, 40, 120, 40);
        // Setting the progress to 60 updates the stored size and the label together.
        seekBar.setProgress(60);
        assertEquals(60, prefs.getInt("brush_size", -1));
        assertEquals("60", ((TextView) dialog.getDialog().findViewById(R.id.brush_size_value)).getText().toString());
        stroke(view, 20, 100, 120, 100);
        // the wider brush reaches rows the thin one does not
        assertEquals(0, pixel(view, 70, 40 + 12));
        assertNotEquals(0, pixel(view, 70, 100 + 12));
    }

    @Test
    public void closedBrushDialogsPreviewStopsListeningToTheSettings() {
        DialogFragment dialog = open(R.id.brush_button, "fragment_brush_view");
        // Counts the settings listeners while the first dialog is open.
        int listening = activity.drawingView.getBrushes().settings.listeners.size();
        dialog.dismiss();
        open(R.id.brush_button, "fragment_brush_view");
        // The count is unchanged after reopening. Without removal on dismiss it would grow by one.
        assertEquals(listening, activity.drawingView.getBrushes().settings.listeners.size());
    }

    @Test
    public void colourPickerSetsAndSavesTheBrushColourAndTurnsRandomOff() {
        // Random colour is switched on first, so turning it off can be observed.
        activity.setRandomBrushColorEnabled(true);
        ColorPickerFragment picker = (ColorPickerFragment) open(R.id.brush_color_button, "fragment_color_picker");
        ColorPickerView view = picker.getDialog().findViewById(R.id.picker_dialog_view);
        // Passing true makes the picker notify its listener, which applies the colour.
        view.setColor(Color.MAGENTA, true);
        assertEquals(Color.MAGENTA, activity.drawingView.getBrushSettings().getColor());
        assertEquals(Color.MAGENTA, prefs.getInt("drawing_brush_color", 0));
        assertFalse(activity.drawingView.randomBrushColor);
        assertFalse(prefs.getBoolean("random_brush_color", true));
    }

    @Test
    public void paletteTapMarksOneSwatchAndColoursTheBrush() {
        DialogFragment dialog = open(R.id.brush_button, "fragment_brush_view");
        ViewPager2 pager = dialog.getDialog().findViewById(R.id.viewPager);
        // Switches to the palette page without animation. The idle then lets the page bind.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = pager.getRootView().findViewById(R.id.quick_color_picker_recycler);
        // The grid is laid out at 600x600 so that a view holder exists for position 2.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        // The expected colour is entry 2 of the same array the palette shows.
        int color = activity.getResources().obtainTypedArray(R.array.color_picker_colors).getColor(2, 0);
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.colorView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(color, activity.drawingView.getBrushSettings().getColor());
        assertEquals(color, prefs.getInt("drawing_brush_color", 0));
        // Both the adapter's selected position and the item's own flag must point to swatch 2.
        assertEquals(2, ((app.ui.ColorAdapter) grid.getAdapter()).selectedPosition);
        assertTrue(((colors.ColorItem) ((app.ui.ColorAdapter) grid.getAdapter()).materialColors.get(2)).selected);
    }

    @Test
    public void backgroundDialogColoursCanvasSwatchAndPreferences() {
        DialogFragment dialog = open(R.id.background_color, "color-picker-dialog");
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        ColorPickerView view = picker.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view);
        view.setColor(Color.CYAN, true);
        // The colour is applied only when the dialog's positive button is pressed.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, prefs.getInt("drawing_background_color", 0));
        assertEquals(Color.CYAN, ((ColorDrawable) activity.backgroundColorView.getBackground()).getColor());
        // Exporting with nothing drawn shows the new background colour at pixel (1,1).
        assertEquals(Color.CYAN, activity.drawingView.exportDrawing().getPixel(1, 1));
    }
}
