package brushes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A brush draws touch strokes into the drawing layer. DrawingView calls onTouchDown, then
 * onTouchMove for each move, then onTouchUp, with coordinates in the layer's pixels, and reads
 * getDirtyBounds() afterwards to record the step for undo.
 */
public abstract class Brush {
    public final Paint paint;
    /**
     * Size of the brush's effect (blur radius, jitter), derived from the stroke width.
     */
    public float effectSize = 1;

    /**
     * The area that the current stroke has changed, in layer pixels.
     */
    protected final RectF dirty = new RectF();

    protected Brush() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xFF000000);
    }

    /**
     * Refreshes the paint of brushes whose paint changes while drawing.
     */
    public void updatePaint() {
    }

    /**
     * Applies the current size and colour to this brush's paint.
     */
    public void configure(BrushSettings.Config config) {
        paint.setColor(config.color);
        paint.setStrokeWidth(config.getStrokeWidth());
        effectSize = 1 + config.getStrokeWidth() / 3;
    }

    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
    }

    public void onTouchMove(Canvas canvas, Bitmap bitmap, float x, float y) {
    }

    public void onTouchUp(Canvas canvas, Bitmap bitmap, float x, float y) {
    }

    /**
     * Draws what the stroke in progress shows but has not yet put into the layer (the shape being
     * dragged). Called from DrawingView.onDraw in layer coordinates.
     */
    public void drawPreview(Canvas canvas) {
    }

    public void resetDirty() {
        dirty.setEmpty();
    }

    public RectF getDirtyBounds() {
        return dirty;
    }

    /**
     * Adds the point, padded by the stroke width and the effect size, to the dirty area.
     */
    protected void markDirty(float x, float y) {
        float pad = paint.getStrokeWidth() / 2 + effectSize * 3 + 2;
        RectF r = new RectF(x - pad, y - pad, x + pad, y + pad);
        if (dirty.isEmpty()) {
            dirty.set(r);
        } else {
            dirty.union(r);
        }
    }
}
