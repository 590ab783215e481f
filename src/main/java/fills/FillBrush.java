package fills;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import brushes.Brush;

/**
 * Covers the whole drawing layer with the brush colour on touch.
 */
public class FillBrush extends Brush {

    @Override
    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
        canvas.drawColor(paint.getColor());
        dirty.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
