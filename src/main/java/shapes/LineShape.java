package shapes;

import android.graphics.Canvas;

/**
 * A straight line from touch-down to touch-up.
 */
public class LineShape extends ShapeBrush {

    @Override
    protected void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
