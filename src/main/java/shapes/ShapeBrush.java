package shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import brushes.Brush;

/**
 * A brush that draws one shape from the touch-down point to the touch-up point. While the finger
 * is down the shape is only shown (drawPreview); touch-up puts it into the layer.
 */
public abstract class ShapeBrush extends Brush {
    protected float startX, startY, endX, endY;
    private boolean dragging;

    /**
     * Draws the shape for a drag from (x0, y0) to (x1, y1).
     */
    protected abstract void drawShape(Canvas canvas, float x0, float y0, float x1, float y1);

    @Override
    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
        startX = endX = x;
        startY = endY = y;
        dragging = true;
    }

    @Override
    public void onTouchMove(Canvas canvas, Bitmap bitmap, float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public void onTouchUp(Canvas canvas, Bitmap bitmap, float x, float y) {
        endX = x;
        endY = y;
        dragging = false;
        updatePaint();
        drawShape(canvas, startX, startY, endX, endY);
        markShapeDirty();
    }

    @Override
    public void drawPreview(Canvas canvas) {
        if (dragging) {
            updatePaint();
            drawShape(canvas, startX, startY, endX, endY);
        }
    }

    /**
     * The dirty area of the shape: by default the drag's bounds.
     */
    protected void markShapeDirty() {
        markDirty(startX, startY);
        markDirty(endX, endY);
    }
}
