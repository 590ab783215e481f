/*
 * Robolectric tests with native graphics that drive brushes by their index in the settings list,
 * through the DrawingViewTest helpers, and check pixels of the 200 by 200 layer. They cover each
 * of 30 brushes changing the canvas with one undo entry, shapes spanning the drag, a shape only
 * previewed until lift, flood fill stopping at an edge, fill and eraser, a bitmap stamp and the
 * preview widget. The assertions treat index 1 as a stroke, 2 as fill, 3 as eraser, 8 as stamp, 16
 * as flood fill and 20 to 29 as shapes.
 */
package brushes;

import static app.drawing.DrawingViewTest.stroke;
import static app.drawing.DrawingViewTest.touch;
import static app.drawing.DrawingViewTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.welberel.paint.drawing.BrushView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.drawing.DrawingView;
import bitmaps.BitmapBrush;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushesTest {

    /** A fresh canvas with the brush, after a drag from (a, b) to (c, d). */
    static DrawingView drawn(int brushId, float a, float b, float c, float d) {
        DrawingView view = view(brushId);
        stroke(view, a, b, c, d);
        return view;
    }

    static int px(DrawingView view, int x, int y) {
        return view.bitmap.getPixel(x, y);
    }

    @Test
    public void everyBrushChangesTheCanvas() {
        for (int id = 0; id < 30; id++) {
            DrawingView view = view(id);
            // Brush 3 clears pixels, so the layer is first filled blue to give it something to
            // erase.
            if (id == 3) {
                view.bitmap.eraseColor(Color.BLUE);
            }
            Bitmap before = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
            stroke(view, 40, 60, 160, 140);
            assertFalse("brush " + id, view.bitmap.sameAs(before));
            // Whatever the brush, one stroke leaves exactly one undo entry.
            assertEquals("brush " + id, 1, view.actionStack.undoStack.size());
        }
    }

    @Test
    public void shapesSpanTheDrag() {
        DrawingView rect = drawn(22, 50, 50, 150, 120);
        // Outline only: the left edge at x = 50 is red, while the centre (100, 85) stays empty.
        assertEquals(Color.RED, px(rect, 50, 85));
        assertEquals(0, px(rect, 100, 85));
        DrawingView filled = drawn(27, 50, 50, 150, 120);
        assertEquals(Color.RED, px(filled, 100, 85));
        // The filled rectangle covers its centre but not x = 160, which lies past its right edge
        // at 150.
        assertEquals(0, px(filled, 160, 85));
        // The square keeps the down corner and takes the shorter side, 50.
        DrawingView square = drawn(28, 50, 50, 150, 100);
        // ShapeUtils gives bounds from (50, 50) to (100, 100), so (95, 95) is inside and (120, 75)
        // lies past the right side.
        assertEquals(Color.RED, px(square, 95, 95));
        assertEquals(0, px(square, 120, 75));
        DrawingView circle = drawn(29, 100, 100, 140, 100);
        // The radius is hypot(40, 0) = 40, so y = 135 lies inside the disc and y = 146 outside it.
        assertEquals(Color.RED, px(circle, 100, 135));
        assertEquals(0, px(circle, 100, 146));
        DrawingView line = drawn(20, 20, 100, 180, 100);
        assertEquals(Color.RED, px(line, 100, 100));
        // The line is thin: 20 px off its row stays clear.
        assertEquals(0, px(line, 100, 120));
    }

    @Test
    public void shapeIsOnlyPreviewedUntilTouchUp() {
        DrawingView view = view(22);
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 150, 150);
        // After the move the rectangle exists only in the preview, so its left edge on the layer
        // is still empty.
        assertEquals(0, px(view, 50, 100));
        touch(view, MotionEvent.ACTION_UP, 150, 150);
        assertEquals(Color.RED, px(view, 50, 100));
    }

    @Test
    public void floodFillStopsAtAnEdge() {
        // The rectangle outline encloses the region from 50 to 150 that the fill must stay inside.
        DrawingView view = drawn(22, 50, 50, 150, 150);
        BrushSettings settings = view.getBrushSettings();
        settings.selectedBrushIndex = 16;
        settings.setColor(Color.GREEN);
        // A stroke that stays on one point works as a tap at the centre, inside the outline.
        stroke(view, 100, 100, 100, 100);
        assertEquals(Color.GREEN, px(view, 100, 100));
        assertEquals(Color.GREEN, px(view, 56, 56));
        // The red border survives, and the outside at (20, 20) stays transparent.
        assertEquals(Color.RED, px(view, 50, 100));
        assertEquals(0, px(view, 20, 20));
    }

    @Test
    public void fillCoversAndEraserClears() {
        // A single tap with brush 2 covers the whole layer, corner to corner.
        DrawingView view = drawn(2, 10, 10, 10, 10);
        assertEquals(Color.RED, px(view, 0, 0));
        assertEquals(Color.RED, px(view, 199, 199));
        view.getBrushSettings().selectedBrushIndex = 3;
        stroke(view, 20, 100, 180, 100);
        // The eraser clears its row to transparent, while row 150 keeps the fill.
        assertEquals(0, px(view, 100, 100));
        assertEquals(Color.RED, px(view, 100, 150));
    }

    @Test
    public void stampLeavesItsImage() {
        DrawingView view = drawn(8, 100, 100, 100, 100);
        // The stamp image is read from the brush itself, so the check does not depend on its
        // content.
        Bitmap stamp = ((BitmapBrush) view.getBrushSettings().brushes.get(8)).stamp;
        int colour = stamp.getPixel(stamp.getWidth() / 2, stamp.getHeight() / 2);
        assertEquals(255, Color.alpha(colour));
        // The stamp's centre lands under the tap at (100, 100); 40 px below stays clear.
        assertEquals(colour, px(view, 100, 100));
        assertEquals(0, px(view, 100, 140));
    }

    @Test
    public void previewRendersStrokeShapeAndStamp() {
        DrawingView drawingView = view(1);
        BrushView preview = new BrushView(drawingView.getContext(), null);
        // The preview follows the drawing view's brush settings.
        preview.setDrawingView(drawingView);
        preview.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        preview.layout(0, 0, 300, 100);
        int[] updates = new int[1];
        // Counts the preview's update callbacks; each brush switch is expected to trigger at least
        // one.
        preview.brushController.onUpdateListener = () -> updates[0]++;
        BrushSettings settings = drawingView.getBrushSettings();
        for (int id : new int[] { 1, 22, 8 }) {
            settings.selectedBrushIndex = id;
            settings.refresh();
            // After refresh, the preview must hold the very brush instance that is selected.
            assertSame(settings.brushes.get(id), preview.brushController.brush);
            Bitmap out = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
            preview.draw(new Canvas(out));
            // The rendered preview must differ from its bare canvas bitmap, so the brush drew
            // something.
            assertFalse("brush " + id, out.sameAs(preview.canvasBitmap.copy(Bitmap.Config.ARGB_8888, false)));
        }
        assertTrue(updates[0] >= 3);
        Bitmap stamps = preview.brushController.previewBitmap;
        // The stamp preview must have a drawn pixel at its centre or near its left side.
        assertTrue(stamps.getPixel(150, 50) != 0 || stamps.getPixel(30, 50) != 0);
    }
}
