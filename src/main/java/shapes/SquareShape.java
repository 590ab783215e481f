package shapes;

import android.graphics.Canvas;
import android.graphics.RectF;

import widgets.ShapeUtils;

/**
 * A square with a corner at the touch-down point, its side the shorter extent of the drag.
 */
public class SquareShape extends ShapeBrush {

    @Override
    protected void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        canvas.drawRect(bounds(x0, y0, x1, y1), paint);
    }

    private static RectF bounds(float x0, float y0, float x1, float y1) {
        float[] b = ShapeUtils.getBounds(x1, y1, x0, y0);
        RectF rect = new RectF(b[0], b[1], b[2], b[3]);
        rect.sort();
        return rect;
    }

    @Override
    protected void markShapeDirty() {
        RectF rect = bounds(startX, startY, endX, endY);
        markDirty(rect.left, rect.top);
        markDirty(rect.right, rect.bottom);
    }
}
