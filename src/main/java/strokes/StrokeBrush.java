/*
 * Paints freehand strokes into the layer canvas as touch events arrive, and the kind chooses one
 * of three paths. The four AIRBRUSH kinds scatter random particles around each point, CALLIGRAPHY
 * sweeps a slanted flat nib between successive points, and every other kind draws smoothed
 * quadratic pieces through the touch midpoints. Touch-down and each move call updatePaint before
 * drawing, so subclasses can change the colour step by step, and every touch step marks its point
 * dirty. The segment path and the last and mid points carry over between calls, so events must
 * come as down, moves, then up.
 */
package strokes;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Random;

import brushes.Brush;
import brushes.BrushSettings;

/**
 * A brush that follows the finger. The kind decides the look; subclasses change the paint.
 */
public class StrokeBrush extends Brush {

    public enum Kind {
        CALLIGRAPHY, PEN, PENCIL, AIRBRUSH, AIRBRUSH_BALLOON, AIRBRUSH_OVAL, AIRBRUSH_SQUARE,
        EMBOSS, DASH_PEN, INNER_GLOW
    }

    public final Kind kind;
    /**
     * Used only for spray particles: their angle, their distance and the balloon sizes.
     */
    protected final Random random = new Random();
    /**
     * Reused for every piece drawn; it holds only the latest piece, never the whole stroke, and
     * subclasses that override drawSegment read it.
     */
    protected final Path segment = new Path();
    /**
     * Paint for the particles of the spray kinds and the nib of calligraphy.
     */
    private final Paint sprayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * lastX and lastY are the previous touch point; midX and midY are where the previous smoothed
     * piece ended and the next one starts.
     */
    private float lastX, lastY, midX, midY;
    /**
     * Length drawn so far, the phase that keeps dashes running on across segments.
     */
    private float travelled;

    public StrokeBrush(Kind kind) {
        this.kind = kind;
    }

