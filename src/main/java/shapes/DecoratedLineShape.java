package shapes;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * A dotted straight line: round dots spaced by twice the stroke width.
 */
public class DecoratedLineShape extends ShapeBrush {

    @Override
    public void updatePaint() {
        float w = paint.getStrokeWidth();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new DashPathEffect(new float[] { 1, w * 2 + 4 }, 0));
    }

    @Override
    protected void drawShape(Canvas canvas, float x0, float y0, float x1, float y1) {
        canvas.drawLine(x0, y0, x1, y1, paint);
    }
}
