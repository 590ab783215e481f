/*
 * Handles a picked brush color. Both branches clear the random-color button's background, switch
 * off random brush color on the drawing view, and save the color with random_brush_color=false in
 * the private "MyAppPreferences" file. Only a nonzero index also applies the color to the drawing
 * view's brush settings.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.welberel.paint.MainActivity;

import app.colorpicker.ColorChangeListener;
import app.drawing.DrawingView;

import kotlin.jvm.internal.Intrinsics;

// Callback for Brush color picker
public final class BrushColorListener implements ColorChangeListener {
    /**
     * Index 0 takes the first branch, and any other value takes the default branch.
     */
    public final int index;
    public final MainActivity activity;

    public BrushColorListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final void onColorChanged(int color) {
        switch(index) {
            case 0:
                MainActivity pickerActivity = (MainActivity) activity;
                View view = pickerActivity.randomBrushColorButton;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it never runs; it only ends the branch for Java's flow analysis.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
                    throw null;
                }
                // Index 0 leaves the brush settings unchanged here. It only resets the button,
                // turns off random mode and saves the color.
                view.setBackgroundColor(Color.TRANSPARENT);

                // Turn off the random brush color
                DrawingView drawingView = pickerActivity.drawingView;
                if (drawingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }
                drawingView.setRandomBrushColor(false);

                // Store the selected color as a shared preference
                Context context = pickerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // Each apply queues an asynchronous write. The color and the flag go out as two
                // separate edits to the same file.
                SharedPreferences sharedPrefs = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The color is stored as its packed int value, so opaque red 0xFFFF0000 is saved
                // as -65536.
                editor.putInt("drawing_brush_color", color);
                editor.apply();

                // Store whether random brush choice is enabled or not
                Context context2 = pickerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context2, "applicationContext");
                SharedPreferences sharedPrefs2 = context2.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedPrefs2.edit();
                editor2.putBoolean("random_brush_color", false);
                editor2.apply();
                break;
            default:
                MainActivity mainActivity = (MainActivity) activity;
                DrawingView mainDrawingView = mainActivity.drawingView;
                if (mainDrawingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }
                // The brush takes the new color before random mode is turned off. A click on red
                // therefore paints red right away and also persists -65536.
                mainDrawingView.getBrushSettings().setColor(color);
                View mainView = mainActivity.randomBrushColorButton;
                if (mainView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("randomBrushColorButton");
                    throw null;
                }
                mainView.setBackgroundColor(Color.TRANSPARENT);

                // Turn off the random brush color
                DrawingView mainDrawing = mainActivity.drawingView;
                if (mainDrawing == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawingView");
                    throw null;
                }
                mainDrawing.setRandomBrushColor(false);

                // Store the selected color as a shared preference
                Context mainContext = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(mainContext, "applicationContext");
                // Mode 0 equals Context.MODE_PRIVATE, so this is the same file and the same keys
                // that the index 0 branch writes.
                SharedPreferences mainSharedPreferences = mainContext.getSharedPreferences("MyAppPreferences", 0);
                Intrinsics.checkNotNullExpressionValue(mainSharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor mainEditor = mainSharedPreferences.edit();
                mainEditor.putInt("drawing_brush_color", color);
                mainEditor.apply();

                // Store whether random brush choice is enabled or not
                Context mainContext2 = mainActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(mainContext2, "applicationContext");
                SharedPreferences mainSharedPreferences2 = mainContext2.getSharedPreferences("MyAppPreferences", 0);
                Intrinsics.checkNotNullExpressionValue(mainSharedPreferences2, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor mainEditor2 = mainSharedPreferences2.edit();
                mainEditor2.putBoolean("random_brush_color", false);
                mainEditor2.apply();
                break;
        }
    }
}
