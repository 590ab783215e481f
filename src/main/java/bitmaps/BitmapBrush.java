/*
 * Draws an image scaled to a square stamp, either spaced evenly along the finger's path or
 * scattered three at a time around each touch point. Each stamp grows the dirty area by its two
 * corners, which DrawingView reads for undo. lastX and lastY hold the centre of the last stamp so
 * the spacing carries over from one move event to the next. drawStampsAlong uses the same spacing
 * over a whole path.
 */
package bitmaps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.Random;

import brushes.Brush;

/**
 * Stamps an image along the stroke, or sprays it around the finger. The image keeps its own
 * colours; the stroke width sets its size.
 */
public class BitmapBrush extends Brush {
    public final Bitmap stamp;
    public final boolean spray;
    private final Random random = new Random();
    private float lastX, lastY;

    public BitmapBrush(Bitmap stamp, boolean spray) {
        this.stamp = stamp;
        this.spray = spray;
    }

    /**
     * Side of a stamp in pixels.
     */
    public float getStampSize() {
        // At least 12 px; for example stroke width 17 gives 34 px.
        return Math.max(12, paint.getStrokeWidth() * 2);
    }

    private void stampAt(Canvas canvas, float x, float y) {
        float half = getStampSize() / 2;
        canvas.drawBitmap(stamp, null, new RectF(x - half, y - half, x + half, y + half), paint);
        // The two corners together make the dirty area cover the whole stamp plus markDirty's
        // padding.
        markDirty(x - half, y - half);
        markDirty(x + half, y + half);
    }

    private void sprayAt(Canvas canvas, float x, float y) {
        float radius = getStampSize() * 1.5f;
        for (int i = 0; i < 3; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // The square root spreads stamps evenly over the disc instead of bunching them at the
            // centre; the disc's radius is 1.5 stamp sizes.
            float r = (float) (Math.sqrt(random.nextDouble()) * radius);
            stampAt(canvas, x + (float) Math.cos(angle) * r, y + (float) Math.sin(angle) * r);
        }
    }

    @Override
    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
        lastX = x;
        lastY = y;
        if (spray) {
            sprayAt(canvas, x, y);
        } else {
            stampAt(canvas, x, y);
        }
    }

    @Override
    public void onTouchMove(Canvas canvas, Bitmap bitmap, float x, float y) {
        if (spray) {
            sprayAt(canvas, x, y);
            return;
        }
        // One stamp per spacing along the way from the last stamp.
        float spacing = getStampSize() * 0.8f;
        float dx = x - lastX;
        float dy = y - lastY;
        float distance = (float) Math.hypot(dx, dy);
        while (distance >= spacing) {
            lastX += dx / distance * spacing;
            lastY += dy / distance * spacing;
            stampAt(canvas, lastX, lastY);
            dx = x - lastX;
            dy = y - lastY;
            distance = (float) Math.hypot(dx, dy);
        }
    }

    /**
     * Stamps along a whole path, for the brush preview.
     */
    public void drawStampsAlong(Canvas canvas, Path path) {
        PathMeasure measure = new PathMeasure(path, false);
        float spacing = getStampSize() * 0.8f;
        float[] pos = new float[2];
        // Starts at d = 0, so a path shorter than the spacing still gets one stamp.
        for (float d = 0; d <= measure.getLength(); d += spacing) {
            measure.getPosTan(d, pos, null);
            stampAt(canvas, pos[0], pos[1]);
        }
    }
}