    @Override
    public void configure(BrushSettings.Config config) {
        super.configure(config);
        // Both are cleared before the kind's own filter is set, so no earlier configuration's
        // effect carries over; subclasses add theirs after calling this.
        paint.setMaskFilter(null);
        paint.setPathEffect(null);
        switch (kind) {
            case PENCIL:
                // Pencil is thinner: width 10 becomes 4, and widths under 2.5 stop at 1.
                paint.setStrokeWidth(Math.max(1, paint.getStrokeWidth() * 0.4f));
                // Alpha is scaled to about 86 percent: 255 becomes 220.
                paint.setAlpha(paint.getAlpha() * 220 / 255);
                break;
            case EMBOSS:
                paint.setMaskFilter(new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, effectSize));
                break;
            case INNER_GLOW:
                paint.setMaskFilter(new BlurMaskFilter(effectSize, BlurMaskFilter.Blur.INNER));
                break;
            default:
                break;
        }
    }

    private boolean isSpray() {
        return kind == Kind.AIRBRUSH || kind == Kind.AIRBRUSH_BALLOON
                || kind == Kind.AIRBRUSH_OVAL || kind == Kind.AIRBRUSH_SQUARE;
    }

    @Override
    public void onTouchDown(Canvas canvas, Bitmap bitmap, float x, float y) {
        lastX = midX = x;
        lastY = midY = y;
        travelled = 0;
        updatePaint();
        if (isSpray()) {
            spray(canvas, x, y);
        } else if (kind == Kind.CALLIGRAPHY) {
            nib(canvas, x, y, x, y);
        } else {
            segment.reset();
            segment.moveTo(x, y);
            // A run of 0.01 px gives the path some length, so a tap without any move still leaves
            // a dot.
            segment.lineTo(x + 0.01f, y);
            drawSegment(canvas);
        }
        markDirty(x, y);
    }

    @Override
    public void onTouchMove(Canvas canvas, Bitmap bitmap, float x, float y) {
        updatePaint();
        if (isSpray()) {
            spray(canvas, x, y);
        } else if (kind == Kind.CALLIGRAPHY) {
            nib(canvas, lastX, lastY, x, y);
        } else {
            // Smooth curve through the midpoints, with the previous touch point as control point.
            float newMidX = (lastX + x) / 2;
            float newMidY = (lastY + y) / 2;
            segment.reset();
            segment.moveTo(midX, midY);
            segment.quadTo(lastX, lastY, newMidX, newMidY);
            drawSegment(canvas);
            // Touches at (0, 0) and then (10, 0) give a curve from the old midpoint to (5, 0)
            // bending toward (0, 0); the next piece starts at (5, 0), so the pieces join without
            // gaps.
            midX = newMidX;
            midY = newMidY;
        }
        // This update comes after drawing because both the nib and the curve need the previous
        // point.
        lastX = x;
        lastY = y;
        markDirty(x, y);
    }

    @Override
    public void onTouchUp(Canvas canvas, Bitmap bitmap, float x, float y) {
        // A straight piece closes the gap from the last midpoint to the lift point; spray and
        // calligraphy draw nothing on lift.
        if (!isSpray() && kind != Kind.CALLIGRAPHY) {
            segment.reset();
            segment.moveTo(midX, midY);
            segment.lineTo(x, y);
            drawSegment(canvas);
        }
        markDirty(x, y);
    }

    /**
     * Draws the current segment with the brush's paint.
     */
    protected void drawSegment(Canvas canvas) {
        if (kind == Kind.DASH_PEN) {
            float w = paint.getStrokeWidth();
            // The phase is the length drawn so far, so dashes run on across pieces instead of
            // restarting. Width 2 gives dashes and gaps of 10 each.
            paint.setPathEffect(new DashPathEffect(new float[] { w * 2 + 6, w * 2 + 6 }, travelled));
            // This is added only after the effect is built, so the current piece starts at the old
            // phase.
            travelled += new PathMeasure(segment, false).getLength();
        }
        canvas.drawPath(segment, paint);
    }

    /**
     * A flat nib held at 45 degrees, swept from (x0, y0) to (x1, y1).
     */
    private void nib(Canvas canvas, float x0, float y0, float x1, float y1) {
        float h = paint.getStrokeWidth() / 2 + 1;
        // Width 10 gives h = 6 and an offset of about 4.24 on each axis along the 45 degree
        // diagonal.
        float dx = h * 0.7071f;
        float dy = -h * 0.7071f;
        segment.reset();
        // The quad joins the nib's two ends at the start point to its two ends at the end point,
        // which is the area the nib sweeps.
        segment.moveTo(x0 - dx, y0 - dy);
        segment.lineTo(x0 + dx, y0 + dy);
        segment.lineTo(x1 + dx, y1 + dy);
        segment.lineTo(x1 - dx, y1 - dy);
        segment.close();
        // Filled, with a thin outline that keeps the stroke visible where the nib moves along
        // its own edge.
        sprayPaint.set(paint);
        sprayPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        sprayPaint.setStrokeWidth(1.5f);
        canvas.drawPath(segment, sprayPaint);
    }

    /**
     * Sprinkles particles in a disc around (x, y); the kind decides their shape.
     */
    private void spray(Canvas canvas, float x, float y) {
        float w = paint.getStrokeWidth();
        // Width 10 gives a radius of 19, a dot of 1 and 15 particles.
        float radius = w * 1.5f + 4;
        float dot = Math.max(1, w / 10);
        int count = 10 + (int) (w / 2);
        sprayPaint.set(paint);
        // Balloons are drawn as outlines; all other particles are filled.
        sprayPaint.setStyle(kind == Kind.AIRBRUSH_BALLOON ? Paint.Style.STROKE : Paint.Style.FILL);
        sprayPaint.setStrokeWidth(1.5f);
        for (int i = 0; i < count; i++) {
            double angle = random.nextDouble() * Math.PI * 2;
            // Taking the square root of a uniform sample spreads the particles evenly over the
            // disc's area instead of crowding them at the centre.
            float r = (float) (Math.sqrt(random.nextDouble()) * radius);
            float px = x + (float) Math.cos(angle) * r;
            float py = y + (float) Math.sin(angle) * r;
            switch (kind) {
                case AIRBRUSH_BALLOON:
                    canvas.drawCircle(px, py, dot * 2 + random.nextFloat() * dot * 2, sprayPaint);
                    break;
                case AIRBRUSH_OVAL:
                    canvas.drawOval(px - dot * 2, py - dot, px + dot * 2, py + dot, sprayPaint);
                    break;
                case AIRBRUSH_SQUARE:
                    canvas.drawRect(px - dot, py - dot, px + dot, py + dot, sprayPaint);
                    break;
                default:
                    canvas.drawCircle(px, py, dot, sprayPaint);
                    break;
            }
        }
        // The disc's bounding box is marked, not only the touch point, because particles land up
        // to radius away.
        markDirty(x - radius, y - radius);
        markDirty(x + radius, y + radius);
    }
}
