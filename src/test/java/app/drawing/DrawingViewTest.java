/*
 * Robolectric tests with native graphics, so pixels are really drawn, of the drawing view. They
 * cover a stroke that paints and its undo and redo, zoom mode panning and pinching without
 * drawing, export holding both background and drawing, images fitted into the canvas, and random
 * colour per stroke. The static helpers view, touch and stroke build a 200 by 200 view with a
 * chosen brush and replay touch input; BrushesTest reuses them.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import brushes.BrushSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingViewTest {

    public static DrawingView view(int brushId) {
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication(), new DrawingListener() { });
        view.setUndoAndRedoEnable(true);
        // Measure and layout fix a size of 200 by 200 before any drawing, so pixel coordinates up
        // to 199 are valid.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        BrushSettings settings = view.getBrushSettings();
        settings.selectedBrushIndex = brushId;
        // The chosen brush is configured directly, then settings are refreshed and given size 0.1
        // and red, the colour that the pixel checks compare against.
        settings.brushes.get(brushId).configure(settings.config);
        settings.refresh();
        settings.setSize(0.1f);
        settings.setColor(Color.RED);
        return view;
    }

    public static void touch(View view, int action, float x, float y) {
        // A single-pointer event with down time, event time and meta state all 0.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /** Down at the first point, moves in 10 steps, up at the second. */
    public static void stroke(View view, float x0, float y0, float x1, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            // Ten moves at tenths of the way: from (40, 100) to (160, 100) they land at x = 52, 64
            // and so on up to 160.
            touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x1, y1);
    }

    /** Undo or redo the way MainActivity does it. */
    static void step(DrawingView view, boolean undo) {
        ActionStack stack = view.actionStack;
        ActionEntry entry = stack.pop(undo ? stack.undoStack : stack.redoStack);
        // Before restoring, the area about to be overwritten is copied from the entry's own rect
        // and pushed onto the opposite stack, so the step can be reversed.
        Bitmap current = Bitmap.createBitmap(view.bitmap, entry.rect.left, entry.rect.top, entry.rect.width(), entry.rect.height());
        stack.push(undo ? stack.redoStack : stack.undoStack, new ActionEntry(current, entry.rect));
        view.restoreAction(entry);
    }

    @Test
    public void strokeDrawsAndUndoRedoRestorePixels() {
        DrawingView view = view(1);
        Bitmap before = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(view, 40, 100, 160, 100);
        assertEquals(Color.RED, view.bitmap.getPixel(100, 100));
        // A point 50 px below the horizontal stroke stays transparent.
        assertEquals(0, view.bitmap.getPixel(100, 150));
        assertFalse(view.isCleared);
        Bitmap after = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        assertEquals(1, view.actionStack.undoStack.size());
        // The entry holds only the stroke's dirty area, so a horizontal stroke's rect is well
        // under the full 200 px height.
        assertTrue(view.actionStack.undoStack.peek().rect.height() < 100);

        step(view, true);
        assertTrue(view.bitmap.sameAs(before));
        step(view, false);
        assertTrue(view.bitmap.sameAs(after));
    }

    @Test
    public void zoomModePansAndPinchesWithoutDrawing() {
        DrawingView view = view(1);
        view.zoomMode = true;
        stroke(view, 50, 50, 80, 60);
        // In zoom mode the drag from (50, 50) to (80, 60) pans by its difference, 30 and 10.
        assertEquals(30, view.getDrawingTranslationX(), 0.01);
        assertEquals(10, view.getDrawingTranslationY(), 0.01);
        assertEquals(0, view.actionStack.undoStack.size());
        assertTrue(view.bitmap.sameAs(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        // Two fingers 40 px apart move to 80 px apart: twice the scale.
        view.onTouchEvent(pointers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 120));
        // Pointers 0 and 1 move to x = 60 and 140.
        view.onTouchEvent(pointers(MotionEvent.ACTION_MOVE, 60, 140));
        assertEquals(2, view.getScaleFactor(), 0.01);

        // Drawn later through the transform: layer point (50, 50) is at screen 50*2 + tx.
        view.zoomMode = false;
        float sx = 50 * view.scaleFactor + view.drawingTranslationX;
        float sy = 50 * view.scaleFactor + view.drawingTranslationY;
        // A 1 px drag, so the stroke covers little beyond the target layer point.
        stroke(view, sx, sy, sx + 1, sy);
        assertEquals(Color.RED, view.bitmap.getPixel(50, 50));
        assertEquals(2, view.calculateFitScale(100, 50), 0.01);
    }

    static MotionEvent pointers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        // Pointer ids 0 and 1, both on the row y = 100.
        props[1].id = 1;
        coords[0].y = coords[1].y = 100;
        coords[0].x = x0;
        coords[1].x = x1;
        // Two pointers, meta and button state 0, x and y precision 1, and device, edge flags,
        // source and flags 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void exportHoldsBackgroundAndDrawing() {
        DrawingView view = view(1);
        // The background is set before the stroke; the export must combine the two.
        view.setDrawingBackground(Color.BLUE);
        stroke(view, 40, 100, 160, 100);
        Bitmap export = view.exportDrawing();
        assertEquals(Color.RED, export.getPixel(100, 100));
        // (10, 10) is away from the stroke row, so only the background shows there.
        assertEquals(Color.BLUE, export.getPixel(10, 10));
    }

    @Test
    public void setImageFillsTheCanvasOnceItHasASize() {
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication(), new DrawingListener() { });
        Bitmap green = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // Set while the view has no size yet; the image only reaches the bitmap once layout gives
        // it 200 by 200.
        view.setImage(green);
        view.layout(0, 0, 200, 200);
        // The 50 by 50 square covers the whole square canvas, so both opposite corners are green.
        assertEquals(Color.GREEN, view.bitmap.getPixel(0, 0));
        assertEquals(Color.GREEN, view.bitmap.getPixel(199, 199));

        // A wide image is centred: bands above and below stay transparent.
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        view.setImage(wide);
        // 100 by 50 scaled into 200 by 200 gives 200 by 100 centred, so rows 50 to 149 are blue
        // and y = 10 is clear.
        assertEquals(Color.BLUE, view.bitmap.getPixel(100, 100));
        assertEquals(0, view.bitmap.getPixel(100, 10));
    }

    @Test
    public void randomColourGivesEachStrokeANewOpaqueColour() {
        DrawingView view = view(1);
        view.setRandomBrushColor(true);
        stroke(view, 40, 50, 160, 50);
        stroke(view, 40, 150, 160, 150);
        int first = view.bitmap.getPixel(100, 50);
        int second = view.bitmap.getPixel(100, 150);
        // The colours are random, yet each stroke must be fully opaque.
        assertEquals(255, Color.alpha(first));
        assertEquals(255, Color.alpha(second));
        assertTrue(first != second);
    }
}
