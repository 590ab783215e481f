/*
 * Draws a circle centred on the touch-down point, its radius the drag length, and marks the
 * circle's square bounding box dirty.
 */
package shapes;

import android.graphics.Canvas;

/**
 * A circle centred at the touch-down point through the touch-up point.
 */
public class CircleShape extends ShapeBrush {

    @Override
    protected void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        canvas.drawCircle(x0, y0, (float) Math.hypot(x1 - x0, y1 - y0), paint);
    }

    private float radius() {
        return (float) Math.hypot(endX - startX, endY - startY);
    }

    /**
     * A drag from (10, 10) to (13, 14) gives radius 5, so the dirty box runs from (5, 5) to (15,
     * 15).
     */
    @Override
    protected void markShapeDirty() {
        float r = radius();
        markDirty(startX - r, startY - r);
        markDirty(startX + r, startY + r);
    }
}
