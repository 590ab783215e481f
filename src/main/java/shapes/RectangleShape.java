package shapes;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A rectangle with the touch-down and touch-up points as opposite corners.
 */
public class RectangleShape extends ShapeBrush {

    @Override
    protected void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        RectF rect = new RectF(x0, y0, x1, y1);
        rect.sort();
        canvas.drawRect(rect, paint);
    }
}
