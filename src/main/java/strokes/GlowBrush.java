/*
 * Draws each stroke segment twice: first with the brush paint blurred outward only, which gives
 * the halo, then with an unblurred copy lightened halfway to white on top. configure must run
 * before any drawing, because it builds the core paint from the configured paint.
 */
package strokes;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import brushes.BrushSettings;

/**
 * A light core with a blurred halo of the brush colour around it.
 */
public class GlowBrush extends StrokeBrush {
    private final Paint corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GlowBrush() {
        super(Kind.PEN);
    }

    @Override
    public void configure(BrushSettings.Config config) {
        super.configure(config);
        paint.setMaskFilter(new BlurMaskFilter(effectSize, BlurMaskFilter.Blur.OUTER));
        // The copy also takes the blur just set, so the next line removes it to keep the core
        // sharp.
        corePaint.set(paint);
        corePaint.setMaskFilter(null);
        // Integer halves: red (255, 0, 0) gives a core of (255, 127, 127) with the same alpha.
        int c = config.color;
        // Halfway to white.
        corePaint.setColor(Color.argb(Color.alpha(c), (Color.red(c) + 255) / 2,
                (Color.green(c) + 255) / 2, (Color.blue(c) + 255) / 2));
    }

    @Override
    protected void drawSegment(Canvas canvas) {
        super.drawSegment(canvas);
        canvas.drawPath(segment, corePaint);
    }
}
